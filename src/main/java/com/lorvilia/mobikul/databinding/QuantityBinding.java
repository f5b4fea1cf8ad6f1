/*
 * Binds the quantity-with-dropdown row layout, which has no variables or expressions. The
 * constructor maps the root and four id-marked views, passes the four to the base class, and sets
 * the dirty-flag word the framework polls. Setting a variable is refused, and executing bindings
 * only clears the flags.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public final class QuantityBinding extends com.lorvilia.mobikul.databinding.QuantityBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the array that mapBindings returns; slot 0 is the
        // root.
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.dropdown_bundle_option_spinner, 1);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.decrement_qty_iv, 2);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.qty_et, 3);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.increment_qty_iv, 4);
    }
    private final android.widget.LinearLayout root;

    public QuantityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuantityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base-constructor order: slot 2 (decrement) comes before slot 1 (spinner), and
        // slot 4 (increment) before slot 3 (quantity field).
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after capture, leaving it free for other uses.
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with the single full-refresh bit 0x1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only clears the flags so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    // No observable fields are registered in this layout.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each bit marks a variable or expression whose bound views need refreshing.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }
}
