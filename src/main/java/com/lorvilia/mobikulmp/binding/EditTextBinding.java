/*
 * Keeps one EditText in two-way sync with the String value held by ValueBinding. setValue stores
 * the string, marks dirty bit 1 and requests a rebind. executeBindings then writes the text into
 * the field, and on its first pass (bit 2) it installs a watcher that feeds each edit back through
 * setValue.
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

public final class EditTextBinding extends ValueBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final EditText editText;
    /**
     * Each edit calls setValue, which schedules a rebind that writes the same text back into the
     * field.
     */
    private InverseBindingListener valueListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            String text = TextViewBindingAdapter.getTextString(editText);
            EditTextBinding binding = EditTextBinding.this;
            if(binding != null)
            {
                binding.setValue(text);
            }
        }
    };

    private long mDirtyFlags;
    
    private EditTextBinding(DataBindingComponent bindingComponent, View view, Object views[])
    {
        super(bindingComponent, view);
        // Starts with every bit set; invalidateAll at the end narrows this to the first-binding
        // bit 2.
        mDirtyFlags = -1L;
        container = (LinearLayout)views[0];
        container.setTag(null);
        editText = (EditText)views[1];
        editText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public EditTextBinding(DataBindingComponent bindingComponent, View view)
    {
        // Two view slots, the LinearLayout root and the EditText; sViewsWithIds is null because no
        // view is referenced by id alone.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void setValue(String mValue)
    {
        this.value = mValue;
        synchronized(this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized(this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String tValue = value;
        // Mask 3 covers the value bit and the first-binding bit, so the initial pass writes the
        // current value, even when it is null.
        if((l & 3L) != 0L)
        {
            TextViewBindingAdapter.setText(editText, tValue);
        }
        if((l & 2L) != 0L)
        {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, valueListener);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int j)
    {
        // With no observed local fields (ValueBinding passes zero), this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the value variable is accepted; any other id returns false.
        if (com.lorvilia.mobikul.BR.value == variableId) {
            setValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
