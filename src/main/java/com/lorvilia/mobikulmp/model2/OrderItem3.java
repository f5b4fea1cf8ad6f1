/*
 * Holds one ordered product row of an OrderDetail as parsed by Gson, with the quantity and every
 * amount kept as preformatted strings.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OrderItem3 {
    @SerializedName("productName")
    @Expose
    public String productName;
    @SerializedName("qty")
    @Expose
    public String qty;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("subTotal")
    @Expose
    public String subTotal;
    @SerializedName("totalTax")
    @Expose
    public String totalTax;
    @SerializedName("discountTotal")
    @Expose
    public String discountTotal;
    @SerializedName("rowTotal")
    @Expose
    public String rowTotal;
    /**
     * Parsed into OptionEntry label and value pairs, while downloadableOptionValues below stays
     * untyped.
     */
    @SerializedName("customOption")
    @Expose
    public List<OptionEntry> customOptions = null;
    @SerializedName("downloadableOptionValue")
    @Expose
    private List<Object> downloadableOptionValues = null;
}
