/*
 * Holds one suggested search term and its count, both read by Gson as strings.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A suggested search term and its hit count.
 */
public class SuggestionTagData {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Kept as a String, so a caller that needs a number must parse it.
     */
    @SerializedName("count")
    @Expose
    private String count;

    public String getLabel() {
        return label;
    }

    public String getCount() {
        return count;
    }
}
