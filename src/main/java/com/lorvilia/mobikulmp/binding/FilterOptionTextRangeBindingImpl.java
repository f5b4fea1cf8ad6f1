/*
 * Binds a filter option as a from-to range. The label shows the name, the first edit field shows
 * selectedValue and the second shows defaultValue, and two text-change listeners copy each field's
 * edits back into that same option field. setOption marks bit 0x1 and a full refresh marks bit
 * 0x2. executeBindings takes and clears both under a lock, rewrites all three texts on either bit,
 * and attaches the listeners only on bit 0x2. Edits update the option without scheduling a rebind.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductOption;

public final class FilterOptionTextRangeBindingImpl extends FilterOptionTextRangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final EditText fromEdit;
    private final EditText toEdit;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FilterOptionTextRangeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are four slots, found by layout tags: the root at 0, the label at 1, the from
        // field at 2 and the to field at 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private FilterOptionTextRangeBindingImpl(DataBindingComponent bindingComponent, View aroot, Object[] bindings) {
        super(bindingComponent, aroot
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fromEdit = (EditText) bindings[2];
        this.fromEdit.setTag(null);
        this.toEdit = (EditText) bindings[3];
        this.toEdit.setTag(null);
        this.labelText.setTag(null);
        setRootTag(aroot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the 0x3 text mask and is the only bit that attaches the two
                // listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOption(ProductOption option) {
        this.mOption = option;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductOption option = mOption;

        java.lang.String optionName = null;
        java.lang.String optionDefaultValue = null;
        java.lang.String optionSelectedValue = null;

        // Example: an option with name Price, selectedValue 10 and defaultValue 50 shows Price, 10
        // and 50 after the pass. With no option, all three views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                // read option.name
                optionName = option.name;
                // read option.defaultValue
                optionDefaultValue = option.defaultValue;
                // read option.selectedValue
                optionSelectedValue = option.selectedValue;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts are written before the listeners are attached, so the first pass does not
            // echo them back into the option.
            TextViewBindingAdapter.setText(this.fromEdit, optionSelectedValue);
            TextViewBindingAdapter.setText(this.toEdit, optionDefaultValue);
            TextViewBindingAdapter.setText(this.labelText, optionName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Each field gets its own listener, so the from field only ever writes selectedValue
            // and the to field only ever writes defaultValue.
            TextViewBindingAdapter.setTextWatcher(this.fromEdit, null, null, null, fromWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toEdit, null, null, null, toWatcher);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private class ViewTextWatcherFromEditAndroidTextAttrChanged implements InverseBindingListener {

        public ViewTextWatcherFromEditAndroidTextAttrChanged() {
        }

        @Override
        public void onChange() {
            // writes the "from" text back to the option
            java.lang.String fromEditGetTextToString = TextViewBindingAdapter.getTextString(fromEdit);
            // Example: typing 15 into the from field sets selectedValue on the current option to
            // the string 15 and leaves defaultValue alone. With no option set, the edit is
            // dropped.
            ProductOption item = mOption;
            if (item != null) {
                item.selectedValue = fromEditGetTextToString;
            }
        }
    }
    private InverseBindingListener fromWatcher = new ViewTextWatcherFromEditAndroidTextAttrChanged();
    private class ViewTextWatcherToEditAndroidTextAttrChanged implements InverseBindingListener {

        public ViewTextWatcherToEditAndroidTextAttrChanged() {
        }

        @Override
        public void onChange() {
            // writes the "to" text back to the option
            java.lang.String toEditGetTextToString = TextViewBindingAdapter.getTextString(toEdit);
            // The upper bound is stored in defaultValue, so typing 80 here sets defaultValue to
            // the string 80. With no option set, the edit is dropped.
            ProductOption item = mOption;
            if (item != null) {
                item.defaultValue = toEditGetTextToString;
            }
        }
    }
    private InverseBindingListener toWatcher = new ViewTextWatcherToEditAndroidTextAttrChanged();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than option returns false.
        if (com.lorvilia.mobikul.BR.option == variableId) {
            setOption((ProductOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
