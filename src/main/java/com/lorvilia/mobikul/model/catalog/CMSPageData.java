/*
 * Holds the id and title of one CMS page for the home menu, set by Gson from the annotated keys
 * and rebuilt from a Parcel via CREATOR. The protected constructor reads id then title, the same
 * order writeToParcel writes them.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A CMS page entry of the home menu.
 */
public class CMSPageData implements Parcelable {

    public static final Creator<CMSPageData> CREATOR = new Creator<CMSPageData>() {
        @Override
        public CMSPageData createFromParcel(Parcel in) {
            return new CMSPageData(in);
        }

        @Override
        public CMSPageData[] newArray(int size) {
            return new CMSPageData[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;

    public CMSPageData() {
    }

    /**
     * The int is read before the string to match writeToParcel; swapping either side alone breaks
     * the round trip.
     */
    protected CMSPageData(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
