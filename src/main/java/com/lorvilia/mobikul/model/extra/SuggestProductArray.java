/*
 * Groups the two lists of a suggestion reply, the tag list and the product list, each filled by
 * Gson from its own JSON key.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suggested search tags and products.
 */
public class SuggestProductArray {

    /**
     * Each list is left null when its key is missing from the JSON, so callers check for null
     * before iterating.
     */
    @SerializedName("tags")
    @Expose
    private List<SuggestionTagData> tags;
    @SerializedName("products")
    @Expose
    private List<SuggestionProductData> products;

    public List<SuggestionTagData> getTags() {
        return tags;
    }

    public List<SuggestionProductData> getProducts() {
        return products;
    }
}
