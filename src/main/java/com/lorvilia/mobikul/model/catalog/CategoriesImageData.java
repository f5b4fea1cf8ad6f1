/*
 * Links a category id to its thumbnail image and dominant color; Gson fills it from the annotated
 * keys, and CREATOR rebuilds it from a Parcel through the protected constructor. The id field is
 * the only key this class offers for matching a thumbnail to its category.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Thumbnail of a category, matched by id.
 */
public class CategoriesImageData implements Parcelable {

    public static final Creator<CategoriesImageData> CREATOR = new Creator<CategoriesImageData>() {
        @Override
        public CategoriesImageData createFromParcel(Parcel in) {
            return new CategoriesImageData(in);
        }

        @Override
        public CategoriesImageData[] newArray(int size) {
            return new CategoriesImageData[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("thumbnailDominantColor")
    @Expose
    private String thumbnailDominantColor;

    public CategoriesImageData() {
    }

    /**
     * Reads the int, then both strings, in the order writeToParcel writes them; the two sides must
     * change together.
     */
    protected CategoriesImageData(Parcel in) {
        id = in.readInt();
        thumbnail = in.readString();
        thumbnailDominantColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(thumbnail);
        dest.writeString(thumbnailDominantColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailDominantColor() {
        return thumbnailDominantColor;
    }
}
