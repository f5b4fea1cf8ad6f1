/*
 * Declares the views and the two variables, a SellerProduct and a ProductDeleter, that a seller
 * product card binding exposes. Both setters are abstract and left to the concrete binding.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikulmp.model2.SellerProduct;
import com.lorvilia.mobikulmp.seller.ProductDeleter;

public abstract class ProductCardBinding2 extends ViewDataBinding {
  
  protected SellerProduct product;
  public abstract void setProduct(SellerProduct product);
  protected ProductDeleter actions;
  public abstract void setActions(ProductDeleter actions);
  public final ImageView deleteButton;
  public final ImageView editButton;
  public final CardView cardView;
  public final ImageView thumbnail;
  protected ProductCardBinding2(DataBindingComponent bindingComponent, View root,
        ImageView deleteButton, ImageView editButton, CardView cardView, ImageView thumbnail) {
    // The 1 reserves one observable slot, which a subclass can use to watch the product for
    // property changes.
    super(bindingComponent, root, 1);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
  }
}
