/*
 * Gson-mapped transaction list holding a total count, a remaining amount kept as a string, and the
 * TransactionEntry rows.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Response for transaction list
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class TransactionListResponse extends BaseModel {
  @SerializedName("totalCount")
  @Expose
  public int totalCount;

  @SerializedName("remainingTransactionAmount")
  @Expose
  public String remainingTransactionAmount;

  // Null rather than empty when transactionList is absent.
  @SerializedName("transactionList")
  @Expose
  public List<TransactionEntry> transactionList = null;
}
