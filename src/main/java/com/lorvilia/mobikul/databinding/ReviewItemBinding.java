/*
 * Binds one customer review row, filling product name, date, formatted details, star rating and
 * thumbnail from a ReviewListData, and opens ReviewActivity for that review when the row is
 * tapped. setReview sets dirty bit 2 and setHandler bit 1. invalidateAll sets bit 4, which
 * attaches the click listener and also refreshes the review views. executeBindings applies only
 * the groups whose bits are set, and onItemClick reads the handler and review at tap time, so the
 * handler matters only when a tap arrives.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.ReviewActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ReviewHandler;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;

public final class ReviewItemBinding extends ReviewItemBaseBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id-only views, so all six bound views are located by binding tag.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout reviewContainer;
    private final TextView productNameText;
    private final TextView dateText;
    private final TextView detailsText;
    private final RatingBar ratingBar;
    private final View.OnClickListener clickListener;
    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, includes, viewsWithIds));
    }

    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thumbnail at index 2 is handed to the base class, which keeps it as a public field.
        super(bindingComponent, root, (android.widget.ImageView) bindings[2]
        );
        this.reviewContainer = (LinearLayout) bindings[0];
        this.reviewContainer.setTag(null);
        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.detailsText = (TextView) bindings[4];
        this.detailsText.setTag(null);
        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        // Clears the tag on the base-class thumbnail too, after super has stored it.
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone makes both blocks in executeBindings run.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(ReviewHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // No block in executeBindings tests bit 1; the handler is used only in onItemClick.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setReview(ReviewListData Review) {
        this.review = Review;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The review is not registered for observation, so edits inside it need setReview or
        // invalidateAll to appear.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so setters running during the pass keep their bits
            // for the next one.
            this.dirtyFlags = 0L;
        }
        java.lang.String reviewGetProName = null;
        java.lang.String reviewGetDominantColor = null;
        java.lang.String reviewGetDetails = null;
        java.lang.String reviewGetDate = null;
        java.lang.String reviewGetThumbNail = null;
        com.lorvilia.mobikul.model.customer.review.ReviewListData review = this.review;
        float reviewRating = 0.0f;

        // Mask 6 is the review bit (2) or the full-rebind bit (4); a null review leaves every text
        // null and the rating at 0.0.
        if ((dirtyFlags & 6) != 0) {


            if (review != null) {
                // read review.proName
                reviewGetProName = review.getProName();
                // read review.dominantColor
                reviewGetDominantColor = review.getDominantColor();
                // read review.details
                reviewGetDetails = review.getDetails();
                // read review.date
                reviewGetDate = review.getDate();
                // read review.thumbNail
                reviewGetThumbNail = review.getThumbNail();
                // read review.rating
                reviewRating = review.getRating();
            }
        }
        // The listener does not depend on the variables, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {

            this.reviewContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, reviewGetProName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, reviewGetDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, reviewGetDetails);
            // Runs after the plain setText on the same view, so whatever it applies to detailsText
            // comes last.
            com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(this.detailsText, reviewGetDetails);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRating);
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.thumbnail, reviewGetThumbNail, null, reviewGetDominantColor);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        ReviewHandler Handler = this.handler;
        // handler != null
        boolean homePageDataItemReviewListCountJavaLangObjectNull = false;
        // review
        com.lorvilia.mobikul.model.customer.review.ReviewListData review = this.review;
        // review.id
        int reviewId = 0;
        android.content.Intent IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewReviewActivityityClass = null;


        // Needs both handler and review; with either null the tap does nothing.
        homePageDataItemReviewListCountJavaLangObjectNull = (Handler) != (null);
        if (homePageDataItemReviewListCountJavaLangObjectNull) {
            if (review != null) {
                // read review.id

                reviewId = review.getId();


                // Starts ReviewActivity from the tapped view's context with the review id under
                // the key reviewId.
                IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewReviewActivityityClass = new Intent(callbackArg_0.getContext(), ReviewActivity.class);
                IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewReviewActivityityClass.putExtra("reviewId", reviewId);
                callbackArg_0.getContext().startActivity(IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewReviewActivityityClass);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps BR.handler and BR.review to their setters; any other id returns false.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ReviewHandler) variable);
        } else if (com.lorvilia.mobikul.BR.review == variableId) {
            setReview((ReviewListData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
