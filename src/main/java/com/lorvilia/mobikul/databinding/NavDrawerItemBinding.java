/*
 * Binds a drawer entry with no click handling that shows only the item's title. setItem() stores
 * the item, sets bit 0x1 and requests a rebind. executeBindings() copies and clears the flags
 * under the lock and rewrites the title when bit 0x1 or the full-rebind bit 0x2 is set.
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
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public final class NavDrawerItemBinding extends NavDrawerItemBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleView;
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    public NavDrawerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the row container and index 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NavDrawerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        setRootTag(root);
        // Queues a full rebind, so the title is written once even before setItem() is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings(), so this forces the title to be set.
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
            // Clearing inside the lock keeps the bit of an item set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        NavDrawerCustomerItem item = this.item;
        // With a null item the title passed on stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public void setItem(com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so nothing outside setItem() marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted. Any other id returns false.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
