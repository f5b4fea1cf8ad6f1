package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chosen option of a cart line: label and its values.
 */
public class CartOptionItem {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private List<String> value;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }
}
