/*
 * Declares the product card binding. Public fields expose the card's views, including the price
 * texts, the shimmer and the view-all button. The three protected fields hold the rounded-corner
 * flag, the product and the click handler, which the subclass setters assign and its
 * executeBindings and click callback read.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductCardBinding2 extends android.databinding.ViewDataBinding {
  public final TextView labelApartirTv;
  public final RelativeLayout backgroundLayout;
  public final LinearLayout priceLayout;
  public final RelativeLayout productLayout;
  public final TextView groupedPriceTv;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView maxPriceTv;
  public final TextView priceRangeTv;
  public final TextView minPriceTv;
  public final TextView nameTv;
  public final TextView specialPriceTv;
  public final TextView finalPriceTv;
  public final Button viewAllBtn;
  /**
   * This is a Boolean, so it may be null, and the implementation unboxes null as false.
   */
  protected Boolean mRoundedCorners;
  protected ProductData mItem;
  /**
   * No view shows this value; it is read only when a card is clicked.
   */
  protected ProductPageLauncher mHandler;

  protected ProductCardBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
      TextView labelApartirTv, RelativeLayout backgroundLayout,
      LinearLayout priceLayout, RelativeLayout productLayout, TextView groupedPriceTv,
      ShimmerFrameLayout shimmerLayout, TextView maxPriceTv, TextView priceRangeTv,
      TextView minPriceTv, TextView nameTv, TextView specialPriceTv, TextView finalPriceTv,
      Button viewAllBtn) {
    // One observable slot is reserved, and the implementation registers the product in slot 0 so
    // that its property changes can trigger a rebind.
    super(bindingComponent, root, 1);
    this.labelApartirTv = labelApartirTv;
    this.backgroundLayout = backgroundLayout;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.groupedPriceTv = groupedPriceTv;
    this.shimmerLayout = shimmerLayout;
    this.maxPriceTv = maxPriceTv;
    this.priceRangeTv = priceRangeTv;
    this.minPriceTv = minPriceTv;
    this.nameTv = nameTv;
    this.specialPriceTv = specialPriceTv;
    this.finalPriceTv = finalPriceTv;
    this.viewAllBtn = viewAllBtn;
  }

  public abstract void setRoundedCorners(Boolean RoundedCorners);

  public abstract void setItem(ProductData Item);

  public abstract void setHandler(ProductPageLauncher Handler);

}
