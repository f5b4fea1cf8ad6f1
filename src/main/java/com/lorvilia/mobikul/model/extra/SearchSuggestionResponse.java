/*
 * Holds a search-suggestion reply: the query text plus a SuggestProductArray of suggested tags and
 * products, read by Gson on top of the BaseModel fields.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Search suggestions for the query typed.
 */
public class SearchSuggestionResponse extends BaseModel {

    private String query;
    @SerializedName("suggestProductArray")
    @Expose
    private SuggestProductArray suggestProductArray;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public SuggestProductArray getSuggestProductArray() {
        return suggestProductArray;
    }
}
