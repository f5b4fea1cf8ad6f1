/*
 * One ordered line: name, sku and subtotal as strings, with its quantities in a nested Qty object.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ordered item.
 */
public class OrderItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * A nested object, not a number; null if the reply leaves out qty.
     */
    @SerializedName("qty")
    @Expose
    private Qty qty;
    /**
     * The subtotal arrives as display text, not a number.
     */
    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public Qty getQty() {
        return qty;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
