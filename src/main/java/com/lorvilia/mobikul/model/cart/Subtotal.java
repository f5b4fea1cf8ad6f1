/*
 * Holds one subtotal row of the cart totals, filled by Gson from the annotated JSON keys and
 * carried between Android components as a Parcelable. CREATOR hands each Parcel to the protected
 * constructor, which must read title, value and unformatedValue in the order writeToParcel writes
 * them.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subtotal row of the totals: title, display value and the number.
 */
public class Subtotal implements Parcelable {

    public static final Creator<Subtotal> CREATOR = new Creator<Subtotal>() {
        @Override
        public Subtotal createFromParcel(Parcel in) {
            return new Subtotal(in);
        }

        @Override
        public Subtotal[] newArray(int size) {
            return new Subtotal[size];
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

    public Subtotal() {
    }

    /**
     * Mirrors writeToParcel field for field; changing the order on one side only would hand each
     * field the wrong data.
     */
    protected Subtotal(Parcel in) {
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
