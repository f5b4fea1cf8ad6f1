/*
 * Binds an order details layout to one loading flag, switching between a progress bar and the
 * content container. The constructor maps the view tree into five slots, keeps the root and the
 * progress bar, and calls invalidateAll. setLoading stores the flag, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and
 * applies the two visibilities, and bit 0x2 marks a full refresh.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.youclub.app.R;

public final class OrderDetailsBinding extends OrderDetailsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id: the tab layout lands
        // in slot 3 and the view pager in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_details_tabs, 3);
        sViewsWithIds.put(R.id.order_details_view_pager, 4);
    }

    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind; the
     * constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[2];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 lies inside the 0x3 mask that
                // executeBindings checks, so the next rebind refreshes both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a setLoading that lands after this snapshot keeps its
            // own bit and is handled by the next rebind.
            mDirtyFlags = 0L;
        }
        Boolean loading = mLoading;
        long loadingDirty = dirtyFlags & 0x3L;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE;

        if (loadingDirty != 0L) {
            // safeUnbox turns a null flag into false. Example: true hides the container and leaves
            // the progress bar at 0, which is View.VISIBLE; false or null shows the container and
            // hides the progress bar.
            boolean androidDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (androidDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            loadingViewGONEViewVISIBLE = androidDatabindingViewDataBindingSafeUnboxLoading ? View.GONE : View.VISIBLE;
            if (!androidDatabindingViewDataBindingSafeUnboxLoading) {
                loadingViewVISIBLEViewGONE = View.GONE;
            }
        } else {
            loadingViewGONEViewVISIBLE = 0;
        }
        // Only a loading change or a full refresh touches the views; otherwise both visibilities
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.mboundView3.setVisibility(loadingViewVISIBLEViewGONE);
            this.container.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id here, so the loading flag can only be set through
        // setLoading.
        boolean variableSet = false;
        return variableSet;
    }
}
