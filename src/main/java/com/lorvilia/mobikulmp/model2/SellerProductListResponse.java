/*
 * Gson-mapped list of SellerProduct plus a totalCount; productList stays null when its key is
 * missing.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

/**
 * Response for Seller Product List
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SellerProductListResponse extends BaseModel {
  @SerializedName("productList")
  @Expose
  public ArrayList<SellerProduct> productList = null;

  @SerializedName("totalCount")
  @Expose
  public int totalCount;
}
