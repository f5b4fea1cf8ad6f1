/*
 * Holds typed references for a review-entry layout as an abstract ViewDataBinding: three
 * TextInputLayouts and a RecyclerView stored once in final fields by the constructor. Nullable
 * review, rating and handler variables are protected and change only through the three abstract
 * setters that a subclass must implement.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.handler.SnackbarHandler;
import com.lorvilia.mobikul.model.product.CreateReviewData;

public abstract class CreateReviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.support.design.widget.TextInputLayout nicknameLayout;
    @NonNull
    public final android.support.design.widget.TextInputLayout summaryLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView ratingRecycler;
    @NonNull
    public final android.support.design.widget.TextInputLayout reviewLayout;

    // variables
    @Nullable
    protected com.lorvilia.mobikul.model.product.CreateReviewData review;
    /**
     * rating is a boxed Integer, so unlike an int it can hold null.
     */
    @Nullable
    protected java.lang.Integer rating;
    @Nullable
    protected com.lorvilia.mobikul.handler.SnackbarHandler handler;

    protected CreateReviewBinding(DataBindingComponent bindingComponent, View root, TextInputLayout nicknameLayout, TextInputLayout summaryLayout, RecyclerView ratingRecycler, TextInputLayout reviewLayout) {
        // One observable local field slot is reserved for a subclass to use.
        super(bindingComponent, root, 1);
        this.nicknameLayout = nicknameLayout;
        this.summaryLayout = summaryLayout;
        this.ratingRecycler = ratingRecycler;
        this.reviewLayout = reviewLayout;
    }

    public abstract void setReview(@Nullable CreateReviewData review);

    public abstract void setRating(@Nullable Integer rating);

    public abstract void setHandler(@Nullable SnackbarHandler snackbarHandler);
}
