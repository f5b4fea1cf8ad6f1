/*
 * One shipping rate with three string fields, which Gson sets from JSON and which are read only
 * through getters, since there are no setters. It passes between components as a Parcelable:
 * writeToParcel writes code, label and price in that order, and the Parcel constructor reads them
 * back in the same order.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shipping rate: its code, label and display price.
 */
public class ShippingMethodDetailData implements Parcelable {

    public static final Creator<ShippingMethodDetailData> CREATOR = new Creator<ShippingMethodDetailData>() {
        @Override
        public ShippingMethodDetailData createFromParcel(Parcel in) {
            return new ShippingMethodDetailData(in);
        }

        @Override
        public ShippingMethodDetailData[] newArray(int size) {
            return new ShippingMethodDetailData[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("price")
    @Expose
    private String price;

    public ShippingMethodDetailData() {
    }

    protected ShippingMethodDetailData(Parcel in) {
        // The reads must follow the write order in writeToParcel. Because all three are strings,
        // swapping two would still compile but would, say, put the label into code.
        code = in.readString();
        label = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }
}
