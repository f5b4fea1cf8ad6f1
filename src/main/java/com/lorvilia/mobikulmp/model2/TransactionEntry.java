/*
 * Gson-mapped transaction row whose ids, amount, comment and date are all strings.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entry of a transaction
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class TransactionEntry {
  @SerializedName("transactionId")
  @Expose
  public String transactionId;
  // The Java name entryId maps from the JSON key id, which is separate from transactionId.
  @SerializedName("id")
  @Expose
  public String entryId;

  @SerializedName("amount")
  @Expose
  public String amount;

  @SerializedName("comment")
  @Expose
  public String comment;

  @SerializedName("date")
  @Expose
  public String date;
}
