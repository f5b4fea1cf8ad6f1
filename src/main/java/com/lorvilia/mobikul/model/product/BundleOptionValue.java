/*
 * Holds one selection of a bundle option: id, title, default quantity, an int flag for a
 * user-defined quantity and a preformatted price string, all read by Gson.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One selection of a bundle option.
 */
public class BundleOptionValue {

    @SerializedName("optionId")
    @Expose
    private String optionId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Both int fields stay 0 when their keys are missing.
     */
    @SerializedName("defaultQty")
    @Expose
    private int defaultQty;
    @SerializedName("isQtyUserDefined")
    @Expose
    private int isQtyUserDefined;
    /**
     * The annotation value must match the JSON key "formatedPrice" exactly; changing it would stop
     * Gson from filling the field.
     */
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;

    public String getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public int getDefaultQty() {
        return defaultQty;
    }

    public int getIsQtyUserDefined() {
        return isQtyUserDefined;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }
}
