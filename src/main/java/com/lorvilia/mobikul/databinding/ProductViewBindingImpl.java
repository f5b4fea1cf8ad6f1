/*
 * Creates the product image viewer binding from an inflated root. mapBindings() fills a four-slot
 * array using the static id table. Slots 1–3 go to the parent's fields, and slot 0, the root
 * layout, stays here. The layout binds no data, so setVariable() returns false for every id and
 * executeBindings() just clears the flag.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.R2;

public final class ProductViewBindingImpl extends ProductViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The static block runs before any instance is built, so the table is complete when the
        // constructor calls mapBindings(); these slot numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R2.id.full_screen_product_view_pager, 1);
        sViewsWithIds.put(R2.id.small_image_btn_hsv, 2);
        sViewsWithIds.put(R2.id.small_image_container, 3);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProductViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.lorvilia.mobikul.customviews.ExtendedViewPager) bindings[1], (android.widget.HorizontalScrollView) bindings[2], (android.widget.LinearLayout) bindings[3]);
        rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is found by its tag rather than by id, and the tag is cleared once the view is
        // held.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it only keeps hasPendingBindings() true until
            // executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
