/*
 * One line of an order review: product name, formatted price string, unformatted float price,
 * quantity, SKU, formatted subtotal string, thumbnail and dominant color. Gson fills it from JSON.
 * OrderReviewData holds a list of these and writes them with writeTypedList, so this class's
 * writeToParcel and Parcel constructor set the layout of each list element.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderReviewItemProduct implements Parcelable {

    public static final Parcelable.Creator<OrderReviewItemProduct> CREATOR = new Parcelable.Creator<OrderReviewItemProduct>() {
        @Override
        public OrderReviewItemProduct createFromParcel(Parcel in) {
            return new OrderReviewItemProduct(in);
        }

        @Override
        public OrderReviewItemProduct[] newArray(int size) {
            return new OrderReviewItemProduct[size];
        }
    };
    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Keeps the price as a number next to the formatted string; a float has about seven
     * significant digits, so 123456.78 is held as 123456.78125.
     */
    @Expose
    @SerializedName("unformatedPrice")
    private float unformatedPrice;

    @Expose
    @SerializedName("qty")
    private int qty;

    @Expose
    @SerializedName("sku")
    private String sku;

    /**
     * Comes from the "subTotal" key as ready text; nothing in this class multiplies qty by a
     * price.
     */
    @Expose
    @SerializedName("subTotal")
    private String subTotal;

    @Expose
    @SerializedName("thumbNail")
    private String thumbNail;

    @Expose
    @SerializedName("dominantColor")
    private String dominantColor;

    /**
     * Reads eight fields in writeToParcel's order: two strings, a float, an int, then four
     * strings; a type or order mismatch between the two sides misreads every following field.
     */
    protected OrderReviewItemProduct(Parcel in) {
        productName = in.readString();
        price = in.readString();
        unformatedPrice = in.readFloat();
        qty = in.readInt();
        sku = in.readString();
        subTotal = in.readString();
        thumbNail = in.readString();
        dominantColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeFloat(unformatedPrice);
        dest.writeInt(qty);
        dest.writeString(sku);
        dest.writeString(subTotal);
        dest.writeString(thumbNail);
        dest.writeString(dominantColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getUnformatedPrice() {
        return unformatedPrice;
    }

    public void setUnformatedPrice(float unformatedPrice) {
        this.unformatedPrice = unformatedPrice;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * thumbNail and dominantColor have getters only, so they are set by Gson or the Parcel
     * constructor.
     */
    public String getThumbNail() {
        return thumbNail;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
