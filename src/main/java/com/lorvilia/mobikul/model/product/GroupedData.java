/*
 * Describes one member product of a grouped product: id, name, thumbnail, a preformatted price and
 * special price, range and availability flags and a default quantity, all read by Gson and exposed
 * only through getters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member product of a grouped product.
 */
public class GroupedData {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    /**
     * The field and key keep the spelling "foramtedPrice"; the annotation value must match the
     * JSON key exactly for Gson to fill it.
     */
    @SerializedName("foramtedPrice")
    @Expose
    private String foramtedPrice;
    @SerializedName("specialPrice")
    @Expose
    private String specialPrice;
    /**
     * Both booleans stay false when their keys are absent.
     */
    @SerializedName("isInRange")
    @Expose
    private boolean isInRange;
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    /**
     * A String here, unlike the int defaultQty of BundleOptionValue, so callers parse it before
     * doing arithmetic.
     */
    @SerializedName("defaultQty")
    @Expose
    private String defaultQty;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getForamtedPrice() {
        return foramtedPrice;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public boolean getIsInRange() {
        return isInRange;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public String getDefaultQty() {
        return defaultQty;
    }
}
