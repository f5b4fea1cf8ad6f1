/*
 * Groups an order's item lines and its total rows as Gson reads them from the nested orderData
 * object of the order detail reply.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Items and total rows of an order.
 */
public class OrderData {

    @SerializedName("items")
    @Expose
    private List<OrderItem> items;
    /**
     * Null if the reply omits totals, since Gson only sets lists that are present.
     */
    @SerializedName("totals")
    @Expose
    private List<TotalItem> totals;

    public List<OrderItem> getItems() {
        return items;
    }

    public List<TotalItem> getTotals() {
        return totals;
    }
}
