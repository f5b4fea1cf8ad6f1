/*
 * Holds one row of a product comparison as Gson reads it from JSON: an attribute label and a list
 * of value strings, which can only be read through the getters.
 */
package com.lorvilia.mobikul.model.compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One compared attribute with a value per product.
 */
public class CompareAttributeData {

    @SerializedName("attributeName")
    @Expose
    private String attributeName;
    @SerializedName("value")
    @Expose
    private ArrayList<String> value;

    public String getAttributeName() {
        return attributeName;
    }

    public ArrayList<String> getValue() {
        return value;
    }
}
