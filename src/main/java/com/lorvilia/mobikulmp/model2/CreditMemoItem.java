/*
 * Describes one row of a credit memo as parsed by Gson, pairing the server's product and price
 * strings with two fields the user sets locally. CreditMemoDetail.itemsToJson reads itemId,
 * quantity and backToStock from each row to build the refund request.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class represent item attributes of credit memo detail
 */
public final class CreditMemoItem {

    @SerializedName("itemId")
    @Expose
    String itemId;
    /**
     * The JSON key qty maps to the list of quantity choices, not to the chosen amount, which lives
     * in quantity and starts at "1".
     */
    @SerializedName("qty")
    @Expose
    public List<NameValueOption> qtyOptions = null;
    @SerializedName("productName")
    @Expose
    public String productName;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("subTotal")
    @Expose
    public String subTotal;
    @SerializedName("totalTax")
    @Expose
    public String totalTax;
    @SerializedName("rowTotal")
    @Expose
    public String rowTotal;
    @SerializedName("discount")
    @Expose
    public String discount;
    @SerializedName("customOption")
    @Expose
    private List<Object> customOptions = null;
    @SerializedName("downloadableOptionValue")
    @Expose
    private List<Object> downloadableOptionValues = null;

    //additional attributes
    public String quantity = "1";
    public boolean backToStock;
}
