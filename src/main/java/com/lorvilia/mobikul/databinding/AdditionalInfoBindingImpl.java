/*
 * Binds one AdditionalInformationData to a table row by writing its label and value into two
 * TextViews. setInfo stores the data and marks bit 0x1 dirty, and invalidateAll marks bit 0x2.
 * executeBindings then snapshots and clears those bits, and reads the data only when either bit is
 * set. The setters and the binding pass share mDirtyFlags under the object's lock.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

public final class AdditionalInfoBindingImpl extends AdditionalInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;

    private final TableRow rootRow;

    private final TextView labelView;

    private final TextView valueView;
    /**
     * Bit 0x1 means the info variable changed and 0x2 means a full rebind. The constructor's
     * invalidateAll() replaces this -1 with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public AdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the layout's binding tags: slot 0 is the row,
        // 1 the label view and 2 the value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.rootRow = (TableRow) views[0];
        this.rootRow.setTag(null);
        this.labelView = (TextView) views[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) views[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setInfo(AdditionalInformationData info) {
        this.additionalInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdditionalInformationData additionalInfo = this.additionalInfo;
        java.lang.String additionalInfoLabel = null;
        java.lang.String additionalInfoValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null info leaves both strings null, so both views are given null text.
            if (additionalInfo != null) {
                additionalInfoLabel = additionalInfo.getLabel();
                additionalInfoValue = additionalInfo.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(labelView, additionalInfoLabel);
            TextViewBindingAdapter.setText(valueView, additionalInfoValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the info variable id is accepted; any other id returns false so the caller knows it
        // was not handled.
        if (com.lorvilia.mobikul.BR.info == variableId) {
            setInfo((AdditionalInformationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
