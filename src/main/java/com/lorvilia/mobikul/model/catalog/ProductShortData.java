/*
 * A short product summary (entity id, name, thumbnail string and dominant color string) that Gson
 * fills from the JSON keys named in @SerializedName. Android components can pass it to one another
 * as a Parcelable, or it can go through Java serialization. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. It extends BaseObservable for data
 * binding, but none of the setters here call notifyPropertyChanged.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductShortData extends android.databinding.BaseObservable implements Parcelable, Serializable {

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<ProductShortData> CREATOR = new Parcelable.Creator<ProductShortData>() {
        @Override
        public ProductShortData createFromParcel(Parcel in) {
            return new ProductShortData(in);
        }

        @Override
        public ProductShortData[] newArray(int size) {
            return new ProductShortData[size];
        }
    };
    @Expose
    @SerializedName("entityId")
    private int entityId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("thumbNail")
    private String thumbNail;

    @Expose
    @SerializedName("dominantColor")
    private String dominantColor;

    /**
     * Reads an int and then three strings, the exact order writeToParcel writes them; changing one
     * side without the other shifts every later field.
     */
    protected ProductShortData(Parcel in) {
        entityId = in.readInt();
        name = in.readString();
        thumbNail = in.readString();
        dominantColor = in.readString();
    }

    public ProductShortData(int entityId, String name, String thumbNail, String dominantColor) {
        this.entityId = entityId;
        this.name = name;
        this.thumbNail = thumbNail;
        this.dominantColor = dominantColor;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityId);
        dest.writeString(name);
        dest.writeString(thumbNail);
        dest.writeString(dominantColor);
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
