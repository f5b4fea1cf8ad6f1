/*
 * Gson model for one invoice's detail screen, extending BaseModel. It carries display headings
 * paired with their values for the order, buyer, address, payment and shipping sections, money
 * figures kept as preformatted strings, flags for which sections show, and the invoiced items as
 * OrderItem2 objects. Nothing here computes or validates; every value is whatever the response
 * sent, and fields whose keys are absent keep Java defaults: null for strings and the list, false
 * for booleans.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.model2.OrderItem2;

import java.util.ArrayList;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class InvoiceDetail extends BaseModel {

    // Sits first but pairs with shippingInfoHeading further down; Gson matches by key, so field
    // order has no effect on parsing.
    @SerializedName("shippingMethod")
    @Expose
    public String shippingMethod;
    @SerializedName("itemInvoicedHeading")
    @Expose
    public String itemInvoicedHeading;
    // Totals block: all amounts are strings, so no arithmetic or rounding happens here; the order,
    // vendor and admin figures each come as a plain and a "Base" variant read from separate keys.
    @SerializedName("subTotal")
    @Expose
    public String subTotal;
    @SerializedName("shipping")
    @Expose
    public String shipping;
    @SerializedName("discount")
    @Expose
    public String discount;
    @SerializedName("tax")
    @Expose
    public String tax;
    // The JSON key is the all lower-case "mpcodcharge"; the annotation, not the field name,
    // decides matching, so renaming the field leaves parsing unchanged but editing the string
    // breaks it.
    @SerializedName("mpcodcharge")
    @Expose
    public String mpcodCharge;
    @SerializedName("orderTotal")
    @Expose
    public String orderTotal;
    @SerializedName("orderBaseTotal")
    @Expose
    public String orderBaseTotal;
    @SerializedName("vendorTotal")
    @Expose
    public String vendorTotal;
    @SerializedName("vendorBaseTotal")
    @Expose
    public String vendorBaseTotal;
    @SerializedName("adminCommission")
    @Expose
    public String adminCommission;
    @SerializedName("adminBaseCommission")
    @Expose
    public String adminBaseCommission;
    @SerializedName("mainHeading")
    @Expose
    public String mainHeading;
    @SerializedName("subHeading")
    @Expose
    public String subHeading;
    @SerializedName("invoiceStatus")
    @Expose
    public String invoiceStatus;
    @SerializedName("invoiceDate")
    @Expose
    public String invoiceDate;
    @SerializedName("orderInfoHeading")
    @Expose
    public String orderInfoHeading;
    @SerializedName("orderHeading")
    @Expose
    public String orderHeading;
    @SerializedName("orderStatusHeading")
    @Expose
    public String orderStatusHeading;
    @SerializedName("orderStatus")
    @Expose
    public String orderStatus;
    @SerializedName("orderDateHeading")
    @Expose
    public String orderDateHeading;
    @SerializedName("orderDate")
    @Expose
    public String orderDate;
    // A primitive boolean, like showAddressInformation, showBillingAddress and showBillingCountry:
    // an absent key or a JSON null both leave it false, because Gson does not store null into a
    // primitive.
    @SerializedName("showBuyerInformation")
    @Expose
    public boolean showBuyerInformation;
    @SerializedName("buyerInfoHeading")
    @Expose
    public String buyerInfoHeading;
    @SerializedName("customerNameHeading")
    @Expose
    public String customerNameHeading;
    @SerializedName("customerName")
    @Expose
    public String customerName;
    @SerializedName("customerEmailHeading")
    @Expose
    public String customerEmailHeading;
    @SerializedName("customerEmail")
    @Expose
    public String customerEmail;
    // The key is spelled "addressinfoHeading" with a lower-case i and must match the response
    // exactly.
    @SerializedName("addressinfoHeading")
    @Expose
    public String addressInfoHeading;
    @SerializedName("showAddressInformation")
    @Expose
    public boolean showAddressInformation;
    @SerializedName("billingAddressHeading")
    @Expose
    public String billingAddressHeading;
    // A single block of text, whereas billingName through billingPhone further down hold billing
    // parts as separate fields.
    @SerializedName("billingAddress")
    @Expose
    public String billingAddress;
    @SerializedName("shippingAddressHeading")
    @Expose
    public String shippingAddressHeading;
    @SerializedName("shippingAddress")
    @Expose
    public String shippingAddress;
    @SerializedName("paymentAndShippingHeading")
    @Expose
    public String paymentAndShippingHeading;
    @SerializedName("paymentInfoHeading")
    @Expose
    public String paymentInfoHeading;
    @SerializedName("paymentMethod")
    @Expose
    public String paymentMethod;
    @SerializedName("shippingInfoHeading")
    @Expose
    public String shippingInfoHeading;
    // Invoice header, address parts and payment lines shown in their own rows; each row is hidden
    // while its text is absent.
    @SerializedName("invoiceId")
    @Expose
    public String invoiceId;
    @SerializedName("orderId")
    @Expose
    public String orderId;
    @SerializedName("orderNumber")
    @Expose
    public String orderNumber;
    @SerializedName("storeName")
    @Expose
    public String storeName;
    @SerializedName("customerGroup")
    @Expose
    public String customerGroup;
    @SerializedName("billingName")
    @Expose
    public String billingName;
    @SerializedName("billingStreet")
    @Expose
    public String billingStreet;
    @SerializedName("billingCity")
    @Expose
    public String billingCity;
    @SerializedName("billingRegion")
    @Expose
    public String billingRegion;
    @SerializedName("billingPostcode")
    @Expose
    public String billingPostcode;
    @SerializedName("billingCountry")
    @Expose
    public String billingCountry;
    @SerializedName("billingPhone")
    @Expose
    public String billingPhone;
    @SerializedName("shippingName")
    @Expose
    public String shippingName;
    @SerializedName("shippingStreet")
    @Expose
    public String shippingStreet;
    @SerializedName("shippingCity")
    @Expose
    public String shippingCity;
    @SerializedName("shippingRegion")
    @Expose
    public String shippingRegion;
    @SerializedName("shippingPostcode")
    @Expose
    public String shippingPostcode;
    @SerializedName("shippingCountry")
    @Expose
    public String shippingCountry;
    @SerializedName("shippingPhone")
    @Expose
    public String shippingPhone;
    // trackingNumber, coupon and the paid, due, refund and adjustment amounts are strings like the
    // totals above, left null when absent.
    @SerializedName("trackingNumber")
    @Expose
    public String trackingNumber;
    @SerializedName("coupon")
    @Expose
    public String coupon;
    @SerializedName("paid")
    @Expose
    public String paid;
    @SerializedName("due")
    @Expose
    public String due;
    @SerializedName("refund")
    @Expose
    public String refund;
    @SerializedName("adjustment")
    @Expose
    public String adjustment;
    @SerializedName("showBillingAddress")
    @Expose
    public boolean showBillingAddress;
    @SerializedName("showBillingCountry")
    @Expose
    public boolean showBillingCountry;
    // Null when "itemList" is absent; callers must null-check before iterating or reading its
    // size.
    @SerializedName("itemList")
    @Expose
    public ArrayList<OrderItem2> itemList = null;
}
