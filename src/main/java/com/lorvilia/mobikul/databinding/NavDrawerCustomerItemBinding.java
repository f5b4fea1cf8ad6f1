/*
 * Binds a drawer customer entry whose title text carries the item's icon at its start, and makes
 * the whole row clickable. Setters store the handler or the item, set a dirty bit and request a
 * rebind. executeBindings() updates the title and icon when the item bit 0x2 or the full-rebind
 * bit 0x4 is set. A click passes the item's type to the handler's handleMenuAction(), reading both
 * values at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public final class NavDrawerCustomerItemBinding extends NavDrawerCustomerItemBaseBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    public NavDrawerCustomerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the clickable row and index 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NavDrawerCustomerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the first full rebind can attach it. onItemClick()
        // does not check the id 1.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone covers every step in executeBindings(), since both masks there include it.
            mDirtyFlags = 4;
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
            // Swapping the flags to zero under the lock keeps bits set by a setter during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavDrawerCustomerItem item = this.item;
        String itemTitle = null;
        Drawable itemIconId = null;
        // With a null item, both the title and the icon are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemIconId = item.getIconId();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.titleView, itemIconId);
            // Relative drawables exist only from API 17, so older versions use just the left slot.
            if (Build.VERSION.SDK_INT < 17) {
                TextViewBindingAdapter.setDrawableLeft(titleView, itemIconId);
            } else {
                // setCompoundDrawablesRelative() needs bounds already set, so the icon is first
                // sized to its intrinsic width and height. The top, end and bottom drawables are
                // read back and passed through unchanged.
                if (itemIconId != null) itemIconId.setBounds(0, 0, itemIconId.getIntrinsicWidth(), itemIconId.getIntrinsicHeight());
                Drawable[] titleViewCompoundDrawablesRelative = titleView.getCompoundDrawablesRelative();
                titleView.setCompoundDrawablesRelative(itemIconId, titleViewCompoundDrawablesRelative[1], titleViewCompoundDrawablesRelative[2], titleViewCompoundDrawablesRelative[3]);
            }
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public void setHandler(NavigationHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x1 is in neither mask, since only onItemClick() uses the handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int type, View view) {
        com.lorvilia.mobikul.handler.NavigationHandler handler = this.handler;
        com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem item = this.item;
        boolean handlerJavaLangObjectNull = (handler) != (null);
        boolean itemJavaLangObjectNull = (item) != (null);
        // A click does nothing while either the handler or the item is unset.
        if ((handlerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
            handler.handleMenuAction(item.getItemType());
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. The two known ids go through the setters, so their bits and
        // rebind requests happen.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((NavigationHandler) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
