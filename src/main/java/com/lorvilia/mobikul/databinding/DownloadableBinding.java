/*
 * Data binding for a layout with a content RelativeLayout, a progress bar and a RecyclerView,
 * where only the loading variable drives a view. Bits in mDirtyFlags record what changed:
 * setLoading sets 0x2, invalidateAll sets 0x4, and an address change on observed field 0 sets 0x1.
 * executeBindings copies and clears the flags under the lock, then updates the progress bar when
 * 0x2 or 0x4 was set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;

/**
 * The type Downloadable binding.
 */
public final class DownloadableBinding extends HomeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 2 of the bindings array is the RecyclerView, found by this id. The constructor
        // reads index 0 as the content layout and index 1 as the progress bar.
        sViewsWithIds.put(R.id.my_downloadable_rv, 2);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ProgressBar progressBar;

    /**
     * Instantiates a new Downloadable binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public DownloadableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DownloadableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout)bindings[0], (RecyclerView)bindings[2]);
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar)bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * InvalidateAll.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets loading.
     *
     * @param loading the loading
     */
    @Override
    public final void setLoading(@Nullable Boolean loading) {
        // The value is stored before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField(fieldId);
        }
        return false;
    }

    /**
     * On change field boolean.
     *
     * @param fieldId the field id
     * @return the boolean
     */
    private boolean onChangeField(int fieldId) {
        switch (fieldId) {
            case BR.address :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;

        int loadingViewVISIBLEViewGONE = 0;

        // Mask 0x6 covers setLoading (0x2) and invalidateAll (0x4). After setLoading(true) the
        // flags are 0x2, loading unboxes to true and the bar becomes VISIBLE. A null loading
        // unboxes to false and gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // read loading
            boolean loadingUnboxed = safeUnbox(loading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

                    // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = loadingUnboxed ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so this always returns false; loading changes only
        // through setLoading.
        boolean variableSet = false;
        return variableSet;
    }
}
