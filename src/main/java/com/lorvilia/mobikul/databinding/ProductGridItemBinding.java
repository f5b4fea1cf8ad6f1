/*
 * Declares the product grid item binding. Public fields expose the views of a grid cell, among
 * them a selection checkbox, a wishlist animation, the price texts and a rating bar. The protected
 * fields hold the ProductData and WishlistHandler that subclass setters assign.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.WishlistHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductGridItemBinding extends android.databinding.ViewDataBinding {
  /**
   * These view references are final, so the constructor assigns them once and they stay fixed for
   * the binding's lifetime.
   */
  public final CheckBox selectBox;
  public final ImageView productImage;
  public final LottieAnimationView wishlistAnimation;
  public final RelativeLayout container;
  public final LinearLayout priceLayout;
  public final TextView nameTv;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView priceRangeTv;
  public final TextView minPriceTv;
  public final TextView maxPriceTv;
  public final TextView specialPriceTv;
  public final TextView finalPriceTv;
  public final TextView groupedPriceTv;
  public final RatingBar ratingBar;
  protected ProductData mItem;
  protected WishlistHandler mHandler;

  /**
   * Only stores the given views; locating them in the layout is left to the caller.
   */
  protected ProductGridItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      CheckBox selectBox, ImageView productImage,
      LottieAnimationView wishlistAnimation, RelativeLayout container, LinearLayout priceLayout,
      TextView nameTv, ShimmerFrameLayout shimmerLayout, TextView priceRangeTv, TextView minPriceTv,
      TextView maxPriceTv, TextView specialPriceTv, TextView finalPriceTv, TextView groupedPriceTv,
      RatingBar ratingBar) {
    // Reserves one observable local-field slot, so one bound object can be watched for property
    // changes.
    super(bindingComponent, root, 1);
    this.selectBox = selectBox;
    this.productImage = productImage;
    this.wishlistAnimation = wishlistAnimation;
    this.container = container;
    this.priceLayout = priceLayout;
    this.nameTv = nameTv;
    this.shimmerLayout = shimmerLayout;
    this.priceRangeTv = priceRangeTv;
    this.minPriceTv = minPriceTv;
    this.maxPriceTv = maxPriceTv;
    this.specialPriceTv = specialPriceTv;
    this.finalPriceTv = finalPriceTv;
    this.groupedPriceTv = groupedPriceTv;
    this.ratingBar = ratingBar;
  }

  public abstract void setItem(ProductData Item);

  public abstract void setHandler(WishlistHandler Handler);

}
