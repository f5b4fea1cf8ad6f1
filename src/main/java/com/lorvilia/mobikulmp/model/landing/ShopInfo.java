/*
 * Gson data for the shop header. Strings stay null when their key is absent, and both flags
 * default to false. The flags are kept separately from policyValue and from any review data, so
 * the screen reads hasPolicy and hasReviews rather than testing the texts.
 */
package com.lorvilia.mobikulmp.model.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop block of the landing page header: contact texts, logo and banner, four product
 * pictures with three names, and whether reviews and a policy exist.
 */
@SuppressWarnings("unused")
public final class ShopInfo {

    @SerializedName("logoUrl")
    @Expose
    public String logoUrl;
    @SerializedName("bannerUrl")
    @Expose
    public String bannerUrl;
    @SerializedName("emailValue")
    @Expose
    public String emailValue;
    @SerializedName("phoneValue")
    @Expose
    public String phoneValue;
    @SerializedName("faxValue")
    @Expose
    public String faxValue;
    @SerializedName("websiteValue")
    @Expose
    public String websiteValue;
    @SerializedName("addressValue")
    @Expose
    public String addressValue;
    @SerializedName("policyValue")
    @Expose
    public String policyValue;
    /**
     * Stands apart from policyValue; a text can arrive while this is false, and the reverse.
     */
    @SerializedName("hasPolicy")
    @Expose
    public boolean hasPolicy;
    /**
     * The only review information in this block; no review content is carried here.
     */
    @SerializedName("hasReviews")
    @Expose
    public boolean hasReviews;
    /**
     * The four picture URLs pair with only three name fields, so the fourth picture has no name.
     */
    @SerializedName("productImage1Url")
    @Expose
    public String productImage1Url;
    @SerializedName("productImage2Url")
    @Expose
    public String productImage2Url;
    @SerializedName("productImage3Url")
    @Expose
    public String productImage3Url;
    @SerializedName("productImage4Url")
    @Expose
    public String productImage4Url;
    @SerializedName("productName1Value")
    @Expose
    public String productName1Value;
    @SerializedName("productName2Value")
    @Expose
    public String productName2Value;
    @SerializedName("productName3Value")
    @Expose
    public String productName3Value;
}
