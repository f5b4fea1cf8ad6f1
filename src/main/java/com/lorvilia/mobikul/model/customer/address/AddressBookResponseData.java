/*
 * Gson-filled address book reply holding a default billing address, a default shipping address and
 * a list of further addresses, all of the same BillingShippingAddress type and read only through
 * getters. Any key absent from the JSON leaves its field null.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Address book reply: default billing and shipping addresses and the others.
 */
public class AddressBookResponseData extends BaseModel {

    @SerializedName("billingAddress")
    @Expose
    private BillingShippingAddress billingAddress;
    @SerializedName("shippingAddress")
    @Expose
    private BillingShippingAddress shippingAddress;
    @SerializedName("additionalAddress")
    @Expose
    private List<BillingShippingAddress> additionalAddress;

    public BillingShippingAddress getBillingAddress() {
        return billingAddress;
    }

    public BillingShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public List<BillingShippingAddress> getAdditionalAddress() {
        return additionalAddress;
    }
}
