/*
 * Wraps the list of top categories for the drawer; Gson fills it from the categoriesData key, and
 * Android copies it through a Parcel, with each entry written and read by CategoriesData, which in
 * turn parcels its SubCategory children.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The drawer category tree.
 */
public class DefaultCategoryData implements Parcelable {

    public static final Creator<DefaultCategoryData> CREATOR = new Creator<DefaultCategoryData>() {
        @Override
        public DefaultCategoryData createFromParcel(Parcel in) {
            return new DefaultCategoryData(in);
        }

        @Override
        public DefaultCategoryData[] newArray(int size) {
            return new DefaultCategoryData[size];
        }
    };

    @SerializedName("categoriesData")
    @Expose
    private ArrayList<CategoriesData> categoriesData;

    public DefaultCategoryData() {
    }

    /**
     * createTypedArrayList pairs with writeTypedList below; a null list round-trips as null, so
     * callers of getCategoriesData still need a null check.
     */
    protected DefaultCategoryData(Parcel in) {
        categoriesData = in.createTypedArrayList(CategoriesData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categoriesData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CategoriesData> getCategoriesData() {
        return categoriesData;
    }

    public void setCategoriesData(ArrayList<CategoriesData> categoriesData) {
        this.categoriesData = categoriesData;
    }
}
