/*
 * Gson-mapped order line with a product name, option lists and price figures; prices are kept as
 * strings, so no number parsing happens here.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Order item
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class OrderItem2 {
  @SerializedName("productName")
  @Expose
  public String productName;

  // Filled from the singular JSON key customOption; stays null, not empty, when that key is
  // absent.
  @SerializedName("customOption")
  @Expose
  public List<OptionEntry> customOptions = null;

  // Element type Object makes Gson fill this with generic maps, lists, strings and numbers.
  @SerializedName("downloadableOptionValue")
  @Expose
  private List<Object> downloadableOptionValues = null;

  // Mapped from the qty key as a list of label-value pairs, not as a single number.
  @SerializedName("qty")
  @Expose
  public ArrayList<LabelValue> qtyOptions = null;

  @SerializedName("price")
  @Expose
  public String price;

  @SerializedName("totalPrice")
  @Expose
  public String totalPrice;

  @SerializedName("adminCommission")
  @Expose
  public String adminCommission;

  @SerializedName("vendorTotal")
  @Expose
  public String vendorTotal;

  @SerializedName("subTotal")
  @Expose
  public String subTotal;
}
