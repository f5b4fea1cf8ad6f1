/*
 * Plain holder for a customer's display name and e-mail. Gson can fill it from JSON keys of the
 * same names, and callers can also set both values directly, with no checks on either.
 */
package com.lorvilia.mobikul.model.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Name and e-mail shown in the drawer header.
 */
public class NavDrawerEndData {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }
}
