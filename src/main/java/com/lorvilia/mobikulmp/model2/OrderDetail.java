/*
 * Holds an order's details as parsed by Gson from a server response: label strings for each
 * section alongside the matching values, all as preformatted strings, and the ordered items as
 * OrderItem3 rows. A second group of fields carries a credit memo's date, status, addresses and
 * total labels, so the same type can hold a credit memo's details too. No logic runs here. Fields
 * keep their JSON values or stay null when a key is missing, and itemList and buttons start as
 * null.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetail extends BaseModel {

    @SerializedName("buyerInfoHeading")
    @Expose
    public String buyerInfoHeading;
    @SerializedName("grandTotalHeading")
    @Expose
    public String grandTotalHeading;
    /**
     * The JSON key starts with a capital A. Gson matches names exactly, so a key spelled with a
     * lowercase a would leave this field null.
     */
    @SerializedName("AddressInfoHeading")
    @Expose
    public String addressInfoHeading;
    @SerializedName("orderStatusHeading")
    @Expose
    public String orderStatusHeading;
    @SerializedName("shippingAmtHeading")
    @Expose
    public String shippingAmtHeading;
    @SerializedName("customerNameHeading")
    @Expose
    public String customerNameHeading;
    @SerializedName("customerEmailHeading")
    @Expose
    public String customerEmailHeading;
    @SerializedName("adjustmentFeeHeading")
    @Expose
    public String adjustmentFeeHeading;
    @SerializedName("paymentMethodHeading")
    @Expose
    public String paymentMethodHeading;
    @SerializedName("shippingAddressHeading")
    @Expose
    public String shippingAddressHeading;
    @SerializedName("shipAndTrackInfoHeading")
    @Expose
    public String shipAndTrackInfoHeading;
    /**
     * Likewise read from an all-lowercase key, paymentandshippingHeading, rather than the field's
     * own spelling.
     */
    @SerializedName("paymentandshippingHeading")
    @Expose
    public String paymentAndShippingHeading;
    @SerializedName("adjustmentHeading")
    @Expose
    public String adjustmentHeading;

    @SerializedName("subTotal")
    @Expose
    public String subTotal;
    @SerializedName("discount")
    @Expose
    public String discount;
    @SerializedName("totalTax")
    @Expose
    public String totalTax;
    /**
     * Typed as plain Object, so Gson fills it with its generic maps, lists, strings and numbers
     * rather than model classes.
     */
    @SerializedName("buttons")
    @Expose
    private List<Object> buttons = null;
    @SerializedName("orderDate")
    @Expose
    public String orderDate;
    @SerializedName("totalShipping")
    @Expose
    public String totalShipping;
    @SerializedName("subHeading")
    @Expose
    public String subHeading;
    @SerializedName("mainHeading")
    @Expose
    public String mainHeading;
    @SerializedName("orderStatus")
    @Expose
    public String orderStatus;
    @SerializedName("orderDateHeading")
    @Expose
    public String orderDateHeading;
    @SerializedName("orderHeading")
    @Expose
    public String orderHeading;
    @SerializedName("customerName")
    @Expose
    public String customerName;
    @SerializedName("grandTotalAmt")
    @Expose
    public String grandTotalAmt;
    /**
     * Each element is an OrderItem3 row. The list is null, not empty, when the response has no
     * itemList key.
     */
    @SerializedName("itemList")
    @Expose
    public ArrayList<OrderItem3> itemList = null;
    @SerializedName("adjustmentFee")
    @Expose
    public String adjustmentFee;
    @SerializedName("adjustmentAmt")
    @Expose
    public String adjustmentAmt;
    @SerializedName("customerEmail")
    @Expose
    public String customerEmail;
    @SerializedName("paymentMethod")
    @Expose
    public String paymentMethod;
    @SerializedName("shippingMethod")
    @Expose
    public String shippingMethod;

    //credit memo
    @SerializedName("creditmemoDate")
    @Expose
    public String creditmemoDate;
    @SerializedName("billingAddressHeading")
    @Expose
    public String billingAddressHeading;
    @SerializedName("billingAddress")
    @Expose
    public String billingAddress;
    @SerializedName("totalTaxHeading")
    @Expose
    public String totalTaxHeading;
    @SerializedName("discountHeading")
    @Expose
    public String discountHeading;
    @SerializedName("shippingAddress")
    @Expose
    public String shippingAddress;
    @SerializedName("subTotalHeading")
    @Expose
    public String subTotalHeading;
    @SerializedName("creditmemoStatus")
    @Expose
    public String creditmemoStatus;
    @SerializedName("orderInfoHeading")
    @Expose
    public String orderInfoHeading;
}
