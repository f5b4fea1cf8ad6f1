/*
 * Declares the single gallery image view and four bindable variables (handler, gallery data,
 * title, position) of a gallery item layout; a concrete subclass implements the setters to store
 * each value and update the view.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikul.handler.ProductGalleryHandler;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

public abstract class ImageGalleryBinding extends ViewDataBinding {

    public final ImageView galleryImageView;

    protected ProductGalleryHandler galleryHandler;
    protected ImageGalleryData imageGalleryData;
    protected String galleryTitle;
    protected Integer galleryPosition;

    protected ImageGalleryBinding(DataBindingComponent bindingComponent, View root, ImageView galleryImageView) {
        // The 0 is the number of observable fields the binding base class tracks, so it tracks
        // none.
        super(bindingComponent, root, 0);
        this.galleryImageView = galleryImageView;
    }

    public abstract void setGalleryHandler(ProductGalleryHandler galleryHandler);

    public abstract void setImageGalleryData(ImageGalleryData imageGalleryData);

    public abstract void setGalleryTitle(String galleryTitle);

    public abstract void setGalleryPosition(Integer galleryPosition);
}
