/*
 * Implements the compare attribute row binding for a layout with no bound variables, so its only
 * work is to locate the views. The static table maps the attribute list and name view ids to slots
 * 1 and 2, and the root RelativeLayout takes slot 0. executeBindings has nothing to set and only
 * clears the dirty flags, and setVariable accepts no variable.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R2;

public final class CompareAttributeItemBindingImpl extends CompareAttributeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices read in the constructor: slot 1 is cast to
        // RecyclerView and slot 2 to TextView.
        sViewsWithIds.put(R2.Id.attribute_rv, 1);
        sViewsWithIds.put(R2.Id.attribute_name, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout root;

    public CompareAttributeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompareAttributeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit exists, since the layout has no variables.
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
            // With no variables there is nothing to apply; clearing the flags is what lets
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: every variable id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
