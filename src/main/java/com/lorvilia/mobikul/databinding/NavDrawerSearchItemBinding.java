/*
 * Binds a drawer search entry: an icon from the item's drawable id, the item's name with a side
 * arrow placed according to the session language, and a click on the row. Setters store the item
 * or handler, set a bit and request a rebind. executeBindings() fills the icon and name when the
 * item bit 0x2 or the full-rebind bit 0x4 is set, and attaches the listener and arrows only on a
 * full rebind. A click opens a search screen chosen by the item's type, then closes the drawers.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SearchTermsActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

public final class NavDrawerSearchItemBinding extends NavDrawerSearchItemBaseBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    public NavDrawerSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three views: index 0 is the clickable row, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NavDrawerSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Made before invalidateAll() so the first full rebind can attach it. onItemClick() does
        // not check the id 1.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both 0x4 and 0x6, so this sets every view in executeBindings().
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
    public void setSearchItem(NavDrawerStartSearchMenuData searchItem) {
        this.searchItem = searchItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.item);
        super.requestRebind();
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.handler.ContextProvider handler) {
        // The handler is read only at click time, so this bit changes no view.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags together under the lock keeps the bit of a setter that
            // runs during this pass for the next one.
            mDirtyFlags = 0;
        }
        NavDrawerStartSearchMenuData searchItem = this.searchItem;
        int searchItemDrawableId = 0;
        String searchItemName = null;

        // Mask 0x6 is the item bit 0x2 or full rebind. With a null item the name stays null and
        // the drawable id stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (searchItem != null) {
                searchItemName = searchItem.getName();
                searchItemDrawableId = searchItem.getDrawableId();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The language is read only on a full rebind, so a language change needs invalidateAll() to run
            // again.
            if (com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
            // For ar, the Arabic arrow sits on the left and the right is cleared. Any other code
            // puts the standard arrow on the right and clears the left.
            TextViewBindingAdapter.setDrawableLeft(this.titleView,
                    com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(titleView, com.lorvilia.mobikul.R2.Drawable2.ic_vector_side_arrow_arabic_wrapper) : null);
            TextViewBindingAdapter.setDrawableRight(this.titleView,
                    !com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(titleView, com.lorvilia.mobikul.R2.Drawable2.ic_vector_side_arrow_wrapper) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon and the name are set together whenever the item bit or a full rebind is
            // seen.
            iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), searchItemDrawableId));
            TextViewBindingAdapter.setText(this.titleView, searchItemName);
        }
    }

    @Override
    public void onItemClick(int type, View view) {
        com.lorvilia.mobikul.handler.ContextProvider handler = this.handler;
        com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData searchItem = this.searchItem;
        boolean handlerJavaLangObjectNull = (handler) != (null);
        boolean searchItemJavaLangObjectNull = (searchItem) != (null);
        // Nothing happens unless both the handler and the search item are set. Closing the drawers
        // casts the clicked view's context to HomeActivity, so the row must sit inside that
        // activity.
        if ((handlerJavaLangObjectNull) && (searchItemJavaLangObjectNull)) {
            int searchItemType = searchItem.getType();
            // Type 0 opens search terms and type 1 opens advanced search. Any other type starts no
            // activity but still closes the drawers.
            if (searchItemType == (0)) {
                Intent intent = new Intent(handler.context, SearchTermsActivity.class);
                handler.context.startActivity(intent);
            } else if (searchItemType == (1)){
                Intent intent = new Intent(handler.context, AdvanceSearchActivity.class);
                handler.context.startActivity(intent);
            }

            ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, since no variable id is accepted here. The item and handler can be
        // set only by calling setSearchItem() and setHandler() directly.
        boolean variableSet = false;
        return variableSet;
    }
}
