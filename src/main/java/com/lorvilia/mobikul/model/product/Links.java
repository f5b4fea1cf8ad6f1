/*
 * Groups a product's downloadable links: a section title, an int linksPurchasedSeparately flag and
 * the list of LinkData rows.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Downloadable links of a product.
 */
public class Links {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * An int rather than a boolean; 0 when the key is absent from the JSON.
     */
    @SerializedName("linksPurchasedSeparately")
    @Expose
    private int linksPurchasedSeparately;
    /**
     * Null when the JSON omits linkData.
     */
    @SerializedName("linkData")
    @Expose
    private List<LinkData> linkData;

    public String getTitle() {
        return title;
    }

    public int getLinksPurchasedSeparately() {
        return linksPurchasedSeparately;
    }

    public List<LinkData> getLinkData() {
        return linkData;
    }
}
