/*
 * Binds one navigation drawer row: it shows the item's icon and title and forwards a click on the
 * row to the handler with the item's type. invalidateAll() sets the setup bit, and the next
 * executeBindings() attaches the click listener and copies the icon and title from the current
 * item. A click does nothing unless both the handler and the item are present.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public final class NavDrawerItemBinding2 extends NavDrawerItemBaseBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout clickableLayout;
    /**
     * invalidateAll() sets bit 4, and this class has no setter that adds bits 1 or 2. The item is therefore
     * read on the pass that follows invalidateAll().
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final View.OnClickListener callback;

    public NavDrawerItemBinding2(DataBindingComponent dataBindingComponent, View root) {
        // 4 tagged view slots: root, clickable layout, icon and title.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NavDrawerItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The icon and title, slots 2 and 3, become the base class's public fields.
        super(dataBindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // The only click source, so onItemClick never checks sourceId.
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4, which both masks in executeBindings() accept.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavDrawerCustomerItem item = this.item;
        String title = null;
        Drawable icon = null;
        // Mask 0x6 includes setup bit 4, so the icon and title are refreshed after invalidateAll(). A null
        // item clears both to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // item != null
            boolean treeObservableJavaLangObjectNull = (item) != (null);
            if (treeObservableJavaLangObjectNull) {
                // read item.title
                title = item.getTitle();
                // read item.iconId
                icon = item.getIconId();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The clickable inner layout receives the click, not the root.
            this.clickableLayout.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time, so later changes to them apply to the next click.
        NavigationHandler handler = this.handler;
        NavDrawerCustomerItem item = this.item;

        boolean handlerJavaLangObjectNull = (handler) != (null);

        boolean itemJavaLangObjectNull = (item) != (null);

        if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {
            // The handler receives only the item's type, not the item itself.
            handler.handleMenuAction(item.getItemType());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so a property change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted and every call returns false, so item and handler are never
        // set through setVariable.
        boolean variableSet = false;
        return variableSet;
    }
}
