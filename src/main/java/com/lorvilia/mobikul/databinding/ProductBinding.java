/*
 * Declares the product detail views (image, loading animation, wishlist and share icons, prices,
 * discount, stock, rating, descriptions, options and add-to-cart button) plus two variables, the
 * product and a cart handler. The subclass implements both setters and the binding logic, and this
 * class only stores the views passed to its constructor.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.handler.ProductCartHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

abstract public class ProductBinding extends ViewDataBinding {

    protected ProductData product;

    /**
     * Cart handler, assigned only through the abstract setHandler.
     */
    protected ProductCartHandler handler;

    public final ImageView shareIcon;

    public final Button addToCartButton;

    public final ImageView productImage;

    public final LottieAnimationView loadingAnimation;

    public final ImageView badgeImage;

    public final RatingBar ratingBar;

    public final TextView descriptionText;

    public final TextView specialPriceText;

    public final LinearLayout priceContainer;

    public final TextView priceText;

    public final TextView discountText;

    public final LinearLayout optionsContainer;

    public final TextView nameText;

    public final TextView shortDescriptionText;

    public final TextView reviewCountText;

    public final TextView stockText;

    public final ImageView wishlistIcon;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass the
     * views in this parameter order; each one is stored as given.
     */
    protected ProductBinding(android.databinding.DataBindingComponent dataBindingComponent, View root_, Button addToCartButton, ImageView productImage, LottieAnimationView loadingAnimation, ImageView wishlistIcon, ImageView shareIcon, LinearLayout priceContainer, TextView nameText, ImageView badgeImage, TextView priceText, TextView specialPriceText, TextView discountText, TextView stockText, TextView reviewCountText, TextView descriptionText, TextView shortDescriptionText, RatingBar ratingBar, LinearLayout optionsContainer) {
        // One observable local field, unlike the other bindings here, which pass zero, so the
        // subclass can register a listener on one observable value and react in onFieldChange.
        super(dataBindingComponent, root_, 1);
        this.addToCartButton = addToCartButton;
        this.productImage = productImage;
        this.loadingAnimation = loadingAnimation;
        this.wishlistIcon = wishlistIcon;
        this.shareIcon = shareIcon;
        this.priceContainer = priceContainer;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.specialPriceText = specialPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.reviewCountText = reviewCountText;
        this.descriptionText = descriptionText;
        this.shortDescriptionText = shortDescriptionText;
        this.ratingBar = ratingBar;
        this.optionsContainer = optionsContainer;
    }
    public abstract void setHandler(ProductCartHandler handler);

    public abstract void setProduct(ProductData product);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
