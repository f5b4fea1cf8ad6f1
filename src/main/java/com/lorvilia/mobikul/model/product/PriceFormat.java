package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How the store writes a price: a pattern with %s and the number of decimals.
 */
public class PriceFormat {

    @SerializedName("pattern")
    @Expose
    private String pattern;
    @SerializedName("precision")
    @Expose
    private int precision;

    public String getPattern() {
        return pattern;
    }

    public int getPrecision() {
        return precision;
    }
}
