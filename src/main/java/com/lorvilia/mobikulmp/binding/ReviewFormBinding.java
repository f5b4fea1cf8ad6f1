/*
 * Holds the views of a review form, three text input layouts and a rating bar, passed in once by a
 * subclass constructor; subclasses keep the review model and the action callback in the protected
 * fields through the two abstract setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.RatingBar;

import com.lorvilia.mobikulmp.model.ReviewModel;
import com.lorvilia.mobikulmp.seller.ActionRequestCallback;

public abstract class ReviewFormBinding extends ViewDataBinding {

    public final TextInputLayout summaryInput;
    public final TextInputLayout reviewInput;
    public final RatingBar ratingBar;
    public final TextInputLayout nicknameInput;
    protected ReviewModel review;
    protected ActionRequestCallback presenter;

    protected ReviewFormBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                TextInputLayout summaryInput,
                                TextInputLayout reviewInput,
                                RatingBar ratingBar,
                                TextInputLayout nicknameInput) {
        // One observable slot is reserved in ViewDataBinding, enough for a single observed
        // variable such as the review.
        super(bindingComponent, root, 1);
        this.summaryInput = summaryInput;
        this.reviewInput = reviewInput;
        this.ratingBar = ratingBar;
        this.nicknameInput = nicknameInput;
    }

    public abstract void setReview(ReviewModel review);

    public abstract void setPresenter(ActionRequestCallback presenter);
}
