/*
 * Describes one option of an attribute, with its id, label and list of product id strings. Gson
 * fills it from JSON, and it is Parcelable so it can travel inside an OptionAttributes list:
 * writeToParcel stores the fields, and the Parcel constructor reads them back in the same order.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One option of a configurable attribute and the product ids that carry it.
 */
public class AttributeOption implements Parcelable {

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel;
     * OptionAttributes passes it to createTypedArrayList.
     */
    public static final Creator<AttributeOption> CREATOR = new Creator<AttributeOption>() {
        @Override
        public AttributeOption createFromParcel(Parcel in) {
            return new AttributeOption(in);
        }

        @Override
        public AttributeOption[] newArray(int size) {
            return new AttributeOption[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("products")
    @Expose
    private List<String> products;

    /**
     * The public no-arg constructor allows plain construction alongside the protected Parcel one.
     */
    public AttributeOption() {
    }

    /**
     * Reads must follow writeToParcel exactly (id, label, products); swapping id and label would
     * not fail, since both are strings, but would exchange their values.
     */
    protected AttributeOption(Parcel in) {
        id = in.readString();
        label = in.readString();
        // A null list written by writeStringList comes back as null, so the null case survives the
        // round trip.
        products = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeStringList(products);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getProducts() {
        return products;
    }
}
