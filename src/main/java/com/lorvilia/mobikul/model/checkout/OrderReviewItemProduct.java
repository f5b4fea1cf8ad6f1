package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * One line of the order review. price and subTotal are display strings, while unformatedPrice
 * holds the numeric value.
 */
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
    @a_2
    @c_2(a = "productName")
    private String productName;

    @a_2
    @c_2(a = "price")
    private String price;

    /**
     * A float keeps about seven significant digits, so a price like 123456.78 is stored as
     * 123456.78125.
     */
    @a_2
    @c_2(a = "unformatedPrice")
    private float unformatedPrice;

    @a_2
    @c_2(a = "qty")
    private int qty;

    @a_2
    @c_2(a = "sku")
    private String sku;

    @a_2
    @c_2(a = "subTotal")
    private String subTotal;

    @a_2
    @c_2(a = "thumbNail")
    private String thumbNail;

    @a_2
    @c_2(a = "dominantColor")
    private String dominantColor;

    /**
     * Eight fields are read in the exact order used by writeToParcel. The float and int sit
     * between string reads, so one misplaced read corrupts every later field.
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

    public String getThumbNail() {
        return thumbNail;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
