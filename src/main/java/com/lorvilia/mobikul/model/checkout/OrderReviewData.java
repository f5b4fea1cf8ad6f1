/*
 * Line items and totals for reviewing an order: a list of item products, subtotal, shipping, grand
 * total, discount and tax objects, and a currency code. Gson fills it from JSON. The Parcel form
 * nests the item list and each total object, so every nested type must itself be Parcelable for
 * the round trip to work.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;

import java.util.List;

public class OrderReviewData implements Parcelable {

    public static final Parcelable.Creator<OrderReviewData> CREATOR = new Parcelable.Creator<OrderReviewData>() {
        @Override
        public OrderReviewData createFromParcel(Parcel in) {
            return new OrderReviewData(in);
        }

        @Override
        public OrderReviewData[] newArray(int size) {
            return new OrderReviewData[size];
        }
    };
    /**
     * Starts null and stays null when the JSON has no "items" key; writeTypedList and
     * createTypedArrayList keep a null list null across a Parcel.
     */
    @Expose
    @SerializedName("items")
    private List<OrderReviewItemProduct> items = null;
    @Expose
    @SerializedName("subtotal")
    private Subtotal subtotal;
    @Expose
    @SerializedName("shipping")
    private Shipping shipping;
    /**
     * The JSON key is the lowercase "grandtotal" while the field is camel case; the annotation,
     * not the field name, must match the incoming key.
     */
    @Expose
    @SerializedName("grandtotal")
    private GrandTotal grandTotal;
    @Expose
    @SerializedName("discount")
    private Discount discount;
    @Expose
    @SerializedName("tax")
    private Tax tax;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * Reads the item list, then the five total objects, then the currency code, the order
     * writeToParcel uses. Each readParcelable uses its class's own loader so the concrete class
     * can be found, and a null written by writeParcelable comes back as null.
     */
    protected OrderReviewData(Parcel in) {
        items = in.createTypedArrayList(OrderReviewItemProduct.CREATOR);
        subtotal = in.readParcelable(Subtotal.class.getClassLoader());
        shipping = in.readParcelable(Shipping.class.getClassLoader());
        grandTotal = in.readParcelable(GrandTotal.class.getClassLoader());
        discount = in.readParcelable(Discount.class.getClassLoader());
        tax = in.readParcelable(Tax.class.getClassLoader());
        currencyCode = in.readString();
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element without its class name, which is why the reader must
        // be given OrderReviewItemProduct.CREATOR explicitly.
        dest.writeTypedList(items);
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(shipping, flags);
        dest.writeParcelable(grandTotal, flags);
        dest.writeParcelable(discount, flags);
        dest.writeParcelable(tax, flags);
        dest.writeString(currencyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<OrderReviewItemProduct> getItems() {
        return items;
    }

    public void setItems(List<OrderReviewItemProduct> items) {
        this.items = items;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
