/*
 * Binds a table row (a label and a rating bar) to the ChartPoint held in item, showing its label
 * as text and its value as the rating. invalidateAll sets the dirty bits under the lock and
 * requests a rebind. executeBindings reads and clears them and pushes both values whenever the
 * item or initial bit is set. setVariable accepts no variables.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model.ChartPoint;

public final class RatingItemBinding extends RatingItemBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final TableRow row;
    private final TextView label;
    private final RatingBar ratingBar;

    public RatingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by tag: 0 the row, 1 the label, 2 the rating bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.row = (TableRow) bindings[0];
        this.row.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits; it still matches the 0x3 mask, so a full
                // refresh rebinds label and rating.
                mDirtyFlags = 0x2L;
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
        // No observable fields are registered, so nothing here reacts to changes inside the item.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemLabel = null;
        float ItemValue = 0.0f;
        ChartPoint Item = this.item;

        // Example: with a null item, the label is cleared and the rating drops to 0.0; otherwise
        // both come straight from the item.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    ItemLabel = Item.label;
                    ItemValue = Item.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, ItemLabel);
            RatingBarBindingAdapter.setRating(this.ratingBar, ItemValue);
        }
    }
    // dirty flags: 0x1L item, 0x2L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so binding a variable by id never changes this row.
        boolean variableSet = false;
        return variableSet;
    }
}
