/*
 * Pairs tag suggestion data with a Context; the data reference is fixed at construction, while the
 * context field is not final.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public final class TagSuggestionHolder {
    public final SuggestionTagData suggestionTagData;
    public Context context;

    public TagSuggestionHolder(Context context, SuggestionTagData suggestionTagData) {
        this.suggestionTagData = suggestionTagData;
        this.context = context;
    }
}
