/*
 * Pairs a product id with a FinalPrice object read by Gson, and makes the pair Parcelable so it
 * can travel in ConfigurableData's optionPrices list.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Final price of one product of a configurable combination.
 */
public class OptionPrice implements Parcelable {

    public static final Creator<OptionPrice> CREATOR = new Creator<OptionPrice>() {
        @Override
        public OptionPrice createFromParcel(Parcel in) {
            return new OptionPrice(in);
        }

        @Override
        public OptionPrice[] newArray(int size) {
            return new OptionPrice[size];
        }
    };

    /**
     * Stored as an int, so 0 when the key is absent.
     */
    @SerializedName("product")
    @Expose
    private int product;
    @SerializedName("finalPrice")
    @Expose
    private FinalPrice finalPrice;

    public OptionPrice() {
    }

    protected OptionPrice(Parcel in) {
        product = in.readInt();
        // Passes FinalPrice's class loader so readParcelable can locate the class and its CREATOR.
        // writeParcelable stores the class name before the data, and a null finalPrice is written
        // and read back as null.
        finalPrice = in.readParcelable(FinalPrice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(product);
        // Passes the caller's flags on unchanged to the nested write.
        dest.writeParcelable(finalPrice, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getProduct() {
        return product;
    }

    public FinalPrice getFinalPrice() {
        return finalPrice;
    }
}
