/*
 * Binds one product gallery image view, passing the bound ImageGalleryData's large image and
 * dominant color to ImageLoader. Each setter stores its variable, ORs in a dirty bit and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock and touches
 * only the views whose bits are set. The image's click listener is built with this binding as its
 * callback and source id 1. On a click, onItemClick copies every gallery image's large and small
 * URL from the handler, then starts FullScreenImageScrollActivity at the bound position with the
 * bound title.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ProductGalleryHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

public final class ProductImageBindingImpl extends ImageGalleryBinding implements ClickListener.ClickCallback {

    /**
     * With no included layouts and no views mapped by id, mapBindings finds the single image view
     * through its binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the flags with 0x10. The bits are 0x1 handler, 0x2 image data, 0x4
     * position, 0x8 title and 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    public ProductImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One view slot is requested, and bindings[0] becomes the gallery image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProductImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[0]);
        // Clears the tag that mapBindings used to locate the view.
        this.galleryImageView.setTag(null);
        setRootTag(root);
        // onItemClick never reads the source id, so the 1 here only needs to be consistent with
        // the listener.
        mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Bit 0x10 alone still makes the next pass attach the
                // listener and reload the image.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setGalleryHandler(ProductGalleryHandler message) {
        this.galleryHandler = message;
        synchronized (this) {
            // Bit 0x1 is in neither mask that executeBindings checks, so a new handler changes no
            // view. The handler is read only when the image is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setImageGalleryData(ImageGalleryData item) {
        this.imageGalleryData = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void setGalleryPosition(java.lang.Integer galleryPosition) {
        this.galleryPosition = galleryPosition;
        synchronized (this) {
            // Position and title are also outside every binding mask; they are read only in
            // onItemClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryPosition);
        super.requestRebind();
    }

    @Override
    public final void setGalleryTitle(String message) {
        this.galleryTitle = message;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.galleryTitle);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // marks work for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String dominantColor = null;
        com.lorvilia.mobikul.model.product.ImageGalleryData item = imageGalleryData;
        java.lang.String largeImage = null;

        // Mask 0x12 is the data bit plus the full-rebind bit. With a null item, both strings stay
        // null and loadImage receives nulls.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.dominantColor
                    dominantColor = item.getDominantColor();
                    // read item.largeImage
                    largeImage = item.getLargeImage();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind; setting a variable never reattaches
            // it.
            this.galleryImageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                ImageLoader.loadImage(this.galleryImageView, largeImage, null, dominantColor);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // localize variables for thread safety
        com.lorvilia.mobikul.handler.ProductGalleryHandler handler = galleryHandler;
        // galleryPosition
        java.lang.Integer galleryPosition = this.galleryPosition;
        // galleryTitle
        java.lang.String galleryTitle = this.galleryTitle;

        if (handler != null) {
            // The position is unboxed before the try block, so a position must be bound whenever a
            // handler is set.
            int position = galleryPosition;
            try {
                ArrayList<String> largeImages = new ArrayList<>();
                ArrayList<String> smallImages = new ArrayList<>();
                // Both URL lists follow the order of handler.galleryImages, so index i in each
                // list matches entry i of the parcelable list sent below.
                for (ImageGalleryData str : handler.galleryImages) {
                    largeImages.add(str.getLargeImage());
                    smallImages.add(str.getSmallImage());
                }

                Intent intent = new Intent(v.getContext(), FullScreenImageScrollActivity.class);
                intent.putExtra("productName", galleryTitle);
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("imageGalleryData", handler.galleryImages);
                intent.putStringArrayListExtra("smallImageGalleryData", smallImages);
                intent.putStringArrayListExtra("largeImageGalleryData", largeImages);
                v.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only when the id matches one of the four variables. A matching id paired
        // with a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.galleryHandler == variableId) {
            setGalleryHandler((ProductGalleryHandler) variable);
        } else if (com.lorvilia.mobikul.BR.imageGalleryData == variableId) {
            setImageGalleryData((ImageGalleryData) variable);
        } else if (com.lorvilia.mobikul.BR.galleryPosition == variableId) {
            setGalleryPosition((java.lang.Integer) variable);
        } else if (com.lorvilia.mobikul.BR.galleryTitle == variableId) {
            setGalleryTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
