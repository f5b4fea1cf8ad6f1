/*
 * Gson fills an order's detail reply into this read-only model. It holds header text such as the
 * number, status, date, addresses and methods, a reorder flag, a block of delivery-boy fields, and
 * the nested OrderData with item lines and totals. Addresses and methods arrive as single
 * preformatted strings, not structured objects. The delivery-boy fields are parsed whenever
 * present, and nothing here ties them to eligibleForDeliveryBoy.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Order detail reply, with the delivery boy data when the order has one.
 */
public class OrderDetailResponseData extends BaseModel {

    /**
     * Two identifiers are kept, id and incrementId, both as Strings, each from its own key.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("incrementId")
    @Expose
    private String incrementId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("statusLabel")
    @Expose
    private String statusLabel;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    /**
     * The whole address comes as one string; no parts are split out.
     */
    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;
    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;
    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    /**
     * Stays false when the key is missing.
     */
    @SerializedName("canReorder")
    @Expose
    private boolean canReorder;
    /**
     * Marks whether the delivery-boy fields below apply. Parsing fills those fields whatever this
     * flag holds.
     */
    @SerializedName("eligibleForDeliveryBoy")
    @Expose
    private boolean eligibleForDeliveryBoy;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("adminAddress")
    @Expose
    private String adminAddress;
    /**
     * The nested object is parsed into OrderData and is null if the key is absent. Callers of
     * getOrderData must handle null before reading items or totals.
     */
    @SerializedName("orderData")
    @Expose
    private OrderData orderData;

    public String getId() {
        return id;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getName() {
        return name;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getState() {
        return state;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    public boolean isEligibleForDeliveryBoy() {
        return eligibleForDeliveryBoy;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getAdminAddress() {
        return adminAddress;
    }

    public OrderData getOrderData() {
        return orderData;
    }
}
