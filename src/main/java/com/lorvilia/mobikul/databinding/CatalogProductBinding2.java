/*
 * Holds typed references to the widgets of a product-detail layout, plus four bound variables, as
 * an abstract ViewDataBinding. The constructor receives every widget as an argument and stores
 * each one once in a public final field, so callers reach views through fields instead of looking
 * them up. The variables are protected and change only through the four abstract setters, which a
 * concrete subclass must implement. The class itself has no data or view logic; it only fixes the
 * shape of the binding that subclasses fill in.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.handler.ProductPageListener;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

public abstract class CatalogProductBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    /**
     * Every view field is final and marked non-null, so it is assigned exactly once in the
     * constructor and callers may use it without a null check; the annotation states this rule but
     * nothing enforces it at run time.
     */
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.LinearLayout addToCartLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * mediaRecycler is one of six RecyclerView fields, with reviewRecycler, upsellRecycler,
     * crossSellRecycler, galleryRecycler and thumbRecycler; this class gives none of them an
     * adapter or layout manager.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView mediaRecycler;
    @NonNull
    public final android.widget.ImageView wishlistIcon;
    @NonNull
    public final android.widget.TextView stockText;
    @NonNull
    public final android.widget.Button buyButton;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.LinearLayout optionsLayout;
    @NonNull
    public final android.widget.TextView brandText;
    @NonNull
    public final android.widget.ImageView cartIcon;
    @NonNull
    public final android.widget.LinearLayout reviewLayout;
    @NonNull
    public final android.widget.ImageView compareIcon;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final android.widget.TextView oldPriceText;
    @NonNull
    public final android.widget.TextView specialPriceText;
    @NonNull
    public final android.widget.LinearLayout ratingLayout;
    @NonNull
    public final android.widget.TextView ratingCountText;
    @NonNull
    public final android.widget.LinearLayout relatedLayout;
    @NonNull
    public final android.widget.LinearLayout descriptionLayout;
    /**
     * The description has two holders of different widget types, descriptionText and
     * descriptionWebView; this class does not choose which one shows content.
     */
    @NonNull
    public final android.webkit.WebView descriptionWebView;
    @NonNull
    public final android.widget.TextView skuText;
    @NonNull
    public final android.widget.TextView weightText;
    @NonNull
    public final android.widget.TextView availabilityText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.widget.TextView reviewCountText;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final android.widget.LinearLayout optionsContainer;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.support.v7.widget.RecyclerView reviewRecycler;
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView upsellRecycler;
    /**
     * A NestedScrollView is the support-library scroll container that takes part in nested
     * scrolling with children such as the RecyclerViews above.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView crossSellRecycler;
    @NonNull
    public final android.widget.ImageView zoomIcon;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.Button addReviewButton;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView galleryRecycler;
    @NonNull
    public final android.support.v7.widget.RecyclerView thumbRecycler;

    // variables
    @Nullable
    protected com.lorvilia.mobikul.handler.ProductPageListener handler;
    /**
     * loading is the one primitive variable, so it reads false until setLoading runs, while the
     * three reference variables start as null; all four are protected so the implementing subclass
     * can read them when it binds.
     */
    protected boolean loading;
    @Nullable
    protected String productName;
    @Nullable
    protected com.lorvilia.mobikul.model.catalog.CatalogSingleProductData product;

    /**
     * Takes the binding component, the root view and one widget per view field, in field
     * declaration order; many parameters share a type, such as TextView and LinearLayout, so
     * passing two of them in swapped order would still compile but bind the wrong views.
     */
    protected CatalogProductBinding2(
            DataBindingComponent bindingComponent,
            View root,
            LinearLayout shareLayout,
            TextView priceText,
            LinearLayout addToCartLayout,
            LottieAnimationView loadingAnimation,
            TextView titleText,
            RecyclerView mediaRecycler,
            ImageView wishlistIcon,
            TextView stockText,
            Button buyButton,
            ImageView backIcon,
            ImageView shareIcon,
            TextView descriptionText,
            LinearLayout optionsLayout,
            TextView brandText,
            ImageView cartIcon,
            LinearLayout reviewLayout,
            ImageView compareIcon,
            FrameLayout imageContainer,
            TextView oldPriceText,
            TextView specialPriceText,
            LinearLayout ratingLayout,
            TextView ratingCountText,
            LinearLayout relatedLayout,
            LinearLayout descriptionLayout,
            WebView descriptionWebView,
            TextView skuText,
            TextView weightText,
            TextView availabilityText,
            TextView dateText,
            TextView tagText,
            RatingBar ratingBar,
            TabLayout tabLayout,
            ViewPager viewPager,
            TextView reviewCountText,
            LinearLayout tabContainer,
            LinearLayout optionsContainer,
            TextView emptyText,
            RecyclerView reviewRecycler,
            RelativeLayout bottomBar,
            RecyclerView upsellRecycler,
            NestedScrollView scrollView,
            RecyclerView crossSellRecycler,
            ImageView zoomIcon,
            LinearLayout actionLayout,
            Button addReviewButton,
            LinearLayout footerLayout,
            RecyclerView galleryRecycler,
            RecyclerView thumbRecycler
    ) {
        // The third argument of ViewDataBinding's constructor is the number of observable local
        // fields the binding can track; one slot is reserved here for a subclass to use.
        super(bindingComponent, root, 1);
        // These are plain reference copies with no null checks, so whatever the subclass passes is
        // what the non-null fields hold.
        this.shareLayout = shareLayout;
        this.priceText = priceText;
        this.addToCartLayout = addToCartLayout;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.mediaRecycler = mediaRecycler;
        this.wishlistIcon = wishlistIcon;
        this.stockText = stockText;
        this.buyButton = buyButton;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.descriptionText = descriptionText;
        this.optionsLayout = optionsLayout;
        this.brandText = brandText;
        this.cartIcon = cartIcon;
        this.reviewLayout = reviewLayout;
        this.compareIcon = compareIcon;
        this.imageContainer = imageContainer;
        this.oldPriceText = oldPriceText;
        this.specialPriceText = specialPriceText;
        this.ratingLayout = ratingLayout;
        this.ratingCountText = ratingCountText;
        this.relatedLayout = relatedLayout;
        this.descriptionLayout = descriptionLayout;
        this.descriptionWebView = descriptionWebView;
        this.skuText = skuText;
        this.weightText = weightText;
        this.availabilityText = availabilityText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.ratingBar = ratingBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.reviewCountText = reviewCountText;
        this.tabContainer = tabContainer;
        this.optionsContainer = optionsContainer;
        this.emptyText = emptyText;
        this.reviewRecycler = reviewRecycler;
        this.bottomBar = bottomBar;
        this.upsellRecycler = upsellRecycler;
        this.scrollView = scrollView;
        this.crossSellRecycler = crossSellRecycler;
        this.zoomIcon = zoomIcon;
        this.actionLayout = actionLayout;
        this.addReviewButton = addReviewButton;
        this.footerLayout = footerLayout;
        this.galleryRecycler = galleryRecycler;
        this.thumbRecycler = thumbRecycler;
    }

    /**
     * Passing null clears the listener; how the change reaches the views is left to the
     * implementing subclass.
     */
    public abstract void setHandler(@Nullable ProductPageListener productPageHandler);

    /**
     * The product name is a separate nullable string, set apart from the product object below;
     * this class does not keep the two in step.
     */
    public abstract void setProductName(@Nullable String productName);

    /**
     * The annotation allows null, so implementations have to handle the case of no product.
     */
    public abstract void setProduct(@Nullable CatalogSingleProductData product);

    /**
     * Unlike the other three variables, loading can only switch between true and false, never be
     * cleared to null.
     */
    public abstract void setLoading(boolean loading);
}
