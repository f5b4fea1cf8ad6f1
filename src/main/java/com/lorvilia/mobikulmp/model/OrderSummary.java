/*
 * One order row read by Gson: increment id, bill-to name, date, status and amount, all held as the
 * strings the response sends.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class OrderSummary {

    @SerializedName("incrementId")
    @Expose
    public String incrementId;

    @SerializedName("billToName")
    @Expose
    public String billToName;

    @SerializedName("date")
    @Expose
    public String date;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("amount")
    @Expose
    public String amount;

}
