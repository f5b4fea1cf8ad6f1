/*
 * Gson-mapped summary line of an order. Every field is a string, including quantity and the money
 * figures, so an absent key leaves null rather than zero.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order summary item
 */
public final class OrderSummaryItem {
  @SerializedName("qty")
  @Expose
  public String qty;

  @SerializedName("price")
  @Expose
  public String price;

  @SerializedName("totalTax")
  @Expose
  public String totalTax;

  @SerializedName("shipping")
  @Expose
  public String shipping;

  @SerializedName("totalPrice")
  @Expose
  public String totalPrice;

  @SerializedName("commission")
  @Expose
  public String commission;

  /**
   * Kept as text rather than an int, so the id stays exactly as it appears in the JSON.
   */
  @SerializedName("incrementId")
  @Expose
  public String incrementId;

  @SerializedName("productName")
  @Expose
  public String productName;

  @SerializedName("subTotal")
  @Expose
  public String subTotal;
}
