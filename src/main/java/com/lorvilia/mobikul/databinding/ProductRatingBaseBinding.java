/*
 * Abstract data-binding base for a rating row that holds the ProductRatingData variable and
 * observes no fields; ProductRatingBinding implements the setter to store it and schedule a
 * rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ProductRatingBaseBinding extends ViewDataBinding {

    // variables
    protected com.lorvilia.mobikul.model.product.ProductRatingData productRating;

    protected ProductRatingBaseBinding(DataBindingComponent bindingComponent, View root_) {
        super(bindingComponent, root_, 0);
    }
    public abstract void setProductRating(com.lorvilia.mobikul.model.product.ProductRatingData productRating);
}
