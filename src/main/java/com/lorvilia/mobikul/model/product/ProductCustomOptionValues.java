/*
 * Holds one value of a custom option: type id, title, price type and default price type strings, a
 * numeric default price and its preformatted text, all read by Gson.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a select-type custom option.
 */
public class ProductCustomOptionValues {

    @SerializedName("optionTypeId")
    @Expose
    private String optionTypeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("priceType")
    @Expose
    private String priceType;
    /**
     * Kept as a separate string from priceType and stored exactly as sent.
     */
    @SerializedName("defaultPriceType")
    @Expose
    private String defaultPriceType;
    /**
     * A double that is 0.0 when absent; it is filled independently of formatedDefaultPrice.
     */
    @SerializedName("defaultPrice")
    @Expose
    private double defaultPrice;
    @SerializedName("formatedDefaultPrice")
    @Expose
    private String formatedDefaultPrice;

    public String getOptionTypeId() {
        return optionTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getDefaultPriceType() {
        return defaultPriceType;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getFormatedDefaultPrice() {
        return formatedDefaultPrice;
    }
}
