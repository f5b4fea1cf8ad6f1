/*
 * Binds a clear-filter row by pushing a string variable into its label, while the image view is
 * exposed through TextImageBinding. setText or setVariable stores the string, sets bit 0x1 and
 * schedules a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the instance lock, then writes the label if either bit was set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;

public final class ClearFilterBinding extends TextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image's view id to slot 2 of the array that mapBindings returns, and the private
     * constructor casts that slot to ImageView for the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_filter_iv, 2);
    }

    // views
    private final LinearLayout container;
    private final TextView label;

    /**
     * Every bit starts set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;
    public ClearFilterBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ClearFilterBinding(DataBindingComponent component, View view, Object[] data) {
        super(component, view, (ImageView) data[2]
        );
        this.container = (LinearLayout) data[0];
        this.container.setTag(null);
        this.label = (TextView) data[1];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String text = this.text;

        // 0x3 covers both bits: the flags are 0x1 after setText and 0x2 after invalidateAll, and
        // either one ANDed with 0x3 is nonzero, so the label receives the text, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.text is accepted and any other id returns false with nothing changed; a value
        // that is not a String throws ClassCastException at the cast.
        if (com.lorvilia.mobikul.BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
