/*
 * Binds one product card in a catalog list: a ProductData variable drives the image, prices,
 * rating, availability and button label, and a CatalogProductHandler variable receives the card's
 * clicks. Setters store a variable, set a dirty bit (0x1 for the product, 0x2 for the handler) and
 * request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears those bits,
 * derives every display value from the product in one pass, and writes views only when the product
 * or a full invalidation is pending. Five ClickListeners carry source ids, and onItemClick
 * dispatches on that id to the handler, the wishlist flow or the compare API.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.handler.CatalogWishlistRemoveListener;
import com.lorvilia.mobikul.handler.CatalogWishlistAddSubscriber;
import com.lorvilia.mobikul.handler.CatalogLoginRedirectListener;
import com.lorvilia.mobikul.handler.CatalogMessageSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProductItemBinding3 extends LottieProductItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the shimmer, description and price containers fixed slots 16, 17 and 18 in the
     * 19-entry array built by mapBindings, and the constructor casts those slots for the base
     * class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image_iv, 16);
        sViewsWithIds.put(R.id.layout_description, 17);
        sViewsWithIds.put(R.id.price_ll, 18);
    }

    // views
    private final RelativeLayout contentLayout2;
    private final ImageView productImage;
    private final Button addToCartButton;
    private final TextView availabilityLabel;
    private final RelativeLayout priceLayout;

    // listeners
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener wishlistClickListener;
    private final View.OnClickListener quickViewClickListener;
    private final View.OnClickListener cartClickListener;
    private final View.OnClickListener addToCartClickListener;

    /**
     * Starts as all ones, so pending bindings are reported until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public ProductItemBinding3(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding3(DataBindingComponent component, View view, Object[] data) {
        // Each slot index must match the view mapping for this layout; a view found at a different
        // index fails its cast here with ClassCastException.
        super(component, view, (ImageView) data[3]
                , (LottieAnimationView) data[2]
                , (ImageView) data[15]
                , (LinearLayout) data[17]
                , (LinearLayout) data[18]
                , (TextView) data[12]
                , (ShimmerFrameLayout) data[16]
                , (TextView) data[11]
                , (TextView) data[10]
                , (TextView) data[9]
                , (TextView) data[4]
                , (TextView) data[7]
                , (TextView) data[8]
                , (RatingBar) data[5]
        );
        this.badgeImage.setTag(null);
        this.animationView.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout2 = (RelativeLayout) data[0];
        this.contentLayout2.setTag(null);
        this.productImage = (ImageView) data[1];
        this.productImage.setTag(null);
        this.addToCartButton = (Button) data[13];
        this.addToCartButton.setTag(null);
        this.availabilityLabel = (TextView) data[14];
        this.availabilityLabel.setTag(null);
        this.priceLayout = (RelativeLayout) data[6];
        this.priceLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.brandText.setTag(null);
        this.ratingText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(view);
        // listeners
        itemClickListener = new ClickListener(this, 1);
        wishlistClickListener = new ClickListener(this, 2);
        quickViewClickListener = new ClickListener(this, 5);
        cartClickListener = new ClickListener(this, 3);
        addToCartClickListener = new ClickListener(this, 4);
        // invalidateAll runs last so all five listeners exist before the first executeBindings
        // attaches them under bit 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone stands for everything, because it passes both the 0x5 product mask and the
            // 0x4 listener check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(CatalogProductHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProductData(ProductData ProductData) {
        // Registers the product as observable slot 0 so its property changes reach onFieldChange,
        // replacing the registration held for any earlier product.
        updateRegistration(0, ProductData);
        this.productData = ProductData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productData);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setProductData; any other slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct(fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(int fieldId) {
        // Only a change reported under the BR.address id marks the product dirty again; every
        // other property change on the product returns false and leaves the views as they are.
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit on the fresh value and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ProductData productData = this.productData;
        // 0x5 means the product (0x1) or a full invalidation (0x4). For example, after setHandler
        // alone the flags are 0x2, and 0x2 & 0x5 is 0, so no product value is computed.
        long productDataDirtyFlags = dirtyFlags & 0x5L;
        boolean hasSpecialPrice;
        String addToCartButtonText;
        int availabilityVisibility;
        int priceVisibility;
        Drawable strikeThroughDrawable;
        int brandTextColor;
        String groupedPrice;
        int specialPriceVisibility;
        String thumbNail;
        String formatedMinPrice;
        float rating;
        String formatedMaxPrice;
        String name;
        String formatedFinalPrice;
        int groupedPriceVisibility;
        String dominantColor;
        int minPriceVisibility;

        if (productDataDirtyFlags != 0) {
            boolean isAvailable;
            boolean hasGroupedPrice;
            boolean hasPrice;
            boolean hasMinPrice;
            int requiredOptions;
            // A null product yields null texts, false flags, rating 0 and requiredOptions 0. As a
            // result the availability label shows, the price views hide, and the button reads
            // add_to_cart.
            if (productData != null) {
                isAvailable = productData.getIsAvailable();
                groupedPrice = productData.getGroupedPrice();
                thumbNail = productData.getThumbNail();
                hasGroupedPrice = productData.hasGroupedPrice();
                hasSpecialPrice = productData.hasSpecialPrice();
                formatedMinPrice = productData.getFormatedMinPrice();
                formatedMaxPrice = productData.getFormatedMaxPrice();
                rating = productData.getRating();
                name = productData.getName();
                hasPrice = productData.hasPrice();
                formatedFinalPrice = productData.getFormatedFinalPrice();
                requiredOptions = productData.getRequiredOptions();
                hasMinPrice = productData.hasMinPrice();
                dominantColor = productData.getDominantColor();
            } else {
                isAvailable = false;
                requiredOptions = 0;
                groupedPrice = null;
                hasGroupedPrice = false;
                hasSpecialPrice = false;
                thumbNail = null;
                formatedMinPrice = null;
                rating = 0.0f;
                formatedMaxPrice = null;
                hasPrice = false;
                name = null;
                formatedFinalPrice = null;
                hasMinPrice = false;
                dominantColor = null;
            }

            // These branches record which outcome each flag took as extra bits in the local
            // dirtyFlags copy; 0x1000 marks a special price and is checked below when choosing the
            // brand text's value.
            if (productDataDirtyFlags != 0) {
                if (isAvailable) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasGroupedPrice) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasSpecialPrice) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasMinPrice) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // the out-of-stock label is shown only for unavailable products
            availabilityVisibility = isAvailable ? 8 : 0;
            // The values 0 and 8 are View.VISIBLE and View.GONE, so hidden sections take no layout
            // space.
            groupedPriceVisibility = hasGroupedPrice ? 0 : 8;
            specialPriceVisibility = hasSpecialPrice ? 0 : 8;
            // With a special price, the brand text is drawn grey on a strike-through background;
            // otherwise it is white with no background. Both colors and the drawable are looked up
            // through the brandText view.
            brandTextColor = ((hasSpecialPrice) ? (getColorFromResource(brandText, R.color.grey_400)) : (getColorFromResource(brandText, R.color.colorWhite)));
            strikeThroughDrawable = ((hasSpecialPrice) ? (getDrawableFromResource(brandText, R.drawable.bg_strikethrough)) : (null));
            priceVisibility = hasPrice ? 0 : 8;
            // requiredOptions of exactly 1 switches the button to view_product, and any other
            // value such as 0 or 2 keeps add_to_cart. Case 4 of onItemClick sends the same test to
            // addProductToCart.
            boolean viewProduct = requiredOptions == 1;
            minPriceVisibility = hasMinPrice ? 0 : 8;

            if ((dirtyFlags & 0x5L) != 0) {
                if (viewProduct) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            addToCartButtonText = ((viewProduct) ? (addToCartButton.getResources().getString(R.string.view_product)) : (addToCartButton.getResources().getString(R.string.add_to_cart)));
        } else {
            // These placeholders only satisfy definite assignment: the view writes below use the
            // same 0x5 mask, so none of these values is ever applied.
            formatedFinalPrice = null;
            thumbNail = null;
            dominantColor = null;
            addToCartButtonText = null;
            availabilityVisibility = 0;
            priceVisibility = 0;
            groupedPrice = null;
            groupedPriceVisibility = 0;
            hasSpecialPrice = false;
            formatedMaxPrice = null;
            minPriceVisibility = 0;
            formatedMinPrice = null;
            name = null;
            strikeThroughDrawable = null;
            brandTextColor = 0;
            specialPriceVisibility = 0;
            rating = 0.0f;
        }

        // Example: when hasSpecialPrice is true, 0x1000 is set, brandText gets getFormatedPrice
        // (struck through) and ratingText shows formatedFinalPrice. When it is false, this stays
        // null, the block below substitutes formatedFinalPrice, and ratingText is hidden.
        String brandTextValue = (dirtyFlags & 0x1000L) != 0 && productData != null ? productData.getFormatedPrice() : null;
        long bindingDirtyFlags = dirtyFlags & 0x5L;
        if (bindingDirtyFlags != 0) {
            if (!hasSpecialPrice) {
                brandTextValue = formatedFinalPrice;
            }
        } else {
            // When the product is not dirty the value stays null, but it is not written either,
            // because the view updates share this mask.
            brandTextValue = null;
        }

        // Listeners are attached only on a full invalidation, such as the one the constructor
        // triggers, so later product or handler updates leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.badgeImage.setOnClickListener(cartClickListener);
            this.animationView.setOnClickListener(wishlistClickListener);
            this.iconImage.setOnClickListener(quickViewClickListener);
            this.contentLayout2.setOnClickListener(itemClickListener);
            this.addToCartButton.setOnClickListener(addToCartClickListener);
        }
        if (bindingDirtyFlags != 0) {
            // The loader receives the thumbnail and the dominant color, and both are null when the
            // product is null.
            ImageLoader.loadImage(this.productImage, thumbNail, null, dominantColor);
            TextViewBindingAdapter.setText(this.addToCartButton, addToCartButtonText);
            this.availabilityLabel.setVisibility(availabilityVisibility);
            this.priceLayout.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.titleText, groupedPrice);
            this.titleText.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, formatedMaxPrice);
            // The min-price visibility controls three views at once: subtitleText (max price),
            // priceText and oldPriceText (min price).
            this.subtitleText.setVisibility(minPriceVisibility);
            this.priceText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.oldPriceText, formatedMinPrice);
            this.oldPriceText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.discountText, name);
            ViewBindingAdapter.setBackground(this.brandText, strikeThroughDrawable);
            TextViewBindingAdapter.setText(this.brandText, brandTextValue);
            this.brandText.setTextColor(brandTextColor);
            // brandText shares the price row's visibility, so it hides together with priceLayout
            // when the product has no price.
            this.brandText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.ratingText, formatedFinalPrice);
            this.ratingText.setVisibility(specialPriceVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
    }

    /**
     * Called by each ClickListener with the id it was built with and the clicked view. The handler
     * and product are read once into locals. Every branch does nothing when the handler is null,
     * and every branch except case 5 also does nothing when the product is null.
     */
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // product.entityId
        int productDataEntityId = 0;
        // catalogProductHandler
        CatalogProductHandler catalogProductHandler = handler;
        // catalogProductHandler != null
        boolean catalogProductHandlerJavaLangObjectNull = false;
        // product
        ProductData productProductData = productData;
        // product.name
        String productName = null;
        // product.requiredOptions
        int productDataRequiredOptions = 0;
        // product.productPosition
        int productDataProductPosition = 0;
        // product.wishlistItemId
        int productWishlistItemId = 0;

        switch (sourceId) {
            // Case 5 passes the product on even when it is null; only the handler is checked.
            case 5: {
                    if ((catalogProductHandler)!=(null)) {
                        catalogProductHandler.showCategoryDialog(productProductData);
                    }
                break;
            }
            // A tap on the card always passes true as the options flag, unlike case 4, which
            // derives the flag from requiredOptions.
            case 1: {
                    catalogProductHandlerJavaLangObjectNull = (catalogProductHandler) != (null);
                    productDataEntityId = (productProductData != null ? productProductData.getEntityId() : 0);
                    productName = (productProductData != null ? productProductData.getName() : "");
                    productDataProductPosition = (productProductData != null ? productProductData.getProductPosition() : 0);
                if ((catalogProductHandlerJavaLangObjectNull) && (productProductData != null)) {
                    catalogProductHandler.addProductToCart(callbackArg_0, productDataEntityId, productName, true, productDataProductPosition);
                }
                break;
            }
            case 2: {
                    catalogProductHandlerJavaLangObjectNull = (catalogProductHandler) != (null);
                    productDataEntityId = (productProductData != null ? productProductData.getEntityId() : 0);
                    productName = (productProductData != null ? productProductData.getName() : "");
                    productDataProductPosition = (productProductData != null ? productProductData.getProductPosition() : 0);
                    productWishlistItemId = (productProductData != null ? productProductData.getWishlistItemId() : 0);
                if ((catalogProductHandlerJavaLangObjectNull) && (productProductData != null)) {
                    // ignore taps while a wishlist request is still running
                    if (!catalogProductHandler.isRequestInProgress) {
                        // A logged-in user either gets a removal confirmation or an immediate add;
                        // a user who is not logged in falls through to the login prompt below.
                        if (SessionHelper.isLoggedIn(catalogProductHandler.context)) {
                            // These handler fields are written first, then read by the collection
                            // lookup, the analytics call and the API request that follow.
                            catalogProductHandler.productId = productDataEntityId;
                            catalogProductHandler.productName = productName;
                            catalogProductHandler.position = productDataProductPosition;
                            // The handler's context must be a CatalogProductActivity or this cast
                            // throws ClassCastException. The entry at the handler's position in
                            // its collection, not the bound product, decides whether the product
                            // is already in the wishlist.
                            if (((ProductData) ((CatalogProductActivity) catalogProductHandler.context).productData.getCatalogProductCollection()
                                    .get(catalogProductHandler.position)).isInWishlist()) {
                                // A product already in the wishlist gets a confirmation, and its
                                // wishlist item id goes to CatalogWishlistRemoveListener;
                                // returning here skips the add request.
                                AlertHelper.showConfirmAlert(catalogProductHandler.context, 3,
                                        catalogProductHandler.context.getString(R.string.warning_are_you_sure),
                                        catalogProductHandler.context.getString(R.string.question_want_to_remove_this_product_from_whislist),
                                        catalogProductHandler.context.getString(R.string.message_yes_remove_it),
                                        catalogProductHandler.context.getString(R.string.no),
                                        new CatalogWishlistRemoveListener(catalogProductHandler, callbackArg_0, productWishlistItemId), null);
                                return;
                            }
                            catalogProductHandler.isRequestInProgress = true;
                            ((LottieAnimationView) callbackArg_0).playAnimation();
                            // The add is logged, and the collection entry is marked as in the
                            // wishlist before the server answers, so the next check above already
                            // sees it there.
                            AnalyticsLogger.logAddToWishlist(catalogProductHandler.context, catalogProductHandler.productId, catalogProductHandler.productName);
                            ((ProductData) ((CatalogProductActivity) catalogProductHandler.context).productData.getCatalogProductCollection()
                                    .get(catalogProductHandler.position)).setInWishlist(true);
                            // The request runs on the io scheduler, and its result arrives on the
                            // main thread at CatalogWishlistAddSubscriber, which gets the handler,
                            // the context and the tapped view.
                            ApiRequests.addToWishlist(SessionHelper.getStoreId(catalogProductHandler.context), catalogProductHandler.productId,
                                    SessionHelper.getCustomerToken(catalogProductHandler.context), new JSONObject(), 1, null)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CatalogWishlistAddSubscriber(catalogProductHandler, catalogProductHandler.context, callbackArg_0));
                            return;
                        }
                        // Reached only when the user is not logged in; the confirmation routes to
                        // login through CatalogLoginRedirectListener.
                        String loginFirstMessage = catalogProductHandler.context.getString(R.string.login_first);
                        AlertHelper.showConfirmAlert(catalogProductHandler.context, 0,
                                catalogProductHandler.context.getResources().getString(R.string.login), loginFirstMessage,
                                catalogProductHandler.context.getResources().getString(R.string.login),
                                catalogProductHandler.context.getResources().getString(R.string.dialog_cancel),
                                new CatalogLoginRedirectListener(catalogProductHandler), null);
                    }
                }
                break;
            }
            case 3: {
                    catalogProductHandlerJavaLangObjectNull = (catalogProductHandler) != (null);
                    productDataEntityId = (productProductData != null ? productProductData.getEntityId() : 0);
                    productName = (productProductData != null ? productProductData.getName() : "");
                    productDataProductPosition = (productProductData != null ? productProductData.getProductPosition() : 0);
                if ((catalogProductHandlerJavaLangObjectNull) && (productProductData != null)) {
                    // For compare, a progress dialog is shown, the handler's productId and
                    // productName are updated, and CatalogMessageSubscriber receives the API
                    // result on the main thread.
                    AlertHelper.showProgress(catalogProductHandler.context);
                    catalogProductHandler.productId = productDataEntityId;
                    catalogProductHandler.productName = productName;
                    ApiRequests.addToCompare(SessionHelper.getStoreId(catalogProductHandler.context),
                            SessionHelper.getCustomerToken(callbackArg_0.getContext()), catalogProductHandler.productId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CatalogMessageSubscriber(catalogProductHandler, catalogProductHandler.context));
                }
                break;
            }
            case 4: {

                    catalogProductHandlerJavaLangObjectNull = (catalogProductHandler) != (null);
                    productDataEntityId = (productProductData != null ? productProductData.getEntityId() : 0);
                    productName = (productProductData != null ? productProductData.getName() : "");
                    productDataRequiredOptions = (productProductData != null ? productProductData.getRequiredOptions() : 0);
                    productDataProductPosition = (productProductData != null ? productProductData.getProductPosition() : 0);
                if ((catalogProductHandlerJavaLangObjectNull) && (productProductData != null)) {
                    // Example: requiredOptions 1 sends true, matching the view_product label; any
                    // other value sends false.
                    catalogProductHandler.addProductToCart(callbackArg_0, productDataEntityId, productName, productDataRequiredOptions == 1, productDataProductPosition);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at its
        // cast.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CatalogProductHandler) variable);
        } else if (com.lorvilia.mobikul.BR.productData == variableId) {
            setProductData((ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
