/*
 * Gson fills this reply with one flag saying whether a customer exists. It adds only that flag to
 * what BaseModel carries.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Whether a customer account exists for the e-mail.
 */
public class CheckCustomerByEmailResponseData extends BaseModel {

    /**
     * Gson leaves the primitive at its default, so this stays false when the reply lacks the key.
     */
    @SerializedName("customerExist")
    @Expose
    private boolean customerExist;

    public boolean isCustomerExist() {
        return customerExist;
    }
}
