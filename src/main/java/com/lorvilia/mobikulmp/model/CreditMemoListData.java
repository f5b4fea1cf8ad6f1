/*
 * Gson model for a credit memo list screen: several heading texts plus the rows themselves as
 * CreditMemo objects, on top of whatever BaseModel adds.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

@SuppressWarnings("unused")

public final class CreditMemoListData extends BaseModel {

    @SerializedName("mainHeading")
    @Expose
    public String mainHeading;
    @SerializedName("subHeading")
    @Expose
    public String subHeading;
    @SerializedName("creditMemoIdHeading")
    @Expose
    public String creditMemoIdHeading;
    @SerializedName("createdAtHeading")
    @Expose
    public String createdAtHeading;
    @SerializedName("statusHeading")
    @Expose
    public String statusHeading;
    @SerializedName("amountHeading")
    @Expose
    public String amountHeading;
    /**
     * Stays null when the response has no "creditMemoList" key, so readers must check it before
     * iterating.
     */
    @SerializedName("creditMemoList")
    @Expose
    public List<CreditMemo> creditMemoList = null;
}
