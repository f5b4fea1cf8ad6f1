/*
 * Gson model of a product's sample section: a heading, whether samples exist, and the list of
 * sample links. It only has getters, and a key missing from the JSON leaves its field at null or
 * false.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Downloadable samples of a product.
 */
public class Samples {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("hasSample")
    @Expose
    private boolean hasSample;
    @SerializedName("linkSampleData")
    @Expose
    private List<LinkSampleData> linkSampleData;

    public String getTitle() {
        return title;
    }

    public boolean isHasSample() {
        return hasSample;
    }

    public List<LinkSampleData> getLinkSampleData() {
        return linkSampleData;
    }
}
