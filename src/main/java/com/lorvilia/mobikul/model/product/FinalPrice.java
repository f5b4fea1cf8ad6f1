/*
 * Product final price, parsed by Gson from the "amount" string and read back as a Double. It
 * implements Parcelable so it can be passed in a Parcel.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalPrice implements Parcelable {

    public static final Creator<FinalPrice> CREATOR = new Creator<FinalPrice>() {
        @Override
        public FinalPrice createFromParcel(Parcel in) {
            return new FinalPrice(in);
        }

        @Override
        public FinalPrice[] newArray(int size) {
            return new FinalPrice[size];
        }
    };

    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Reads nothing from the Parcel, and writeToParcel writes nothing, so an instance rebuilt from
     * a Parcel has a null amount and getAmount returns 0.
     */
    protected FinalPrice(Parcel in) {
    }

    public Double getAmount() {
        // For example, "12.50" returns 12.5, while null or "" returns 0.0. A non-numeric string
        // such as "abc" throws NumberFormatException from Double.valueOf.
        return (amount != null && !amount.equals("")) ? Double.valueOf(amount) : 0;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
