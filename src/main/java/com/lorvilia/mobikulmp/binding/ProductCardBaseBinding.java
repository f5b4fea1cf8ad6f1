/*
 * Base for a product card binding that holds a DownloadableItem and a ProductClickHandler; a
 * subclass implements both setters, binds the product to views and reads both fields when the card
 * is clicked.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.DownloadableItem;
import com.lorvilia.mobikulmp.seller.ProductClickHandler;

public abstract class ProductCardBaseBinding extends ViewDataBinding {

  protected DownloadableItem product;

  protected ProductClickHandler presenter;

  protected ProductCardBaseBinding(DataBindingComponent bindingComponent, View root) {
    // No observable fields are tracked.
    super(bindingComponent, root, 0);
  }

  public abstract void setPresenter(ProductClickHandler Presenter);
  public abstract void setProduct(DownloadableItem Product);

}
