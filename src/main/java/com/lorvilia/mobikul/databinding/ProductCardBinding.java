/*
 * Binding contract for a product card: it exposes the card's image, wishlist animation, share
 * icon, layouts, loading shimmer, price and rating texts and rating bar as final fields. It also
 * holds the product and the cross-sell handler that a subclass binds. ProductCardBindingImpl fills
 * these fields from the views it maps, reads the product while rebinding and reads both variables
 * when a view is tapped.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.CartCrossSellHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductCardBinding extends ViewDataBinding {
  public final ImageView productImage;

  public final LottieAnimationView wishlistAnimation;

  public final ImageView shareIcon;

  public final RelativeLayout cardLayout;

  public final LinearLayout priceLayout;

  public final TextView productNameText;

  public final ShimmerFrameLayout loadingShimmer;

  public final TextView ratingText;

  public final TextView minPriceText;

  public final TextView maxPriceText;

  public final TextView discountText;

  public final TextView priceText;

  public final TextView groupPriceText;

  public final RatingBar ratingBar;

  protected ProductData productData;

  /**
   * ProductCardBindingImpl reads this only inside click handling, never while it writes views, so
   * replacing it changes nothing on screen.
   */
  protected CartCrossSellHandler productHandler;

  protected ProductCardBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView productImage, LottieAnimationView wishlistAnimation,
      ImageView shareIcon, RelativeLayout cardLayout, LinearLayout priceLayout,
      TextView productNameText, ShimmerFrameLayout loadingShimmer, TextView ratingText,
      TextView minPriceText, TextView maxPriceText, TextView discountText, TextView priceText,
      TextView groupPriceText, RatingBar ratingBar) {
    // One observed-object slot is reserved. ProductCardBindingImpl registers the product in slot
    // 0, so the product's change notifications reach the binding.
    super(_bindingComponent, _root, 1);
    this.productImage = productImage;
    this.wishlistAnimation = wishlistAnimation;
    this.shareIcon = shareIcon;
    this.cardLayout = cardLayout;
    this.priceLayout = priceLayout;
    this.productNameText = productNameText;
    this.loadingShimmer = loadingShimmer;
    this.ratingText = ratingText;
    this.minPriceText = minPriceText;
    this.maxPriceText = maxPriceText;
    this.discountText = discountText;
    this.priceText = priceText;
    this.groupPriceText = groupPriceText;
    this.ratingBar = ratingBar;
  }

  public abstract void setProductData(ProductData productData);

  public abstract void setProductHandler(CartCrossSellHandler productHandler);
}
