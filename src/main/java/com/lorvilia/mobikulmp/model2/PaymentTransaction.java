/*
 * Gson-mapped payment transaction extending BaseModel, with id, type, amount, method, comment and
 * date as strings plus a list of OrderSummaryItem lines.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

/**
 * Payment transaction details
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class PaymentTransaction extends BaseModel {
  @SerializedName("transactionId")
  @Expose
  public String transactionId;

  @SerializedName("type")
  @Expose
  public String type;

  @SerializedName("amount")
  @Expose
  public String amount;

  @SerializedName("method")
  @Expose
  public String method;

  @SerializedName("comment")
  @Expose
  public String comment;

  // Null, not empty, when orderList is absent from the JSON.
  @SerializedName("orderList")
  @Expose
  public ArrayList<OrderSummaryItem> orderList = null;

  @SerializedName("date")
  @Expose
  public String date;
}
