/*
 * Abstract binding for a rating-form layout: it holds the RatingFormData variable for subclasses,
 * exposes the RatingBar view passed in by the subclass, and declares setRatingForm for concrete
 * bindings.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RatingBar;

import com.lorvilia.mobikul.model.product.RatingFormData;

public abstract class RatingFormBinding extends ViewDataBinding {

        protected RatingFormData ratingForm;

        public final RatingBar ratingBar;

    protected RatingFormBinding(DataBindingComponent bindingComponent, View root, RatingBar ratingBar) {
        super(bindingComponent, root, 0);
        this.ratingBar = ratingBar;
    }
    public abstract void setRatingForm(RatingFormData ratingForm);

}
