/*
 * One total row of an order, as Gson reads it.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A total row of an order: code, label and display value.
 */
public class TotalItem {

    /**
     * A code for the row, kept apart from the label that is shown.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Already formatted for display, so no numeric amount is kept.
     */
    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getFormattedValue() {
        return formattedValue;
    }
}
