/*
 * Holds one rating criterion that Gson fills from the id, name and values keys, plus a star count
 * that the screen sets and that has no Gson annotations. It is Parcelable, so the star count
 * travels with the row between Android components. getSelectedRatingValue turns the star count
 * into the matching entry of values.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One rating row of the review form with its selectable values; ratingValue is the stars picked.
 */
public class RatingFormData implements Parcelable {

    public static final Creator<RatingFormData> CREATOR = new Creator<RatingFormData>() {
        @Override
        public RatingFormData createFromParcel(Parcel in) {
            return new RatingFormData(in);
        }

        @Override
        public RatingFormData[] newArray(int size) {
            return new RatingFormData[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("values")
    @Expose
    private List<String> values;
    private float ratingValue;

    public RatingFormData() {
    }

    /**
     * The reads follow the order writeToParcel writes in: int, string, string list, float.
     * Changing one side without the other shifts every later value.
     */
    protected RatingFormData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        values = in.createStringArrayList();
        ratingValue = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeStringList(values);
        dest.writeFloat(ratingValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }

    /**
     * The value id for the picked stars, or "" when no star is picked. One star is the first
     * value.
     */
    public String getSelectedRatingValue() {
        // The cast truncates, so 3.5 stars gives 3 and picks values.get(2), while 0.5 gives 0 and
        // falls into the empty result.
        int stars = (int) ratingValue;
        // This also covers a count above the list size, such as 6 stars against 5 values, so the
        // index below stays in range.
        if (stars <= 0 || values == null || stars > values.size()) {
            return "";
        }
        return values.get(stars - 1);
    }
}
