/*
 * Pairs a suggested product's data with a Context; both references are set once in the constructor
 * and cannot be reassigned afterwards.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public final class ProductSuggestionHolder {
    public final SuggestionProductData suggestionProductData;
    public final Context context;

    public ProductSuggestionHolder(Context context, SuggestionProductData suggestionProductData) {
        this.suggestionProductData = suggestionProductData;
        this.context = context;
    }
}
