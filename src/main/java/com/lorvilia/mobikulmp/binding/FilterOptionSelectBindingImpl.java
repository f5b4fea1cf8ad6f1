/*
 * Writes a filter option's name into the label of a spinner row. setOption stores the option, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under a lock and writes the name when either bit is set. The spinner is only picked out
 * and passed to the base class; nothing here fills it.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductOption;
import com.youclub.app.R;

public final class FilterOptionSelectBindingImpl extends FilterOptionSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;


    static {
        sIncludes = null;
        // The spinner is found by its id and placed at index 2, while the root and the label take
        // indexes 0 and 1 of the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_spinner, 2);
    }

    public FilterOptionSelectBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private FilterOptionSelectBindingImpl(DataBindingComponent bindingComponent, View aroot, Object[] bindings) {
        super(bindingComponent, aroot
            , (TextView) bindings[1]
            , (Spinner) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and label tags are cleared; the spinner, which is located by id, keeps its
        // own tag.
        this.labelText.setTag(null);
        setRootTag(aroot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone falls inside the 0x3 mask, so a full pass
                // rewrites the label.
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

        // Example: after setOption the flags are 0x1, and 0x1 & 0x3 = 0x1, so the label is
        // rewritten. With a null option the label is blanked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                // read option.name
                optionName = option.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, optionName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the option variable belongs to this row; any other id returns false.
        if (com.lorvilia.mobikul.BR.option == variableId) {
            setOption((ProductOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
