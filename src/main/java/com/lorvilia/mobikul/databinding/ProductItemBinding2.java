/*
 * Declares the abstract binding for a product card with an action button, two images, name,
 * grouped, minimum, maximum, special and final price texts, a rating bar and a shimmer layout. A
 * subclass such as ProductItemBindingImpl finds the views in the inflated layout and passes them
 * to this constructor in a fixed order. It also implements the setters for the product and its
 * click handler. This class keeps only the final view references and the two bound variables.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductItemBinding2 extends ViewDataBinding {
  /**
   * Bound variables that are null until the subclass setters assign them; ProductItemBindingImpl
   * reads both again at click time.
   */
  protected ProductData productData;
  protected CatalogProductHandler handler;
  public final Button actionButton;
  public final ImageView stockIcon;
  public final ImageView clickableImage;
  public final RelativeLayout productContainer;
  public final TextView startingPriceLabel;
  public final LinearLayout priceLayout;
  public final TextView groupedPriceText;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView maxPriceText;
  public final TextView maxPriceLabel;
  public final TextView minPriceText;
  public final TextView nameText;
  public final TextView specialPriceText;
  public final TextView finalPriceText;
  public final RatingBar ratingBar;
  /**
   * The subclass must pass views in exactly this parameter order: swapping two views of the same
   * type, such as two TextViews, still compiles but binds data to the wrong view.
   */
  protected ProductItemBinding2(DataBindingComponent _bindingComponent, View _root
        , Button actionButton
        , ImageView stockIcon
        , ImageView clickableImage
        , RelativeLayout productContainer
        , TextView startingPriceLabel
        , LinearLayout priceLayout
        , TextView groupedPriceText
        , ShimmerFrameLayout shimmerLayout
        , TextView maxPriceText
        , TextView maxPriceLabel
        , TextView minPriceText
        , TextView nameText
        , TextView specialPriceText
        , TextView finalPriceText
        , RatingBar ratingBar
    ) {
        // Reserves one observable local field, which ProductItemBindingImpl uses to watch the
        // bound ProductData.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.stockIcon = stockIcon;
        this.clickableImage = clickableImage;
        this.productContainer = productContainer;
        this.startingPriceLabel = startingPriceLabel;
        this.priceLayout = priceLayout;
        this.groupedPriceText = groupedPriceText;
        this.shimmerLayout = shimmerLayout;
        this.maxPriceText = maxPriceText;
        this.maxPriceLabel = maxPriceLabel;
        this.minPriceText = minPriceText;
        this.nameText = nameText;
        this.specialPriceText = specialPriceText;
        this.finalPriceText = finalPriceText;
        this.ratingBar = ratingBar;
    }
    /**
     * The subclass implements both setters, recording a separate dirty bit for each variable
     * before it requests a rebind.
     */
    public abstract void setProductData(ProductData productData);
    public abstract void setHandler(CatalogProductHandler handler);
}
