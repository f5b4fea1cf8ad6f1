/*
 * Declares the abstract binding for a product item layout that pairs a Lottie animation view with
 * a shimmer layout, a rating bar, badge and icon images, and several text fields. A subclass finds
 * the child views in the inflated layout and passes them to the constructor. It also implements
 * the two setters that push a product and a click handler into the layout. This class only keeps
 * the final view references and the two bound variables.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class LottieProductItemBinding extends ViewDataBinding {
  /**
   * Bound variables that stay null until a subclass assigns them through setProductData and
   * setHandler.
   */
  protected ProductData productData;
  protected CatalogProductHandler handler;
  public final ImageView badgeImage;
  public final LottieAnimationView animationView;
  public final ImageView iconImage;
  public final LinearLayout contentLayout;
  public final LinearLayout footerLayout;
  public final TextView titleText;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView oldPriceText;
  public final TextView discountText;
  public final TextView brandText;
  public final TextView ratingText;
  public final RatingBar ratingBar;
  protected LottieProductItemBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView badgeImage
        , LottieAnimationView animationView
        , ImageView iconImage
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , TextView titleText
        , ShimmerFrameLayout shimmerLayout
        , TextView subtitleText
        , TextView priceText
        , TextView oldPriceText
        , TextView discountText
        , TextView brandText
        , TextView ratingText
        , RatingBar ratingBar
    ) {
        // The third argument tells ViewDataBinding to reserve one observable local-field slot,
        // which a subclass can use to watch the bound product for property changes.
        super(_bindingComponent, _root, 1);
        this.badgeImage = badgeImage;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.brandText = brandText;
        this.ratingText = ratingText;
        this.ratingBar = ratingBar;
    }
    /**
     * Left abstract so the subclass decides how a new product or handler is stored and reflected
     * in the views.
     */
    public abstract void setProductData(ProductData productData);
    public abstract void setHandler(CatalogProductHandler handler);
}
