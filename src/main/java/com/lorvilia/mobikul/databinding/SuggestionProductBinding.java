/*
 * Declares the abstract binding for a product suggestion row, with protected handler and product
 * variables that a subclass stores through the two setters and binds into its views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.handler.ProductSuggestionHolder;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public abstract class SuggestionProductBinding extends ViewDataBinding {
    protected ProductSuggestionHolder handler;
    protected SuggestionProductData product;

    protected SuggestionProductBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0
        );
    }

    public abstract void setHandler(ProductSuggestionHolder handler);
    public abstract void setProduct(SuggestionProductData product);
}
