/*
 * Declares the abstract binding for a tag suggestion row, whose protected handler and tag
 * variables a subclass stores through setHandler and setTagData and binds into its views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.handler.TagSuggestionHolder;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public abstract class SuggestionTagBinding extends ViewDataBinding {
    protected TagSuggestionHolder handler;
    protected SuggestionTagData tag;

    protected SuggestionTagBinding(DataBindingComponent bindingComponent, View root) {
        // Tracks no observable local fields.
        super(bindingComponent, root, 0
        );
    }

    public abstract void setHandler(TagSuggestionHolder handler);
    public abstract void setTagData(SuggestionTagData tag);
}
