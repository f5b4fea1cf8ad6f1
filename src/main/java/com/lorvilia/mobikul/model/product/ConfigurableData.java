/*
 * Carries the configurable-product data: OptionAttributes and OptionPrice lists, a prompt text,
 * and three strings that hold JSON text. Gson fills it from the reply, and because it is
 * Parcelable both lists hold Parcelable types. Each list is written with writeTypedList and read
 * back through that type's CREATOR, so the whole tree, down to each AttributeOption, crosses a
 * Parcel.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Configurable product data. images, swatchData and index are JSON texts the page parses.
 */
public class ConfigurableData implements Parcelable {

    public static final Creator<ConfigurableData> CREATOR = new Creator<ConfigurableData>() {
        @Override
        public ConfigurableData createFromParcel(Parcel in) {
            return new ConfigurableData(in);
        }

        @Override
        public ConfigurableData[] newArray(int size) {
            return new ConfigurableData[size];
        }
    };

    /**
     * Each element goes through OptionAttributes.CREATOR, which in turn carries its own
     * AttributeOption list.
     */
    @SerializedName("attributes")
    @Expose
    private List<OptionAttributes> attributes;
    @SerializedName("optionPrices")
    @Expose
    private List<OptionPrice> optionPrices;
    @SerializedName("chooseText")
    @Expose
    private String chooseText;
    /**
     * Kept as raw strings, so changes to the shape of that JSON do not affect this class; parsing
     * is left to the caller.
     */
    @SerializedName("images")
    @Expose
    private String images;
    @SerializedName("swatchData")
    @Expose
    private String swatchData;
    @SerializedName("index")
    @Expose
    private String index;

    public ConfigurableData() {
    }

    /**
     * Reads mirror writeToParcel: the two typed lists first, then the four strings. Swapping any
     * two strings, such as images and swatchData, would not fail but would silently exchange their
     * values.
     */
    protected ConfigurableData(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given a null list.
        attributes = in.createTypedArrayList(OptionAttributes.CREATOR);
        optionPrices = in.createTypedArrayList(OptionPrice.CREATOR);
        chooseText = in.readString();
        images = in.readString();
        swatchData = in.readString();
        index = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(attributes);
        dest.writeTypedList(optionPrices);
        dest.writeString(chooseText);
        dest.writeString(images);
        dest.writeString(swatchData);
        dest.writeString(index);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public List<OptionAttributes> getAttributes() {
        return attributes;
    }

    public List<OptionPrice> getOptionPrices() {
        return optionPrices;
    }

    public String getChooseText() {
        return chooseText;
    }

    public String getImages() {
        return images;
    }

    public String getSwatchData() {
        return swatchData;
    }

    public String getIndex() {
        return index;
    }
}
