/*
 * Holds one sort choice decoded by Gson, a code and a label, and passes it between components as a
 * Parcel. The two strings are written and read back in the same order, code then label, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sort choice: code and label.
 */
public class SortingData implements Parcelable {

    public static final Creator<SortingData> CREATOR = new Creator<SortingData>() {
        @Override
        public SortingData createFromParcel(Parcel in) {
            return new SortingData(in);
        }

        @Override
        public SortingData[] newArray(int size) {
            return new SortingData[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("label")
    @Expose
    private String label;

    public SortingData() {
    }

    /**
     * Both reads follow the order of writeToParcel; swapping them would put the label into code.
     */
    protected SortingData(Parcel in) {
        code = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
