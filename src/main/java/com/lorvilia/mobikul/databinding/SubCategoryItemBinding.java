/*
 * Binds a SubCategory's name to a clickable row and, on tap, opens the catalog product screen for
 * that category and closes the home drawer. Setters store the value, set a bit in mDirtyFlags (1
 * sub-category, 2 handler, 4 full invalidation) and request a rebind; executeBindings reads and
 * clears the flags under the lock, sets the click listener on mask 4 and the name text on mask 5.
 * The handler's context and code are read only at tap time to shape the category name passed on.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ContextCode;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public final class SubCategoryItemBinding extends SubCategoryBindingBase implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mContainer;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public SubCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the container, 1 the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mName.setTag(null);
        this.setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 hits both masks, so the first rebind attaches the listener and writes the
            // name.
            this.mDirtyFlags = 4L;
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
    public void setSubCategory(SubCategory SubCategory) {
        this.mSubCategory = SubCategory;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.subCategory);
        super.requestRebind();
    }

    @Override
    public void setHandler(ContextCode handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No mask tests bit 2; the handler only matters on tap.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SubCategory subCategory = this.mSubCategory;
        String subCategoryName = null;
        // A null sub-category leaves the name null, which clears the text view.
        if ((dirtyFlags & 5L) != 0L && subCategory != null) {
            subCategoryName = subCategory.getName();
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.mContainer.setOnClickListener(this.mClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mName, subCategoryName);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onItemClick(int position, View v) {
        ContextCode contextCode = this.mHandler;
        SubCategory subCategory = this.mSubCategory;
        // Nothing happens until both a handler and a sub-category are set; the application context
        // must be a MobikulApplication for the activity-class lookup.
        if (contextCode != null && subCategory != null) {
            int subCatId = subCategory.getCategoryId();
            String categoryName = subCategory.getName();
            Intent intent = new Intent(v.getContext(), ((MobikulApplication) v.getContext().getApplicationContext()).getCatalogProductActivityClass());
            intent.putExtra("categoryId", subCatId);
            // With code 0 the localized "all" string plus a space is removed from the name, so if
            // it reads "All", "All Shoes" becomes "Shoes"; replace drops every occurrence, not
            // only a leading one. Other codes pass the name unchanged.
            intent.putExtra("categoryName", contextCode.code == 0 ? categoryName.replace(contextCode.context.getString(R.string.all) + " ", "") : categoryName);
            // The context has to be a HomeActivity, since its drawer is closed right after the
            // activity starts; another context makes that cast throw.
            v.getContext().startActivity(intent);
            ((HomeActivity) v.getContext()).binding.drawerLayout.closeDrawers();
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.subCategory == variableId) {
            setSubCategory((SubCategory) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextCode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
