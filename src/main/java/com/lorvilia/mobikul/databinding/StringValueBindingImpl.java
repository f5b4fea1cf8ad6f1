/*
 * setValue stores the string, sets dirty bit 0x1 and requests a rebind, and executeBindings later
 * hands the string to ViewStyler. The constructor takes the root and the text view from two mapped
 * slots and queues the initial pass through invalidateAll, which uses bit 0x2. No observed fields
 * exist, so onFieldChange never reacts.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.helper.ViewStyler;

/**
 * Shows one string through ViewStyler.setFormattedText in the text view inside the root LinearLayout.
 */
public final class StringValueBindingImpl extends StringValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: value, bit 1: initial bind
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout root;
    private final TextView valueView;

    public StringValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout and slot 1 is the text view inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StringValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the initial-bind bit and replaces any pending value bit; 0x2 alone still
                // makes executeBindings apply the current value.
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
    public final void setValue(String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Setting bit 0x1 is what lets the next executeBindings pass push the new string to
            // the view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setValue during the pass sets a new bit
        // and gets another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // value
        String value = mValue;

        // 0x3 means value (0x1) or initial bind (0x2). A null value is passed to setFormattedText as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyler.setFormattedText(this.valueView, value);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.value is accepted; because of the String cast, a non-String variable with that
        // id throws ClassCastException.
        if (com.lorvilia.mobikul.BR.value == variableId) {
            setValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
