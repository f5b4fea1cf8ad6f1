/*
 * Carries one seller's map position, name, address and image URL, filled by Gson from JSON and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * list the five fields in the same order and with the same types; a swap such as reading name
 * before lat would shift every later read and misparse the rest.
 */
package com.lorvilia.mobikul.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A seller shown on the home map: position, address and image.
 */
public class SellerLocationDatum implements Parcelable {

    public static final Creator<SellerLocationDatum> CREATOR = new Creator<SellerLocationDatum>() {
        @Override
        public SellerLocationDatum createFromParcel(Parcel in) {
            return new SellerLocationDatum(in);
        }

        @Override
        public SellerLocationDatum[] newArray(int size) {
            return new SellerLocationDatum[size];
        }
    };

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    public SellerLocationDatum() {
    }

    /**
     * The two doubles come first, then the three strings, matching writeToParcel; readString
     * returns null where writeString wrote null.
     */
    protected SellerLocationDatum(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        name = in.readString();
        address = in.readString();
        imgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(imgUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
