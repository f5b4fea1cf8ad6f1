/*
 * Gson fills one page of orders as a list of OrderList rows plus a separate total count.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * One page of the customer's orders.
 */
public class OrderListResponseData extends BaseModel {

    @SerializedName("orderList")
    @Expose
    private List<OrderList> orderList;
    /**
     * Read from its own key, not from orderList's size; it stays 0 when missing.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
