/*
 * Gson-mapped product collection holding product items, filter options and a total count.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

/**
 * Response for Product Collection
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ProductCollectionResponse extends BaseModel {

  // The element types ProductListItem and ProductOption decide how Gson parses each entry; both
  // lists stay null when their keys are missing.
  @SerializedName("productCollectionData")
  @Expose
  public ArrayList<ProductListItem> productCollectionData = null;

  @SerializedName("filterOption")
  @Expose
  public ArrayList<ProductOption> filterOption = null;

  @SerializedName("totalCount")
  @Expose
  public int totalCount;
}
