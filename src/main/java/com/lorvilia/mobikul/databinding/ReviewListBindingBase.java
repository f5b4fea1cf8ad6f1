/*
 * Declares the review-list layout binding: the exposed review RecyclerView plus selected and
 * reviewList variables that subclasses store through the abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

public abstract class ReviewListBindingBase extends ViewDataBinding {

    /**
     * Returns the selected field, null until a subclass assigns it.
     */
    public final Boolean getSelected() {
        return selected;
    }

    public abstract void setSelected(Boolean selected);

    public final RecyclerView reviewRecyclerView;
    protected Boolean selected;
    protected ReviewListResponseData reviewList;
    protected ReviewListBindingBase(DataBindingComponent bindingComponent, View root,
            RecyclerView reviewRecyclerView) {
        // 1 reserves one observable local field slot for a subclass to register.
        super(bindingComponent, root, 1);
        this.reviewRecyclerView = reviewRecyclerView;
    }
    public abstract void setReviewList(ReviewListResponseData reviewList);
}
