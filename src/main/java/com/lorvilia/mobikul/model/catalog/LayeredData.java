/*
 * Holds one filter attribute that Gson decodes from the fields named in the SerializedName
 * annotations: a code, a label and a list of options. It travels between Android components as a
 * Parcel. The options list is written as a typed list and rebuilt through LayeredDataOption's own
 * CREATOR, so each element goes through that class's Parcel constructor.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A filter attribute with its options.
 */
public class LayeredData implements Parcelable {

    public static final Creator<LayeredData> CREATOR = new Creator<LayeredData>() {
        @Override
        public LayeredData createFromParcel(Parcel in) {
            return new LayeredData(in);
        }

        @Override
        public LayeredData[] newArray(int size) {
            return new LayeredData[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("options")
    @Expose
    private ArrayList<LayeredDataOption> options;

    public LayeredData() {
    }

    /**
     * The reads must match writeToParcel field for field; Parcel keeps no field names, so
     * reordering either side shifts every later value.
     */
    protected LayeredData(Parcel in) {
        code = in.readString();
        label = in.readString();
        options = in.createTypedArrayList(LayeredDataOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeTypedList(options);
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

    public ArrayList<LayeredDataOption> getOptions() {
        return options;
    }
}
