/*
 * Gson model for one shipment's detail screen, extending BaseModel, with order, buyer, address,
 * payment and shipping sections as heading-value pairs, money figures as strings, the shipped
 * items, existing tracking entries and carrier choices. It also serves as form state through three
 * plain fields and setShipmentNote, whose notifyPropertyChanged call is inherited through
 * BaseModel. Absent keys leave strings and lists null and booleans false.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.model2.LabelItem;
import com.lorvilia.mobikulmp.model2.OrderItem2;
import com.lorvilia.mobikulmp.model2.TrackingInfo;

import java.util.ArrayList;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class ShipmentDetail extends BaseModel {

    @SerializedName("hashUrlValue")
    @Expose
    public String hashUrlValue;
    @SerializedName("trackingUrlLabel")
    @Expose
    public String trackingUrlLabel;
    // Carrier options as LabelItem entries; with no initializer, this is null when the key is
    // absent.
    @SerializedName("trackingCarrier")
    @Expose
    public ArrayList<LabelItem> trackingCarrier;
    @SerializedName("itemShippedHeading")
    @Expose
    public String itemShippedHeading;
    // Money block: strings only, with each order, vendor and admin total paired with a "Base"
    // variant, and no arithmetic done here.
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
    // Matched by the lower-case key "mpcodcharge"; the annotation, not the field name, must match
    // the response.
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
    // These three have no Gson annotations. If Gson is set to require @Expose, they are never read
    // from the response.
    // They hold the add-tracking form: shipmentTitle the carrier title, shipmentNote the tracking
    // number (setShipmentNote notifies id 94, which the form's tracking number field observes) and
    // trackingStatus the carrier code picked from trackingCarrier.
    public String shipmentTitle;
    public String shipmentNote;
    public String trackingStatus;
    // Headings and values for the order section; like the rest, they stay null when the response
    // omits them.
    @SerializedName("mainHeading")
    @Expose
    public String mainHeading;
    @SerializedName("subHeading")
    @Expose
    public String subHeading;
    @SerializedName("shipmentDate")
    @Expose
    public String shipmentDate;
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
    @SerializedName("buyerInfoHeading")
    @Expose
    public String buyerInfoHeading;
    // A primitive boolean, so an absent key or a JSON null leaves it false; showAddressInformation
    // behaves the same way.
    @SerializedName("showBuyerInformation")
    @Expose
    public boolean showBuyerInformation;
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
    // The key is "addressinfoHeading" with a lower-case i.
    @SerializedName("addressinfoHeading")
    @Expose
    public String addressInfoHeading;
    @SerializedName("showAddressInformation")
    @Expose
    public boolean showAddressInformation;
    @SerializedName("billingAddressHeading")
    @Expose
    public String billingAddressHeading;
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
    @SerializedName("shippingMethod")
    @Expose
    public String shippingMethod;
    // trackingDetails and itemList stay null until Gson fills them, so callers check them before
    // iterating.
    @SerializedName("trackingDetails")
    @Expose
    public ArrayList<TrackingInfo> trackingDetails = null;
    @SerializedName("itemList")
    @Expose
    public ArrayList<OrderItem2> itemList = null;

    // Stores first, then notifies, so any observer that reacts reads the new value; writing the
    // field directly skips the notification.
    public void setShipmentNote(String shipmentNote) {
        this.shipmentNote = shipmentNote;
        notifyPropertyChanged(94);
    }
}
