/*
 * Holds one sales summary row (a name, a date and two totals, all as strings) parsed by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the four fields in the same order, and CREATOR calls that constructor to rebuild an
 * instance.
 */
package com.lorvilia.mobikulmp.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class implement parcelable instead of base model
 */
public class SalesSummary implements Parcelable {

    public static final Creator<SalesSummary> CREATOR = new Creator<SalesSummary>() {
        @Override
        public SalesSummary createFromParcel(Parcel in) {
            return new SalesSummary(in);
        }

        @Override
        public SalesSummary[] newArray(int size) {
            return new SalesSummary[size];
        }
    };
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("baseTotal")
    @Expose
    public String baseTotal;
    @SerializedName("purchaseTotal")
    @Expose
    public String purchaseTotal;

    /**
     * Reads name, date, baseTotal and purchaseTotal in the order writeToParcel writes them;
     * changing the order on one side alone puts values in the wrong fields.
     */
    protected SalesSummary(Parcel in) {
        name = in.readString();
        date = in.readString();
        baseTotal = in.readString();
        purchaseTotal = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(baseTotal);
        dest.writeString(purchaseTotal);
    }
}
