/*
 * Holds one label/value pair read by Gson; both are strings returned exactly as received, with no
 * parsing or formatting.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One label/value row of the additional information tab.
 */
public class AdditionalInformationData {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
