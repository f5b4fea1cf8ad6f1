/*
 * Holds one rating line, a rating code string and a float value. It is Parcelable so it can travel
 * inside ProductReviewData's ratings list.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rating line: the rating name and its value.
 */
public class ProductRatingData implements Parcelable {

    public static final Creator<ProductRatingData> CREATOR = new Creator<ProductRatingData>() {
        @Override
        public ProductRatingData createFromParcel(Parcel in) {
            return new ProductRatingData(in);
        }

        @Override
        public ProductRatingData[] newArray(int size) {
            return new ProductRatingData[size];
        }
    };

    @SerializedName("ratingCode")
    @Expose
    private String ratingCode;
    /**
     * A float that is 0 when the key is absent, which cannot be told apart from a real rating of
     * 0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;

    public ProductRatingData() {
    }

    /**
     * Reads the string and then the float, in the order writeToParcel writes them; changing the
     * order would mix bytes across the two values.
     */
    protected ProductRatingData(Parcel in) {
        ratingCode = in.readString();
        rating = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratingCode);
        dest.writeFloat(rating);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public String getRatingCode() {
        return ratingCode;
    }

    public float getRating() {
        return rating;
    }
}
