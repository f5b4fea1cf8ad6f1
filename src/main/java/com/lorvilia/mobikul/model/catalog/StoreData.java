/*
 * Groups store views under a name for an expandable list: as a ParentListItem it hands out its
 * stores as the child rows. It is decoded by Gson and is Parcelable, with the stores written as a
 * typed list and rebuilt through Store.CREATOR.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store group with its store views. As a group row of the store list, its child items are the
 * stores.
 */
public class StoreData implements Parcelable, ParentListItem {

    public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
        @Override
        public StoreData createFromParcel(Parcel in) {
            return new StoreData(in);
        }

        @Override
        public StoreData[] newArray(int size) {
            return new StoreData[size];
        }
    };

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("stores")
    @Expose
    private List<Store> stores;

    public StoreData() {
    }

    protected StoreData(Parcel in) {
        name = in.readString();
        // createTypedArrayList reads back the list that writeTypedList wrote; a null list comes
        // back as null.
        stores = in.createTypedArrayList(Store.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(stores);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public List<Store> getStores() {
        return stores;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the same list as getStores, so each Store becomes one child row; a null list
        // from the JSON is passed on as it is.
        return stores;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }
}
