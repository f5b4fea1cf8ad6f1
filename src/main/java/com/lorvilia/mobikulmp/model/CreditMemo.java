/*
 * Holds one credit memo row as Gson reads it; every field, including the amount and the creation
 * date, is kept as the string the response sends, with no parsing or formatting here.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class CreditMemo {

    @SerializedName("incrementId")
    @Expose
    public String incrementId;

    @SerializedName("billToName")
    @Expose
    public String billToName;

    @SerializedName("createdAt")
    @Expose
    public String createdAt;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("amount")
    @Expose
    public String amount;

    @SerializedName("entityId")
    @Expose
    public String entityId;

}
