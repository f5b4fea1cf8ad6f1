/*
 * Declares the abstract binding for a product card layout: it holds final references to the card's
 * image, badge, Lottie animation, shimmer container, name, price, old price, discount, rating,
 * subtitle and stock views, plus two protected variables, a ProductActionHandler and a
 * ProductData. A concrete subclass receives these views through the constructor, implements the
 * two setters to store the variables and schedule a rebind, and writes the variables into the
 * views.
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
import com.lorvilia.mobikul.handler.ProductActionHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductCardBinding4 extends ViewDataBinding {
   public final ImageView badgeImage;
   public final RelativeLayout containerLayout;
   public final ImageView imageView;
   public final LinearLayout layout;
   public final LottieAnimationView lottieView;
   public final TextView nameView;
   public final TextView oldPriceView;
   public final TextView priceView;
   protected ProductActionHandler handler;
   protected ProductData product;
   public final RatingBar ratingBar;
   public final TextView ratingCountView;
   public final ShimmerFrameLayout shimmerLayout;
   public final TextView discountView;
   public final TextView stockView;
   public final TextView subtitleView;

   protected ProductCardBinding4(DataBindingComponent bindingComponent, View root, ImageView imageView, LottieAnimationView lottieView, ImageView badgeImage, RelativeLayout containerLayout, LinearLayout layout, TextView nameView, ShimmerFrameLayout shimmerLayout, TextView priceView, TextView oldPriceView, TextView discountView, TextView ratingCountView, TextView subtitleView, TextView stockView, RatingBar ratingBar) {
      // The 1 tells ViewDataBinding how many observable local fields the subclass may register
      // listeners on.
      super(bindingComponent, root, 1);
      // The parameters arrive in a different order from the field declarations, so a subclass must
      // pass each view in the constructor's parameter order, not the field order.
      this.imageView = imageView;
      this.lottieView = lottieView;
      this.badgeImage = badgeImage;
      this.containerLayout = containerLayout;
      this.layout = layout;
      this.nameView = nameView;
      this.shimmerLayout = shimmerLayout;
      this.priceView = priceView;
      this.oldPriceView = oldPriceView;
      this.discountView = discountView;
      this.ratingCountView = ratingCountView;
      this.subtitleView = subtitleView;
      this.stockView = stockView;
      this.ratingBar = ratingBar;
   }

   public abstract void setHandler(ProductActionHandler handler);

   public abstract void setProduct(ProductData product);
}
