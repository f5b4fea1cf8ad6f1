/*
 * Shows one ProductReviewData as four texts: its title, reviewOn, reviewBy and details values.
 * setReview marks bit 0x2 and requests a rebind. executeBindings takes and clears the bits under
 * the lock and, when the review bit or the full-rebind bit is set, reads the four values and
 * writes them to their TextViews. The rating RecyclerView is found and exposed but never filled
 * here.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.product.ProductReviewData;

public final class ReviewListBindingImpl extends ReviewListBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the RecyclerView is found by id, at index 5; the container and the four texts are
        // found by tag at indices 0 to 4.
        viewIdMap.put(R.id.rating_data_rv, 5);
    }
    // views
    private final LinearLayout reviewContainer;
    private final TextView titleTv;
    private final TextView reviewOnTv;
    private final TextView reviewByTv;
    private final TextView detailsTv;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ReviewListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ReviewListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            );

        this.reviewContainer = (LinearLayout) bindings[0];
        this.reviewContainer.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.reviewOnTv = (TextView) bindings[2];
        this.reviewOnTv.setTag(null);
        this.reviewByTv = (TextView) bindings[3];
        this.reviewByTv.setTag(null);
        this.detailsTv = (TextView) bindings[4];
        this.detailsTv.setTag(null);
        setRootTag(root);

        // Called after all view fields are assigned, so the first pass can write to each text
        // view.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit. Together with the review bit it makes up the 0x6 mask tested in
            // executeBindings().
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setReview(ProductReviewData Review) {
        this.mReview = Review;
        synchronized(this) {
            // The review uses bit 0x2. Changing it would require changing the 0x6 masks in executeBindings()
            // too.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReviewBy = null;
        java.lang.String itemReviewOn = null;
        java.lang.String itemDetails = null;
        com.lorvilia.mobikul.model.product.ProductReviewData item = mReview;
        java.lang.String itemTitle = null;

        // For example, setReview leaves 0x2, and 0x2 & 0x6 is nonzero, so the texts are read;
        // after invalidateAll, 0x4 does the same.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null review all four texts stay null, and the views are cleared.
                if (item != null) {
                    // read item.getReviewBy()
                    itemReviewBy = item.getReviewBy();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getReviewOn()
                    itemReviewOn = item.getReviewOn();
                    // read item.getDetails()
                    itemDetails = item.getDetails();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(titleTv, itemTitle);
            TextViewBindingAdapter.setText(reviewOnTv, itemReviewOn);
            TextViewBindingAdapter.setText(reviewByTv, itemReviewBy);
            TextViewBindingAdapter.setText(detailsTv, itemDetails);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false without touching the review.
        if (com.lorvilia.mobikul.BR.review == variableId) {
            setReview((ProductReviewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
