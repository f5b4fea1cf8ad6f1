/*
 * Builds the comparison layout's binding from an inflated root. mapBindings() walks the view tree
 * into a five-slot array using the id table filled in the static block, and the private
 * constructor hands slots 1–4 to the parent's fields. The layout declares no variables or
 * expressions, so setVariable() rejects every id and executeBindings() only clears the dirty flag.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.R2;

public final class CompareProductsBindingImpl extends CompareProductsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root, which
        // is found by its tag; the constructor's casts depend on these numbers, so changing one
        // means changing the matching cast.
        sViewsWithIds.put(R2.id.container, 1);
        sViewsWithIds.put(R2.id.products_rv, 2);
        sViewsWithIds.put(R2.id.attributes_container, 3);
        sViewsWithIds.put(R2.id.compare_products_progress_bar, 4);
    }

    public CompareProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CompareProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[3], (android.widget.ProgressBar) bindings[4], (android.widget.LinearLayout) bindings[1], (android.support.v7.widget.RecyclerView) bindings[2]);
        rootLayout = (android.widget.RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings() true until the first
            // executeBindings() pass clears it.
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
