/*
 * Gson-mapped seller profile holding shop text, policy, meta, tax and contact fields, most paired
 * with a matching Hint string, plus social ids with is-prefixed active flags and a country list.
 * getCountryIndex turns the stored country value into a position in countryList.
 * setBackgroundColor updates the color and notifies bound views through notifyPropertyChanged,
 * which is inherited via BaseModel.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

/**
 * Response for seller profile
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SellerProfile extends BaseModel {

  // The active flags map from JSON keys that carry an is prefix while the Java names drop it, so a
  // field rename must keep the annotation.
  @SerializedName("isgoogleplusActive")
  @Expose
  public boolean googleplusActive;

  @SerializedName("instagramId")
  @Expose
  public String instagramId;

  @SerializedName("metaDescriptionHint")
  @Expose
  public String metaDescriptionHint;

  @SerializedName("flagImageUrl")
  @Expose
  public String flagImageUrl;

  @SerializedName("isVimeoActive")
  @Expose
  public boolean vimeoActive;

  @SerializedName("pinterestId")
  @Expose
  public String pinterestId;

  @SerializedName("taxvatHint")
  @Expose
  public String taxvatHint;

  @SerializedName("isPinterestActive")
  @Expose
  public boolean pinterestActive;

  @SerializedName("youtubeId")
  @Expose
  public String youtubeId;

  @SerializedName("taxvat")
  @Expose
  public String taxvat;

  @SerializedName("backgroundColor")
  @Expose
  public String backgroundColor;

  @SerializedName("twitterHint")
  @Expose
  public String twitterHint;

  @SerializedName("googleplusId")
  @Expose
  public String googleplusId;

  @SerializedName("metaKeywordHint")
  @Expose
  public String metaKeywordHint;

  @SerializedName("metaTitleHint")
  @Expose
  public String metaTitleHint;

  @SerializedName("profileImage")
  @Expose
  public String profileImage;

  @SerializedName("isTwitterActive")
  @Expose
  public boolean twitterActive;

  @SerializedName("isInstagramActive")
  @Expose
  public boolean instagramActive;

  @SerializedName("vimeoId")
  @Expose
  public String vimeoId;

  @SerializedName("countryHint")
  @Expose
  public String countryHint;

  @SerializedName("paymentDetailsHint")
  @Expose
  public String paymentDetailsHint;

  @SerializedName("bannerHint")
  @Expose
  public String bannerHint;

  @SerializedName("facebookId")
  @Expose
  public String facebookId;

  @SerializedName("paymentDetails")
  @Expose
  public String paymentDetails;

  @SerializedName("contactNumber")
  @Expose
  public String contactNumber;

  @SerializedName("bannerImage")
  @Expose
  public String bannerImage;

  @SerializedName("companyLocalityHint")
  @Expose
  public String companyLocalityHint;

  @SerializedName("metaKeyword")
  @Expose
  public String metaKeyword;

  @SerializedName("twitterId")
  @Expose
  public String twitterId;

  @SerializedName("backgroundColorHint")
  @Expose
  public String backgroundColorHint;

  // The options that getCountryIndex searches; it must be non-null before that call.
  @SerializedName("countryList")
  @Expose
  public ArrayList<CountryOption> countryList = null;

  @SerializedName("contactNumberHint")
  @Expose
  public String contactNumberHint;

  @SerializedName("returnPolicy")
  @Expose
  public String returnPolicy;

  @SerializedName("shippingPolicyHint")
  @Expose
  public String shippingPolicyHint;

  // getCountryIndex compares this with CountryOption.value, not with label.
  @SerializedName("country")
  @Expose
  public String country;

  @SerializedName("isFacebookActive")
  @Expose
  public boolean facebookActive;

  @SerializedName("shopTitle")
  @Expose
  public String shopTitle;

  @SerializedName("companyDescription")
  @Expose
  public String companyDescription;

  @SerializedName("shippingPolicy")
  @Expose
  public String shippingPolicy;

  @SerializedName("facebookHint")
  @Expose
  public String facebookHint;

  @SerializedName("returnPolicyHint")
  @Expose
  public String returnPolicyHint;

  @SerializedName("shopTitleHint")
  @Expose
  public String shopTitleHint;

  @SerializedName("companyDescriptionHint")
  @Expose
  public String companyDescriptionHint;

  @SerializedName("companyLocality")
  @Expose
  public String companyLocality;

  @SerializedName("isYoutubeActive")
  @Expose
  public boolean youtubeActive;

  @SerializedName("metaDescription")
  @Expose
  public String metaDescription;

  // Assigning backgroundColor directly skips the notification, so bound views keep showing the old
  // color.
  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
    notifyPropertyChanged(155);
  }

  // Scans countryList and returns the first index whose value equals country; for example, values
  // [X, Y, Z] with country Y give 1. No match or a null country returns 0, the same result as a
  // match on the first entry. A null countryList, or an entry whose value is null, throws
  // NullPointerException.
  public int getCountryIndex() {

    for (int i = 0; i < this.countryList.size(); i++) {

      if (this.countryList.get(i).value.equals(this.country)) {
        return i;
      }
    }

    // The fallback of 0 also applies when countryList is empty.
    return 0;
  }
}
