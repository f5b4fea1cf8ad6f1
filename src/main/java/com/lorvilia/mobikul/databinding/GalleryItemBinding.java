/*
 * Declares the binding contract for a gallery item view. It exposes the product ImageView and
 * holds the bound ImageGalleryData, which a subclass's setImageGallery assigns, and it reserves no
 * observable slots.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikul.model.product.ImageGalleryData;

public abstract class GalleryItemBinding extends android.databinding.ViewDataBinding {
  public final ImageView productImage;
  protected ImageGalleryData mImageGallery;

  protected GalleryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      ImageView productImage) {
    super(bindingComponent, root, 0);
    this.productImage = productImage;
  }

  public abstract void setImageGallery(ImageGalleryData ImageGallery);

}
