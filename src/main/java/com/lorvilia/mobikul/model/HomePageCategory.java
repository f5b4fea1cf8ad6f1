/*
 * Holds one home page category block that Gson reads from JSON and that Android components pass to
 * each other as a Parcelable. The parcel constructor reads id, name and the product list in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.lorvilia.mobikul.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * A home page block: a category name with its product list.
 */
public class HomePageCategory implements Parcelable {

    public static final Creator<HomePageCategory> CREATOR = new Creator<HomePageCategory>() {
        @Override
        public HomePageCategory createFromParcel(Parcel in) {
            return new HomePageCategory(in);
        }

        @Override
        public HomePageCategory[] newArray(int size) {
            return new HomePageCategory[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productList")
    @Expose
    private ArrayList<ProductData> productList;

    public HomePageCategory() {
    }

    protected HomePageCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // createTypedArrayList rebuilds each ProductData through its CREATOR; writeTypedList
        // writes a marker for a null list, so a null productList comes back as null.
        productList = in.createTypedArrayList(ProductData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(productList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ProductData> getProductList() {
        return productList;
    }
}
