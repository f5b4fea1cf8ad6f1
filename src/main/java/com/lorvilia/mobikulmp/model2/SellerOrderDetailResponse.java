package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

/**
 * One order as the seller sees it: texts for the items tab (buyer, addresses, totals), which
 * actions the order allows, its invoice/shipment ids ("0" when there is none) and the ordered
 * items. comment and trackingNumber also hold what the seller types for a new shipment.
 */
@SuppressWarnings("unused")
public final class SellerOrderDetailResponse extends BaseModel {

    @SerializedName("incrementId")
    @Expose
    public String incrementId;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("orderDate")
    @Expose
    public String orderDate;
    @SerializedName("invoiceId")
    @Expose
    public String invoiceId = "0";
    @SerializedName("shipmentId")
    @Expose
    public String shipmentId = "0";
    @SerializedName("hasCreditMemo")
    @Expose
    public boolean hasCreditMemo;
    @SerializedName("buyerInfoHeading")
    @Expose
    public String buyerInfoHeading;
    @SerializedName("customerName")
    @Expose
    public String customerName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("billingName")
    @Expose
    public String billingName;
    @SerializedName("billingAddress")
    @Expose
    public String billingAddress;
    @SerializedName("billingCity")
    @Expose
    public String billingCity;
    @SerializedName("billingRegion")
    @Expose
    public String billingRegion;
    @SerializedName("shippingAddress")
    @Expose
    public String shippingAddress;
    @SerializedName("shippingMethod")
    @Expose
    public String shippingMethod;
    @SerializedName("paymentMethod")
    @Expose
    public String paymentMethod;
    // Money fields are text, shown as sent.
    @SerializedName("subtotal")
    @Expose
    public String subtotal;
    @SerializedName("discount")
    @Expose
    public String discount;
    @SerializedName("tax")
    @Expose
    public String tax;
    @SerializedName("grandTotal")
    @Expose
    public String grandTotal;
    @SerializedName("showInvoiceButton")
    @Expose
    public boolean showInvoiceButton;
    @SerializedName("showShipButton")
    @Expose
    public boolean showShipButton;
    @SerializedName("showCancelButton")
    @Expose
    public boolean showCancelButton;
    @SerializedName("showReorderButton")
    @Expose
    public boolean showReorderButton;
    @SerializedName("showAddTrackingButton")
    @Expose
    public boolean showAddTrackingButton;
    @SerializedName("showTracking")
    @Expose
    public boolean showTracking;
    @SerializedName("showTrackingForm")
    @Expose
    public boolean showTrackingForm;
    @SerializedName("itemList")
    @Expose
    public ArrayList<OrderItem2> itemList = null;

    // Local state of the shipment form: the typed carrier comment and tracking number, and
    // whether a submit was tried (then an empty tracking number is flagged; ids 130 and 146).
    public String comment = "";
    public String trackingNumber = "";
    public boolean trackingSubmitted;
}
