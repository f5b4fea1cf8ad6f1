/*
 * Binds a tracking carrier layout that declares no variables. It only looks up views and hands the
 * loader, container and list to the base class, where callers use them directly. Because nothing
 * is bound, setVariable always reports false, onFieldChange never marks anything dirty and
 * executeBindings only clears the flag. The constructor still calls invalidateAll, so one pending
 * rebind exists until the framework runs executeBindings.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youclub.app.R;

public final class TrackingCarrierBinding extends TrackingCarrierBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootContainer;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // The three views are found by resource id, and the index each one gets here is its slot
        // in the bindings array passed to the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.tracking_carrier_rv, 2);
        sViewsWithIds.put(R.id.loader, 3);
    }

    public TrackingCarrierBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private TrackingCarrierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the loader, 1 the container and 2 the list, matching sViewsWithIds; index 0
        // is the root.
        super(bindingComponent, root, (android.widget.ProgressBar)bindings[3], (LinearLayout)bindings[1], (RecyclerView)bindings[2]);
        this.rootContainer = (android.widget.RelativeLayout)bindings[0];
        this.rootContainer.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, so hasPendingBindings stays true until the first
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, so clearing the flags is all a rebind does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
