/*
 * Abstract base for a review layout binding; it owns the ProductReview that subclasses store in
 * setReview and read when binding their views.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.ProductReview;

public abstract class ReviewBaseBinding extends ViewDataBinding {
    protected ProductReview review;

    protected ReviewBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setReview(ProductReview Review);

}
