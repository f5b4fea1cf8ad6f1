/*
 * Binds a filter option in both directions. The option's name fills the label and its
 * selectedValue fills the edit field, and a text-change listener copies every edit back into
 * selectedValue. setOption marks bit 0x1 and a full refresh marks bit 0x2. executeBindings takes
 * and clears both under a lock, rewrites both texts on either bit, and attaches the listener only
 * on bit 0x2. Edits change the option's field without marking this binding dirty, so they cause no
 * rebind.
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

public final class FilterOptionTextBindingImpl extends FilterOptionTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final EditText valueEdit;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FilterOptionTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are three slots: the root at 0, the label at 1 and the edit field at 2. No id map
        // is given, so all three are found through their layout tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private FilterOptionTextBindingImpl(DataBindingComponent bindingComponent, View aroot, Object[] bindings) {
        super(bindingComponent, aroot
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueEdit = (EditText) bindings[2];
        this.valueEdit.setTag(null);
        this.labelText.setTag(null);
        setRootTag(aroot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 text mask and is also the only bit that attaches
                // the listener.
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
        java.lang.String optionSelectedValue = null;

        // With a null option both strings stay null, which clears the label and the edit field.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                // read option.name
                optionName = option.name;
                // read option.selectedValue
                optionSelectedValue = option.selectedValue;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set before the listener is attached, so on the first pass the initial
            // value is not written back into the option.
            TextViewBindingAdapter.setText(this.valueEdit, optionSelectedValue);
            TextViewBindingAdapter.setText(this.labelText, optionName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached once, from the constructor's full refresh. Later setOption
            // calls change the model but keep this listener, which reads mOption when it fires, so
            // edits go to whichever option is current.
            TextViewBindingAdapter.setTextWatcher(this.valueEdit, null, null, null, textWatcher);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private class ViewTextWatcherValueEditAndroidTextAttrChanged implements InverseBindingListener {

        public ViewTextWatcherValueEditAndroidTextAttrChanged() {
        }

        @Override
        public void onChange() {
            // writes the edited text back to the option
            java.lang.String valueEditGetTextToString = TextViewBindingAdapter.getTextString(valueEdit);
            // The option is read when the change happens rather than held by the listener; if no
            // option is set, the edit is dropped.
            ProductOption item = mOption;
            if (item != null) {
                item.selectedValue = valueEditGetTextToString;
            }
        }
    }
    /**
     * A single listener instance, created as the binding is built, serves every attachment.
     */
    private InverseBindingListener textWatcher = new ViewTextWatcherValueEditAndroidTextAttrChanged();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.option == variableId) {
            setOption((ProductOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
