/*
 * Abstract data-binding base for a review row: exposes the thumbnail ImageView and holds the
 * ReviewHandler and ReviewListData variables, whose setters ReviewItemBinding implements to mark a
 * dirty bit and request a rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.handler.ReviewHandler;

public abstract class ReviewItemBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView thumbnail;
    // variables
    protected ReviewHandler handler;
    protected com.lorvilia.mobikul.model.customer.review.ReviewListData review;

    protected ReviewItemBaseBinding(DataBindingComponent bindingComponent, View root_, android.widget.ImageView thumbnail) {
        super(bindingComponent, root_, 0);
        this.thumbnail = thumbnail;
    }
    public abstract void setHandler(ReviewHandler handler);
    public abstract void setReview(com.lorvilia.mobikul.model.customer.review.ReviewListData review);
}
