/*
 * Holds one shipping row of the cart totals: Gson fills the three fields from the JSON keys named
 * in the annotations, and Android rebuilds copies from a Parcel through CREATOR, which calls the
 * protected Parcel constructor. That constructor and writeToParcel must handle title, value and
 * unformatedValue in the same order.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shipping row of the totals: title, display value and the number.
 */
public class Shipping implements Parcelable {

    public static final Creator<Shipping> CREATOR = new Creator<Shipping>() {
        @Override
        public Shipping createFromParcel(Parcel in) {
            return new Shipping(in);
        }

        @Override
        public Shipping[] newArray(int size) {
            return new Shipping[size];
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

    public Shipping() {
    }

    /**
     * Reads the two strings and then the float in exactly the order writeToParcel writes them;
     * moving one read would shift every later value.
     */
    protected Shipping(Parcel in) {
        title = in.readString();
        value = in.readString();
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
