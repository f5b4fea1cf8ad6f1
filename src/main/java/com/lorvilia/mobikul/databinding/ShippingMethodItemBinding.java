/*
 * Binds a shipping method row: the method's label becomes the radio button's text, and its price
 * fills a separate label. setMethod or setVariable stores the method, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings clears the flags under the lock and rewrites
 * both texts when either bit is present.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;

public final class ShippingMethodItemBinding extends ShippingMethodBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views come from mapBindings by index: 0 is the container, 1 the
     * radio button and 2 the price label.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView priceLabel;

    /**
     * All ones at first; the constructor's invalidateAll sets the value to 0x2 before any binding
     * runs.
     */
    private long mDirtyFlags = -1;
    public ShippingMethodItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ShippingMethodItemBinding(DataBindingComponent component, View view, Object[] data) {
        super(component, view, (LinearLayout) data[0]
                , (RadioButton) data[1]
        );
        this.container.setTag(null);
        this.priceLabel = (TextView) data[2];
        this.priceLabel.setTag(null);
        this.radioButton.setTag(null);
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
    public final void setMethod(ShippingMethodDetailData Method) {
        this.method = Method;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ShippingMethodDetailData method = this.method;

        String methodPrice = null;
        String methodLabel = null;

        // A null method leaves both strings null, which clears the radio button text and the price
        // text on the write below.
        if ((dirtyFlags & 0x3L) != 0) {

                    if(method != null) {
                        methodPrice = method.getPrice();
                        methodLabel = method.getLabel();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, methodPrice);
            TextViewBindingAdapter.setText(this.radioButton, methodLabel);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind; changes to the
        // method's contents appear only after setMethod or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.method == variableId) {
            setMethod((ShippingMethodDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
