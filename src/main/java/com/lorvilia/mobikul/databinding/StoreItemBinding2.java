/*
 * Binds a Store to a selector row showing a letter icon and the store name, highlights the name
 * when it is the selected store, and switches the app to that store on tap. Setters write the
 * inherited handler, store and selected fields, set a bit in mDirtyFlags (1 handler, 2 store, 4
 * selected, 8 full invalidation) and request a rebind. executeBindings reads and clears the flags
 * under the lock and applies only the groups whose masks hit: 8 for the click listener, 10 for
 * icon and name, 12 for the highlight.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.StubHandler;
import com.lorvilia.mobikul.helper.LocaleHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.catalog.Store;

import java.util.Locale;

public final class StoreItemBinding2 extends StoreSelectorBaseBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mContainer;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public StoreItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the container, 1 the icon, 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 hits all three masks, so the first rebind sets the listener, icon, name and
            // highlight.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHandler(StubHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // No mask tests bit 1; the handler is read only when the row is tapped.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setStore(Store Store) {
        this.store = Store;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String storeName = null;
        Store store = this.store;
        boolean selected = this.selected;
        if ((dirtyFlags & 10L) != 0L && store != null) {
            storeName = store.getName();
        }

        if ((8L & dirtyFlags) != 0L) {
            this.mContainer.setOnClickListener(this.mClickListener);
        }

        // For a store named "default" the icon shows "D": black bold text on a white rounded
        // rectangle with corner radius 10, uppercased in the default locale.
        if ((10L & dirtyFlags) != 0L) {
            // letter icon built from the first character of the store name
            this.iconView.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().textColor(Color.BLACK).bold().toUpperCase().endConfig().buildRoundRect(String.valueOf(storeName.charAt(0)).toUpperCase(Locale.getDefault()), Color.WHITE, 10));
            TextViewBindingAdapter.setText(this.nameView, storeName);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The highlight is refreshed when the selection changes or on a full rebind,
            // independent of the store.
            ViewStyler.setHighlighted(this.nameView, selected);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onItemClick(int position, View view) {
        StubHandler handler = this.handler;
        Store store = this.store;
        // A tap does nothing without both a handler and a store, and nothing when this store's id
        // already matches the session's, so re-selecting the current store skips the restart.
        if (handler != null && store != null) {
            String storeCode = store.getCode();
            int storeId = store.getId();
            if (SessionHelper.getStoreId(view.getContext()) != storeId) {
                // Code and id are written before restartApp is called, so they are already stored
                // when it runs.
                SessionHelper.setStoreCode(view.getContext(), storeCode);
                SessionHelper.setStoreId(view.getContext(), storeId);
                // The context must be a HomeActivity, whose drawer is closed after the restart
                // call; any other context makes the cast that follows throw.
                LocaleHelper.restartApp(view.getContext());
                ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((StubHandler) variable);
        } else if (com.lorvilia.mobikul.BR.store == variableId) {
            setStore((Store) variable);
        } else if (com.lorvilia.mobikul.BR.selected == variableId) {
            // The boxed value is unboxed for setSelected, so passing null here throws.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
