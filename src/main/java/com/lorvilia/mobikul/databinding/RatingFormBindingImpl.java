/*
 * Binds a RatingFormData in two directions: the form's name and rating value flow to the TextView
 * and RatingBar, and the rating the user picks flows back into the form through an inverse-binding
 * listener. setRatingForm marks bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock, refreshes the text and rating for either bit, and attaches the listener
 * on the full-rebind bit 0x2. The constructor maps the three tagged views and calls invalidateAll
 * to schedule the first pass.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.product.RatingFormData;

public final class RatingFormBindingImpl extends RatingFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Starts at -1 so every bit is set until the constructor's call to invalidateAll() narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout formLayout;
    private final TextView nameTv;

    public RatingFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three views, all found by tag: the form layout at 0, the name at 1 and the
        // rating bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private RatingFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RatingBar) bindings[2]
            );

        this.formLayout = (LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.nameTv = (TextView) bindings[1];
        this.nameTv.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only this full-rebind bit attaches the rating listener in executeBindings(). Replacing the form
            // data therefore does not reattach it.
            this.mDirtyFlags = 0x2L;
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
    public final void setRatingForm(RatingFormData RatingForm) {
        this.ratingForm = RatingForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps any bit set during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemRatingValue = 0;
        java.lang.String itemName = null;
        com.lorvilia.mobikul.model.product.RatingFormData ratingForm = this.ratingForm;

        // For example, after setRatingForm the flags are 0x1, so 0x1 & 0x3 is nonzero and the name
        // and rating refresh, while the listener is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ratingForm != null) {
                    // read item.ratingValue
                    itemRatingValue = ratingForm.getRatingValue();
                    // read item.name
                    itemName = ratingForm.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameTv, itemName);
            // With no form the bar is set to 0 and the name is cleared.
            RatingBarBindingAdapter.setRating(this.ratingBar, itemRatingValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, this.ratingListener);
        }
    }
    // Writes the rating chosen on the bar back into the bound form data
    private android.databinding.InverseBindingListener ratingListener = new android.databinding.InverseBindingListener(){

        @Override
        public final void onChange() {
            // The form is read when the rating changes, not when the listener was attached, so the
            // value is written into the current form; with no form the value is dropped.
            float callbackArg = com.lorvilia.mobikul.databinding.RatingFormBindingImpl.this.ratingBar.getRating();
            com.lorvilia.mobikul.model.product.RatingFormData itemValue = com.lorvilia.mobikul.databinding.RatingFormBindingImpl.this.ratingForm;

            if (itemValue != null) {
                itemValue.setRatingValue(callbackArg);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the form untouched.
        if (com.lorvilia.mobikul.BR.ratingForm == variableId) {
            setRatingForm((RatingFormData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
