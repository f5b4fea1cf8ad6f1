/*
 * Describes one home-page banner, filled by Gson from the annotated JSON keys and copied across
 * Android components as a Parcelable. CREATOR passes each Parcel to the protected constructor,
 * which reads the seven fields in the order writeToParcel writes them. productId and categoryId
 * are primitives, so a banner whose JSON lacks one of them keeps 0 there.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Home banner: image url with the product or category it opens.
 */
public class BannerImage implements Parcelable {

    public static final Creator<BannerImage> CREATOR = new Creator<BannerImage>() {
        @Override
        public BannerImage createFromParcel(Parcel in) {
            return new BannerImage(in);
        }

        @Override
        public BannerImage[] newArray(int size) {
            return new BannerImage[size];
        }
    };

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * bannerType is passed through as the server sends it; this class does not interpret it or
     * choose between productId and categoryId.
     */
    @SerializedName("bannerType")
    @Expose
    private String bannerType;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public BannerImage() {
    }

    /**
     * Strings and ints alternate here exactly as in writeToParcel; a new field has to be added at
     * the same position on both sides.
     */
    protected BannerImage(Parcel in) {
        url = in.readString();
        dominantColor = in.readString();
        bannerType = in.readString();
        productId = in.readInt();
        productName = in.readString();
        categoryId = in.readInt();
        categoryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(dominantColor);
        dest.writeString(bannerType);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getBannerType() {
        return bannerType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
