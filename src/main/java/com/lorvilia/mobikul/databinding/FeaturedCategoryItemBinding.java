/*
 * Binds one FeaturedCategory to a row made of an image, a name and a clickable container, and
 * opens the catalog product screen when the row is tapped. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears the bits under the lock
 * and updates only the views those bits cover. Bit 1 is the handler, bit 2 the category and bit 4
 * a full invalidation. The click path reads the handler and category at tap time, so it needs no
 * rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.EmptyHandlerTwo;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

public final class FeaturedCategoryItemBinding extends FeaturedCategoryBindingBase implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mContainer;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public FeaturedCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the container, 1 the image and 2 the name; no views are found by
        // id and no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeaturedCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mImage.setTag(null);
        this.mName.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 4 alone, which still hits the text and image mask (4 &
        // 6) and also attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setHandler(EmptyHandlerTwo handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No mask in executeBindings tests bit 1; the handler is only read when the row is
            // clicked.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setFeaturedCategory(FeaturedCategory FeaturedCategory) {
        this.mFeaturedCategory = FeaturedCategory;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock keeps a bit set by a setter on another
            // thread from being lost between the two steps.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FeaturedCategory featuredCategory = this.mFeaturedCategory;
        String dominantColor = null;
        String url = null;
        String name = null;
        // Mask 6 is the category bit or the full-invalidation bit; with a null category the views
        // are still bound, being passed a null name, url and color.
        if ((dirtyFlags & 6L) != 0L && featuredCategory != null) {
            dominantColor = featuredCategory.getDominantColor();
            name = featuredCategory.getCategoryName();
            url = featuredCategory.getUrl();
        }

        if ((dirtyFlags & 6L) != 0L) {
            ImageLoader.loadImage(this.mImage, url, null, dominantColor);
            TextViewBindingAdapter.setText(this.mName, name);
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.mContainer.setOnClickListener(this.mClickListener);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onItemClick(int position, View v) {
        EmptyHandlerTwo handler = this.mHandler;
        FeaturedCategory featuredCategory = this.mFeaturedCategory;
        // Nothing happens until both a handler and a category have been set; the application
        // context must be a MobikulApplication or the cast throws.
        if (handler != null && featuredCategory != null) {
            int categoryId = featuredCategory.getCategoryId();
            String name = featuredCategory.getCategoryName();
            Intent intent = new Intent(v.getContext(), ((MobikulApplication) v.getContext().getApplicationContext()).getCatalogProductActivityClass());
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("categoryName", name);
            v.getContext().startActivity(intent);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((EmptyHandlerTwo) variable);
        } else if (com.lorvilia.mobikul.BR.featuredCategory == variableId) {
            setFeaturedCategory((FeaturedCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
