/*
 * Gson model of one field of the advanced search form: its label, input type and attribute code.
 * For a field that offers choices, options lists value and label pairs. It only has getters, and
 * any key missing from the JSON stays null.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A field of the advanced search form.
 */
public class AdvanceSearchFieldList {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("inputType")
    @Expose
    private String inputType;
    @SerializedName("attributeCode")
    @Expose
    private String attributeCode;
    @SerializedName("options")
    @Expose
    private List<AdvanceSearchFieldOption> options;

    public String getLabel() {
        return label;
    }

    public String getInputType() {
        return inputType;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public List<AdvanceSearchFieldOption> getOptions() {
        return options;
    }
}
