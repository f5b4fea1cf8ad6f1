/*
 * Declares the base binding for a product item whose click handler is a CompareProductHandler. It
 * holds the twelve view references plus the handler and product variables. Subclasses implement
 * setHandler and setProduct and fill the view fields from their own slots. The base class is given
 * one observed field slot, which a subclass can use to watch the product for property changes.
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
import com.lorvilia.mobikul.handler.CompareProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductItemBinding4 extends ViewDataBinding {
    public final LottieAnimationView wishlistAnimation;
    public final RelativeLayout mainContainer;
    public final LinearLayout priceLl;
    public final TextView productName;
    public final ImageView productImage;
    public final TextView productListPriceValue;
    public final TextView productPriceValue;
    public final TextView productSplPriceValue;
    public final TextView productRatingLabel;
    public final TextView productPriceRange;
    public final TextView productAvailableLabel;
    public final RatingBar productRatingBar;
    /**
     * Read by the subclass when a view is tapped rather than when views are bound.
     */
    protected CompareProductHandler mHandler;
    /**
     * The product whose values are written into the views.
     */
    protected ProductData mProduct;

    protected ProductItemBinding4(DataBindingComponent _bindingComponent, View _root,
        LottieAnimationView wishlistAnimation, RelativeLayout mainContainer,
        LinearLayout priceLl, TextView productName,
        ImageView productImage, TextView productListPriceValue,
        TextView productPriceValue, TextView productSplPriceValue,
        TextView productRatingLabel, TextView productPriceRange,
        TextView productAvailableLabel, RatingBar productRatingBar) {
        // One observed field slot, which the subclass fills with the product in slot 0.
        super(_bindingComponent, _root, 1);
        this.wishlistAnimation = wishlistAnimation;
        this.mainContainer = mainContainer;
        this.priceLl = priceLl;
        this.productName = productName;
        this.productImage = productImage;
        this.productListPriceValue = productListPriceValue;
        this.productPriceValue = productPriceValue;
        this.productSplPriceValue = productSplPriceValue;
        this.productRatingLabel = productRatingLabel;
        this.productPriceRange = productPriceRange;
        this.productAvailableLabel = productAvailableLabel;
        this.productRatingBar = productRatingBar;
    }

    public abstract void setHandler(CompareProductHandler Handler);

    public abstract void setProduct(ProductData Product);
}
