/*
 * Binds activity_notification so the progress bar follows a single Boolean loading variable.
 * setLoading, called directly or via setVariable with BR.loading, sets dirty bit 0x1 and requests
 * a rebind. invalidateAll, called once from the constructor, sets 0x2. executeBindings takes and
 * clears the bits under the lock, then applies the visibility.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;

/**
 * Generated-style binding of activity_notification. Slot 0 is the root view; the other views are found through
 * their ids.
 */
public final class RecyclerViewLoadingBinding extends RecyclerViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerViewLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, recycler_view in 1 and progress_bar in 2, matching the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerViewLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, so any pending loading bit is replaced by the full-rebind
            // bit, which the 0x3 test in executeBindings still covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            // Any other variable id returns false; a value that is not a Boolean makes the cast
            // throw.
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        // ORed so that a pending invalidation survives until the next executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    // No observed fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        // Loading (bit 0x1) or a full rebind (0x2): the progress bar is shown only while loading
        // is true; null counts as false.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setLoading(true) leaves bit 0x1 set, so the bar becomes VISIBLE. A later
            // setLoading(false) hides it with GONE, which also releases the space it took in the
            // layout.
            boolean loadingBoolean = safeUnbox(loading);
            // The check skips the visibility change if the progress_bar slot was not filled when
            // the layout was mapped.
            if (progressBar != null) {
                progressBar.setVisibility(loadingBoolean ? View.VISIBLE : View.GONE);
            }
        }
    }
}
