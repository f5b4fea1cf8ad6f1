/*
 * Gson fills one row of the customer's order list. The date and the total are plain display
 * strings.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order of the order list.
 */
public class OrderList {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("shipTo")
    @Expose
    private String shipTo;
    /**
     * The order total arrives as a ready-made string, not a number.
     */
    @SerializedName("orderTotal")
    @Expose
    private String orderTotal;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A boxed Boolean, unlike the primitive flags elsewhere, so it is null when the reply omits
     * canReorder. Unboxing getCanReorder's result into a boolean then throws NullPointerException.
     */
    @SerializedName("canReorder")
    @Expose
    private Boolean canReorder;

    public String getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getCanReorder() {
        return canReorder;
    }
}
