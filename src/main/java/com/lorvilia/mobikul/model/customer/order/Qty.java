/*
 * Holds four counts for one order line: ordered, shipped, canceled and refunded. Gson reads each
 * as an int and leaves it at 0 when absent.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ordered, shipped, canceled and refunded counts of an item.
 */
public class Qty {

    /**
     * Each count is independent. Nothing here checks that shipped, canceled and refunded fit
     * within ordered.
     */
    @SerializedName("ordered")
    @Expose
    private int ordered;
    @SerializedName("shipped")
    @Expose
    private int shipped;
    @SerializedName("canceled")
    @Expose
    private int canceled;
    @SerializedName("refunded")
    @Expose
    private int refunded;

    public int getOrdered() {
        return ordered;
    }

    public int getShipped() {
        return shipped;
    }

    public int getCanceled() {
        return canceled;
    }

    public int getRefunded() {
        return refunded;
    }
}
