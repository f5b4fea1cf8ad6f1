/*
 * Binds a store row: the store's name goes into nameView, with a side arrow placed according to
 * the session language. setStore() records bit 0x1 and requests a rebind. executeBindings() takes
 * and clears the flags under the lock, rewrites the name when bit 0x1 or the full-rebind bit 0x2
 * is set, and sets the arrows only on a full rebind. No click handling or observed fields are
 * involved.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.catalog.StoreData;

public final class StoreItemBinding extends StoreItemBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the container and 1 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]
                );
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside both masks in executeBindings(), 0x2 and 0x3, so the arrows and
            // the name are all set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock keeps a store set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        StoreData store = this.store;
        String storeName = null;

        // A null store leaves the name null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (store != null) {
                storeName = store.getName();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")) {
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // For ar, the Arabic arrow goes on the left and the right is cleared. Other codes
            // clear the left and put the standard arrow on the right. The language is read only on
            // a full rebind, so a language change shows only after invalidateAll() runs again.
            TextViewBindingAdapter.setDrawableLeft(this.nameView,
                    com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(nameView, com.lorvilia.mobikul.R2.Drawable2.ic_vector_side_arrow_arabic_wrapper) : null);
            TextViewBindingAdapter.setDrawableRight(this.nameView,
                    !com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(nameView, com.lorvilia.mobikul.R2.Drawable2.ic_vector_side_arrow_wrapper) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, storeName);
        }
    }

    @Override
    public void setStore(com.lorvilia.mobikul.model.catalog.StoreData store) {
        this.store = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (com.lorvilia.mobikul.BR.store == variableId) {
            setStore((com.lorvilia.mobikul.model.catalog.StoreData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
