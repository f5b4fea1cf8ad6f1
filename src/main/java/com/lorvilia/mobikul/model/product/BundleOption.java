/*
 * Describes one option of a bundle product: id, title, type, a required flag and its
 * BundleOptionValue selections, all read by Gson and exposed only through getters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An option of a bundle product with its selections.
 */
public class BundleOption {

    @SerializedName("optionId")
    @Expose
    private int optionId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * An int, not a boolean; nothing here limits its values, and an absent key gives 0.
     */
    @SerializedName("required")
    @Expose
    private int required;
    /**
     * Null when the JSON has no optionValues.
     */
    @SerializedName("optionValues")
    @Expose
    private List<BundleOptionValue> optionValues;

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getRequired() {
        return required;
    }

    public List<BundleOptionValue> getOptionValues() {
        return optionValues;
    }
}
