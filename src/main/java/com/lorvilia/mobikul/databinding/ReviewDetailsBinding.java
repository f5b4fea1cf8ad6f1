/*
 * Binds a review detail screen to a ReviewDetailsResponseData model: name, product image, date,
 * review text, rating and a progress bar, plus a tap on the product image that opens the product
 * page. Setters and model notifications OR bits into mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the lock before writing views. Bit 0x1 means
 * new or changed review data, 0x2 a new handler, and 0x4 the full refresh from invalidateAll that
 * also attaches the image's click listener.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ReviewDetailsHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

public final class ReviewDetailsBinding extends ShimmerReviewBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 of the 9-entry array from mapBindings are found by id and passed to the base
     * class as its shimmer layout and review list; slots 0 to 6 are the views written here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_iv, 7);
        sViewsWithIds.put(R.id.rating_data_rv, 8);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    private final TextView nameTextView;
    private final ImageView productImageView;
    private final TextView reviewDateTextView;
    private final TextView reviewDetailTextView;
    private final RatingBar ratingBar;
    private final ProgressBar progressBar;
    private final View.OnClickListener productClickCallback;

    public ReviewDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReviewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , ((ShimmerFrameLayout) bindings[7])
            , ((RecyclerView) bindings[8])
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (TextView) bindings[1];
        this.nameTextView.setTag(null);
        this.productImageView = (ImageView) bindings[2];
        this.productImageView.setTag(null);
        this.reviewDateTextView = (TextView) bindings[3];
        this.reviewDateTextView.setTag(null);
        this.reviewDetailTextView = (TextView) bindings[4];
        this.reviewDetailTextView.setTag(null);
        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // onItemClick has a single action and does not check source id 1; the listener is attached
        // on the first full-refresh pass.
        productClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes executeBindings write every view, because its 0x5 mask includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setHandler(ReviewDetailsHandler handler) {
        // The handler is only tested for null in onItemClick, so bit 0x2 starts a pass that writes
        // no view.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setReviewDetails(ReviewDetailsResponseData reviewDetails) {
        // Observable slot 0; property changes reported for it come through onFieldChange().
        updateRegistration(0, reviewDetails);
        this.reviewDetails = reviewDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; other slots return false, meaning no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem(fieldId);
    }

    private boolean onChangeItem(int fieldId) {
        // BR._all on the review data marks it dirty; every other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are swapped out under the lock so changes made during the pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewDetailsResponseData reviewDetails = this.reviewDetails;
        long reviewDetailsDirty = dirtyFlags & 0x5L;
        int progressVisibility = 0;
        String reviewDetailsImage;
        String reviewDetailsDominantColor;
        String reviewDetailsReviewDetail;
        String reviewDetailsName;
        String reviewDetailsReviewDate;
        float reviewDetailsRating;
        if (reviewDetailsDirty != 0L) {
            // With no data every text is set to null and the rating to 0.0.
            if (reviewDetails != null) {
                reviewDetailsImage = reviewDetails.getImage();
                reviewDetailsDominantColor = reviewDetails.getDominantColor();
                reviewDetailsReviewDetail = reviewDetails.getReviewDetail();
                reviewDetailsName = reviewDetails.getName();
                reviewDetailsReviewDate = reviewDetails.getReviewDate();
                reviewDetailsRating = reviewDetails.getRating();
            } else {
                reviewDetailsImage = null;
                reviewDetailsDominantColor = null;
                reviewDetailsReviewDetail = null;
                reviewDetailsName = null;
                reviewDetailsReviewDate = null;
                reviewDetailsRating = 0.0F;
            }
            // progress stays visible until the review details arrive
            boolean reviewDetailsMissing = reviewDetails == null;
            if (reviewDetailsDirty != 0L) {
                if (reviewDetailsMissing) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A full-refresh pass with null data keeps 0 (VISIBLE); any non-null data, even with
            // empty fields, gives 8 (GONE).
            if (!reviewDetailsMissing) {
                progressVisibility = 8;
            }
        } else {
            reviewDetailsReviewDate = null;
            reviewDetailsImage = null;
            reviewDetailsDominantColor = null;
            reviewDetailsReviewDetail = null;
            reviewDetailsName = null;
            reviewDetailsRating = 0.0F;
        }
        // The six data views are written together on a data change or a full refresh; the image
        // loader also gets the dominant color.
        if ((0x5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameTextView, reviewDetailsName);
            ImageLoader.loadImage(this.productImageView, reviewDetailsImage, null, reviewDetailsDominantColor);
            TextViewBindingAdapter.setText(this.reviewDateTextView, reviewDetailsReviewDate);
            TextViewBindingAdapter.setText(this.reviewDetailTextView, reviewDetailsReviewDetail);
            RatingBarBindingAdapter.setRating(this.ratingBar, reviewDetailsRating);
            this.progressBar.setVisibility(progressVisibility);
        }
        // The listener is attached only on a full refresh, not on every data change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.productImageView.setOnClickListener(productClickCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ReviewDetailsHandler handler = this.handler;
        ReviewDetailsResponseData reviewDetails = this.reviewDetails;
        // A handler and review data must both be set, but only the data is used: the product
        // activity starts from the tapped view's context with the product id and name as the
        // extras productId and productName.
        if (handler != null && reviewDetails != null) {
            int productId = reviewDetails.getProductId();
            String productName = reviewDetails.getName();
            Intent intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("productName", productName);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than handler and reviewDetails.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ReviewDetailsHandler) variable);
        } else if (com.lorvilia.mobikul.BR.reviewDetails == variableId) {
            setReviewDetails((ReviewDetailsResponseData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
