/*
 * Binds one ImageGalleryData to the gallery item's image. setImageGallery stores the data, marks
 * it dirty and asks for a rebind. executeBindings later takes and clears the dirty flags under the
 * lock and hands the small image URL and the dominant color to ImageLoader. The constructor finds
 * the two views by tag and calls invalidateAll, so the first binding pass loads whatever data is
 * set by then, even none.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

/**
 * Dirty bits: 0x1 means the image data was replaced and 0x2 means a full rebind. executeBindings() tests both
 * through the 0x3 mask.
 */
public final class GalleryItemBindingImpl extends GalleryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout imageContainer;

    public GalleryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has two bound views, the container at index 0 and the image at index 1, and
        // none is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private GalleryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );

        this.imageContainer = (RelativeLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered because the base passes zero slots, so changes inside the
        // gallery data never trigger a rebind; only a new call to setImageGallery does.
        return false;
    }

    @Override
    public final void setImageGallery(ImageGalleryData ImageGallery) {
        this.mImageGallery = ImageGallery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // binding sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSmallImage = null;
        java.lang.String itemDominantColor = null;
        com.lorvilia.mobikul.model.product.ImageGalleryData item = mImageGallery;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getSmallImage()
                    itemSmallImage = item.getSmallImage();
                    // read item.getDominantColor()
                    itemDominantColor = item.getDominantColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no data both values stay null, and ImageLoader is still called with them.
            ImageLoader.loadImage(this.productImage, itemSmallImage, null, itemDominantColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.imageGallery == variableId) {
            setImageGallery((ImageGalleryData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
