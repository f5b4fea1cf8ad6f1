/*
 * Holds one value of a filter attribute, with an id, a label and a count decoded by Gson. It is
 * Parcelable so that LayeredData can write a list of these as a typed list. The Parcel constructor
 * and writeToParcel use the same order: id, label, count.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a filter attribute.
 */
public class LayeredDataOption implements Parcelable {

    public static final Creator<LayeredDataOption> CREATOR = new Creator<LayeredDataOption>() {
        @Override
        public LayeredDataOption createFromParcel(Parcel in) {
            return new LayeredDataOption(in);
        }

        @Override
        public LayeredDataOption[] newArray(int size) {
            return new LayeredDataOption[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * A primitive, so it stays 0 when the JSON has no count.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public LayeredDataOption() {
    }

    /**
     * Called by CREATOR; the three reads mirror the order of writeToParcel.
     */
    protected LayeredDataOption(Parcel in) {
        id = in.readString();
        label = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
