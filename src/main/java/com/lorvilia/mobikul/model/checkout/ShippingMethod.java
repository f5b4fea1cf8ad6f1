/*
 * A shipping method group made of a title and a list of ShippingMethodDetailData entries, filled
 * by Gson and passed between components as a Parcelable. The list is read from the JSON key
 * "method", and its accessors use that name too.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingMethod implements Parcelable {
    public static final Parcelable.Creator<ShippingMethod> CREATOR = new Parcelable.Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel in) {
            return new ShippingMethod(in);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The field name differs from its JSON key "method"; the list stays null when that key is
     * absent.
     */
    @Expose
    @SerializedName("method")
    private List<ShippingMethodDetailData> mShippingMethodDetailDataList = null;

    /**
     * Private, so only CREATOR and reflection-based creation such as Gson's produce instances. It
     * reads the title and then the typed list in the order writeToParcel uses, and a null list
     * comes back as null.
     */
    private ShippingMethod(Parcel in) {
        title = in.readString();
        mShippingMethodDetailDataList = in.createTypedArrayList(ShippingMethodDetailData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(mShippingMethodDetailDataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ShippingMethodDetailData> getMethod() {
        return mShippingMethodDetailDataList;
    }

    public void setMethod(List<ShippingMethodDetailData> mShippingMethodDetailDataList) {
        this.mShippingMethodDetailDataList = mShippingMethodDetailDataList;
    }
}
