/*
 * Describes one review: title, details, reviewBy and reviewOn strings plus a list of
 * ProductRatingData lines. It is Parcelable, so a review and all its ratings can cross a Parcel:
 * writeToParcel writes the four strings and then the typed ratings list, and the Parcel
 * constructor reads them back in that order.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One review of the product page.
 */
public class ProductReviewData implements Parcelable {

    public static final Creator<ProductReviewData> CREATOR = new Creator<ProductReviewData>() {
        @Override
        public ProductReviewData createFromParcel(Parcel in) {
            return new ProductReviewData(in);
        }

        @Override
        public ProductReviewData[] newArray(int size) {
            return new ProductReviewData[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("reviewBy")
    @Expose
    private String reviewBy;
    @SerializedName("reviewOn")
    @Expose
    private String reviewOn;
    /**
     * Null when the JSON omits ratings.
     */
    @SerializedName("ratings")
    @Expose
    private List<ProductRatingData> ratings;

    public ProductReviewData() {
    }

    /**
     * Reads the four strings in write order: title, details, reviewBy, reviewOn. A misordered read
     * would not fail but would put one value in another's field, such as the author in the title.
     */
    protected ProductReviewData(Parcel in) {
        title = in.readString();
        details = in.readString();
        reviewBy = in.readString();
        reviewOn = in.readString();
        // Each entry is rebuilt through ProductRatingData.CREATOR; a list written as null comes
        // back null.
        ratings = in.createTypedArrayList(ProductRatingData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(reviewBy);
        dest.writeString(reviewOn);
        // Must stay after the four strings, matching the read order in the Parcel constructor.
        dest.writeTypedList(ratings);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }
}
