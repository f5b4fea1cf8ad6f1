/*
 * Holds the grand total row of the cart totals, decoded by Gson and carried between Android
 * components as a Parcelable. It has the same three fields and parcel layout as Discount: the
 * title and value strings, then unformatedValue as a float, read back in writing order.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Grand total row of the totals: title, display value and the number.
 */
public class GrandTotal implements Parcelable {

    public static final Creator<GrandTotal> CREATOR = new Creator<GrandTotal>() {
        @Override
        public GrandTotal createFromParcel(Parcel in) {
            return new GrandTotal(in);
        }

        @Override
        public GrandTotal[] newArray(int size) {
            return new GrandTotal[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("unformatedValue")
    @Expose
    private float unformatedValue;

    public GrandTotal() {
    }

    protected GrandTotal(Parcel in) {
        title = in.readString();
        value = in.readString();
        // Read last because writeToParcel writes it last; reordering either side would read string
        // bytes as the float.
        unformatedValue = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeFloat(unformatedValue);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public float getUnformatedValue() {
        return unformatedValue;
    }
}
