/*
 * Describes one featured category tile on the home page: its id, name, image url and dominant
 * color, filled by Gson from the annotated keys and copied between Android components through
 * CREATOR and the protected Parcel constructor.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A featured category tile of the home page.
 */
public class FeaturedCategory implements Parcelable {

    public static final Creator<FeaturedCategory> CREATOR = new Creator<FeaturedCategory>() {
        @Override
        public FeaturedCategory createFromParcel(Parcel in) {
            return new FeaturedCategory(in);
        }

        @Override
        public FeaturedCategory[] newArray(int size) {
            return new FeaturedCategory[size];
        }
    };

    /**
     * categoryId is a primitive, so a tile whose JSON lacks it gets 0.
     */
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;

    public FeaturedCategory() {
    }

    /**
     * Reads the int first and then the three strings, exactly as writeToParcel writes them; a
     * field added on one side only would misalign every read after it.
     */
    protected FeaturedCategory(Parcel in) {
        categoryId = in.readInt();
        categoryName = in.readString();
        url = in.readString();
        dominantColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeString(url);
        dest.writeString(dominantColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUrl() {
        return url;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
