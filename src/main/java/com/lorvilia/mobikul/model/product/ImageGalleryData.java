/*
 * Holds one gallery image as small and large image strings plus a dominant colour string. It is
 * Parcelable, with reads and writes in matching order. Unlike most models here it has setters, so
 * an instance can be built or changed in code as well as filled by Gson.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product image in small and large size.
 */
public class ImageGalleryData implements Parcelable {

    /**
     * Android uses this CREATOR to rebuild instances, and arrays through newArray, from a Parcel.
     */
    public static final Creator<ImageGalleryData> CREATOR = new Creator<ImageGalleryData>() {
        @Override
        public ImageGalleryData createFromParcel(Parcel in) {
            return new ImageGalleryData(in);
        }

        @Override
        public ImageGalleryData[] newArray(int size) {
            return new ImageGalleryData[size];
        }
    };

    @SerializedName("smallImage")
    @Expose
    private String smallImage;
    @SerializedName("largeImage")
    @Expose
    private String largeImage;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;

    /**
     * The public no-arg constructor allows building an instance in code and filling it through the
     * setters.
     */
    public ImageGalleryData() {
    }

    /**
     * Reads smallImage, largeImage and dominantColor in the order writeToParcel writes them. All
     * three are strings, so a reordering would not fail but would swap values.
     */
    protected ImageGalleryData(Parcel in) {
        smallImage = in.readString();
        largeImage = in.readString();
        dominantColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smallImage);
        dest.writeString(largeImage);
        dest.writeString(dominantColor);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public String getSmallImage() {
        return smallImage;
    }

    /**
     * The setters change the object in place, so every holder of this reference sees the new
     * value.
     */
    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }
}
