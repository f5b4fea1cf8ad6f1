/*
 * Gson-mapped seller product that extends BaseObservable, so data-bound views can follow its
 * expanded and processing flags through the two setters.
 */
package com.lorvilia.mobikulmp.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Seller product item
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SellerProduct extends BaseObservable {
  @SerializedName("productId")
  @Expose
  public int productId;

  @SerializedName("image")
  @Expose
  public String image;

  @SerializedName("openable")
  @Expose
  public boolean openable;

  @SerializedName("name")
  @Expose
  public String name;

  @SerializedName("productPrice")
  @Expose
  public String productPrice;

  @SerializedName("productType")
  @Expose
  public String productType;

  @SerializedName("status")
  @Expose
  public String status;

  @SerializedName("qtySold")
  @Expose
  public String qtySold;

  @SerializedName("qtyPending")
  @Expose
  public String qtyPending;

  // position, expanded and processing carry no JSON annotations and start at these defaults.
  public int position = 0;

  public boolean expanded = false;

  @SerializedName("qtyConfirmed")
  @Expose
  public String qtyConfirmed;

  @SerializedName("earnedAmount")
  @Expose
  public String earnedAmount;

  public boolean processing = false;

  // Assigning expanded directly skips notifyPropertyChanged and leaves bound views stale; change
  // it through this setter.
  public void setExpanded(boolean expand) {
    this.expanded = expand;
    notifyPropertyChanged(164);
  }

  // Follows the same pattern as setExpanded for the processing flag, with its own binding id.
  public void setProcessing(boolean s) {
    this.processing = s;
    notifyPropertyChanged(67);
  }
}
