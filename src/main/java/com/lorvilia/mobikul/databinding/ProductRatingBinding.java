/*
 * Binds one rating row, showing a ProductRatingData's rating code as text and its value on a
 * RatingBar. setProductRating stores the object and sets dirty bit 1, and invalidateAll sets bit
 * 2. executeBindings rewrites both views when either bit is set. The rating object is not
 * observed, so changes made inside it appear only after setProductRating or invalidateAll is
 * called again.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.model.product.ProductRatingData;

public final class ProductRatingBinding extends ProductRatingBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id-only views, so all three bound views are found by their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout container;
    private final TextView ratingCodeText;
    private final RatingBar ratingBar;
    private long dirtyFlags = -1L;

    public ProductRatingBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
    }

    private ProductRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ratingCodeText = (TextView) bindings[1];
        this.ratingCodeText.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind; the mask 3 in executeBindings covers it and the rating bit
            // 1.
            dirtyFlags = 2L;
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
    public final void setProductRating(ProductRatingData ProductRating) {
        this.productRating = ProductRating;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter running during the pass keeps its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String productRatingGetRatingCode = null;
        com.lorvilia.mobikul.model.product.ProductRatingData productRating = this.productRating;
        float productRatingGetRating = 0.0f;

        if ((dirtyFlags & 3) != 0) {


            // A null rating leaves the text null and the bar at 0.0.
            if (productRating != null) {
                // read productRating.ratingCode
                productRatingGetRatingCode = productRating.getRatingCode();
                // read productRating.rating
                productRatingGetRating = productRating.getRating();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCodeText, productRatingGetRatingCode);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRatingGetRating);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.productRating returns false, leaving the binding unchanged.
        if (com.lorvilia.mobikul.BR.productRating == variableId) {
            setProductRating((ProductRatingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
