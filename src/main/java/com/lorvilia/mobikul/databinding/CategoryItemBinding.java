/*
 * Binds a category row. The category name goes into arrowView, the image view loads from a URL
 * with a placeholder and a title, and a side arrow is placed according to the session language.
 * Each setter records its bit and requests a rebind. executeBindings() snapshots and clears the
 * bits under the lock, then redraws only the views whose masks are hit. No click handling is set
 * up here, and no observed field can mark the binding dirty.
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
import com.lorvilia.mobikul.model.catalog.CategoriesData;

/**
 * Dirty bits are 0x1 image URL, 0x2 image title, 0x8 category and 0x10 full rebind. The bits above
 * 0x10 are set only on the local copy in executeBindings() and are never stored.
 */
public final class CategoryItemBinding extends CategoryItemBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three views: index 0 is the container, 1 the image and 2 the text view that holds
        // both the name and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        container.setTag(null);
        imageView.setTag(null);
        arrowView.setTag(null);
        setRootTag(root);
        // A full rebind is queued at construction, so all three views are filled even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 falls inside every mask tested in executeBindings(), so this forces all views to be set.
            mDirtyFlags = 16;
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
            // Taking and clearing the flags under the lock keeps a bit set by a setter during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String imageTitle = this.imageTitle;
        com.lorvilia.mobikul.model.catalog.CategoriesData category = this.category;
        String categoryGetName = null;

        // The language is read only on a full rebind, so a language change shows only after invalidateAll()
        // runs again.
        if ((dirtyFlags & 0x10L) != 0) {
            if (com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }
        // Mask 0x18 is the category bit or full rebind. With no category the name stays null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (category != null) {
                categoryGetName = category.getName();
            }
        }
        // Mask 0x13 joins the URL bit, the title bit and full rebind. Changing either the URL or
        // the title reloads the image with both current values.
        if ((dirtyFlags & 0x13L) != 0) {
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(imageView, imageUrl, getDrawableFromResource(imageView, com.lorvilia.mobikul.R2.Drawable2.nav_category_placeholder), imageTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // For language code ar, the Arabic arrow goes on the left and the right is cleared.
            // For any other code, such as en, the left is cleared and the standard arrow goes on
            // the right, so the unused side never keeps a stale arrow.
            TextViewBindingAdapter.setDrawableLeft(this.arrowView,
                    com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(arrowView, com.lorvilia.mobikul.R2.Drawable2.ic_vector_side_arrow_arabic_wrapper) : null);
            TextViewBindingAdapter.setDrawableRight(this.arrowView,
                    !com.lorvilia.mobikul.helper.SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(arrowView, com.lorvilia.mobikul.R2.Drawable2.ic_vector_side_arrow_wrapper) : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The name shares arrowView with the arrow drawables, so the text is set here, apart
            // from them.
            TextViewBindingAdapter.setText(this.arrowView, categoryGetName);
        }
    }

    @Override
    public void setImageUrl(java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.imageTitle = title;
        // The title bit 0x2 is covered only by the image mask 0x13, so it never touches the text
        // view.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageTitle);
        super.requestRebind();
    }

    @Override
    public void setCategory(CategoriesData category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. Known ids go through the setters, so their dirty bits are set.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        } else if (com.lorvilia.mobikul.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (com.lorvilia.mobikul.BR.category == variableId) {
            setCategory((CategoriesData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
