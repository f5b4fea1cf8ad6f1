/*
 * Ties the visibility of an empty-state text and a list to one nullable Boolean: true shows the
 * list and hides the text, and false or null does the opposite. Setters mark dirty bits under the
 * object's lock, and executeBindings consumes them and applies the visibilities only when selected
 * changed or a full refresh is pending.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class EmptyStateBinding extends ReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout container;

    @NonNull
    private final TextView emptyText;

    /**
     * Bit 0x1 means selected changed and 0x2 means a full refresh; the initial -1 is replaced by
     * invalidateAll during construction.
     */
    private long dirtyFlags = -1;

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The list is bindings[2] and goes to the superclass; index 0 is the container and index 1
        // is the empty text.
        super(bindingComponent, root, ((RecyclerView) bindings[2]));
        this.container = ((RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.emptyText = ((TextView) bindings[1]);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x2, which still falls inside the 0x3 mask that
            // executeBindings checks.
            dirtyFlags = 0x2L;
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
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot-and-reset under the lock lets setters keep marking bits while this pass
            // runs.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean localSelected = selected;
        int recyclerViewVisibility = 0;
        int emptyTextVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, selected=true gives emptyText 8 (GONE)
            // and the list 0 (VISIBLE).
            boolean selectedValue = ViewDataBinding.safeUnbox(localSelected);
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            emptyTextVisibility = ((selectedValue) ?
                    8 : 0);
            if (!selectedValue) {
                recyclerViewVisibility = 8;
            }
        } else {
            emptyTextVisibility = 0;
        }
        // When neither bit is set, the defaults computed above are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            emptyText.setVisibility(emptyTextVisibility);
            recyclerView.setVisibility(recyclerViewVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted by id; use setSelected instead.
        boolean variableSet = false;
        return variableSet;
    }
}
