/*
 * Binds one product card to a ProductData and routes its taps through a CartCrossSellHandler. Each
 * setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the product once and pushes texts,
 * colours, visibility and the image into the views. All five click listeners are ClickListener
 * instances whose ids 1 to 5 come back to onItemClick, which opens the product page, adds to cart,
 * toggles the wishlist, calls removeFromCompareList or shows a quick view dialog. Every branch
 * except the quick view does nothing until both the product and the handler are set.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.handler.CartCrossSellHandler;
import com.lorvilia.mobikul.handler.CartAddToCartSubscriber;
import com.lorvilia.mobikul.handler.CartWishlistAddSubscriber;
import com.lorvilia.mobikul.handler.CartWishlistRemoveListener;
import com.lorvilia.mobikul.handler.CartMessageSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ProductDataConverter;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProductCardBindingImpl extends ProductCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by resource id rather than by tag and land in slots 15 to 17
        // of the bindings array: the card container, the shimmer and the price layout that are
        // passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.container, 15);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.product_image, 16);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.price_ll, 17);
    }
    // views
    private final android.widget.RelativeLayout productCardLayout;
    /**
     * Receives the thumbnail in executeBindings. It is a different view from the inherited
     * productImage, which only carries the tap with id 4.
     */
    private final android.widget.ImageView productImageView;
    private final android.widget.Button addToCartButton;
    /**
     * Shown only when the product is unavailable, the exact reverse of addToCartButton, so exactly
     * one of the two is visible after a product rebind.
     */
    private final android.widget.TextView stockLabel;
    // listeners
    private final android.view.View.OnClickListener productClickListener;
    /**
     * Created once in the constructor and attached to their views only on a full rebind, that is,
     * when bit 0x4 is set.
     */
    private final android.view.View.OnClickListener addToCartClickListener;
    private final android.view.View.OnClickListener wishlistClickListener;
    private final android.view.View.OnClickListener removeClickListener;
    private final android.view.View.OnClickListener crossSellClickListener;

    public ProductCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 18-entry array. Slots 0 to 14 are the tagged views, whose tags are
        // cleared below, and slots 15 to 17 come from sViewsWithIds. The private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[3]
            );
        // The tags of the tag-mapped views are cleared once they have been mapped. The id-mapped
        // views in slots 15 to 17 are not touched.
        this.productImage.setTag(null);
        this.wishlistAnimation.setTag(null);
        this.shareIcon.setTag(null);
        this.productCardLayout = (android.widget.RelativeLayout) bindings[0];
        this.productCardLayout.setTag(null);
        this.productImageView = (android.widget.ImageView) bindings[1];
        this.productImageView.setTag(null);
        this.addToCartButton = (android.widget.Button) bindings[10];
        this.addToCartButton.setTag(null);
        this.stockLabel = (android.widget.TextView) bindings[11];
        this.stockLabel.setTag(null);
        this.productNameText.setTag(null);
        this.ratingText.setTag(null);
        this.minPriceText.setTag(null);
        this.maxPriceText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.groupPriceText.setTag(null);
        this.ratingBar.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from its view.
        setRootTag(root);
        // listeners
        this.productClickListener = new ClickListener(this, 1);
        this.addToCartClickListener = new ClickListener(this, 2);
        this.wishlistClickListener = new ClickListener(this, 3);
        this.removeClickListener = new ClickListener(this, 4);
        this.crossSellClickListener = new ClickListener(this, 5);
        // Leaves only the full-rebind bit set, so the first executeBindings attaches the listeners
        // and writes every view even before any variable has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces all bits with 0x4. Because the product-bound views are tested with
                // mask 0x5, which includes 0x4, this single bit still refreshes every view as well
                // as the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x2, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProductHandler(com.lorvilia.mobikul.handler.CartCrossSellHandler ProductHandler) {
        // The handler is read only in onItemClick, so its dirty bit 0x2 causes a rebind pass that
        // updates no view.
        this.productHandler = ProductHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setProductData(com.lorvilia.mobikul.model.catalog.ProductData ProductData) {
        // Registers the product in observed slot 0, replacing any earlier registration in that
        // slot, so its notifications arrive through onFieldChange().
        updateRegistration(0, ProductData);
        this.productData = ProductData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the product, is the only registered slot; a notification from any other slot is
        // ignored and reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProductData(fieldId);
    }
    private boolean onChangeProductData(int fieldId) {
        // Only a BR._all notification from the product marks it dirty. Every other property id
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productDataRequiredOptions = 0;
        java.lang.String productDataGroupedPrice = null;
        java.lang.String productDataFormatedMaxPrice = null;
        java.lang.String productDataThumbNail = null;
        java.lang.String addToCartButtonText = null;
        android.graphics.drawable.Drawable productDataHasSpecialPriceCommonBgStrikethrough = null;
        int priceTextColor = 0;
        boolean productDataHasSpecialPrice = false;
        java.lang.String productDataDominantColor = null;
        boolean productDataHasGroupedPrice = false;
        int groupedPriceVisibility = 0;
        boolean productDataHasMinPrice = false;
        int minPriceVisibility = 0;
        boolean productDataHasPrice = false;
        int priceVisibility = 0;
        java.lang.String productDataName = null;
        java.lang.String productDataFormatedMinPrice = null;
        java.lang.String productDataFormatedFinalPrice = null;
        boolean productDataIsAvailable = false;
        java.lang.String productDataFormatedPrice = null;
        java.lang.String priceTextValue = null;
        float productDataRating = 0;
        boolean productDataEqulsOne = false;
        int stockLabelVisibility = 0;
        int addToCartVisibility = 0;
        int specialPriceVisibility = 0;
        com.lorvilia.mobikul.model.catalog.ProductData productData = this.productData;

        // Runs on a product change (0x1) or a full rebind (0x4). A handler-only change (0x2) skips
        // every computation and view update that depends on the product.
        if ((dirtyFlags & 0x5L) != 0) {


                // When the product is null the defaults below remain. Every view whose visibility
                // is bound is then hidden except the stock label, the button reads add_to_cart
                // because requiredOptions stays 0, the rating is 0, the price colour is
                // text_color_primary and ImageLoader receives a null thumbnail.
                if (productData != null) {
                    // read productData.groupedPrice
                    productDataGroupedPrice = productData.getGroupedPrice();
                    // read productData.dominantColor
                    productDataDominantColor = productData.getDominantColor();
                    // read productData.name
                    productDataName = productData.getName();
                    // read productData.formatedMaxPrice
                    productDataFormatedMaxPrice = productData.getFormatedMaxPrice();
                    // read productData.hasPrice
                    productDataHasPrice = productData.hasPrice();
                    // read productData.isAvailable
                    productDataIsAvailable = productData.getIsAvailable();
                    // read productData.requiredOptions
                    productDataRequiredOptions = productData.getRequiredOptions();
                    // read productData.thumbNail
                    productDataThumbNail = productData.getThumbNail();
                    // read productData.formatedMinPrice
                    productDataFormatedMinPrice = productData.getFormatedMinPrice();
                    // read productData.rating
                    productDataRating = productData.getRating();
                    // read productData.hasMinPrice
                    productDataHasMinPrice = productData.hasMinPrice();
                    // read productData.hasGroupedPrice
                    productDataHasGroupedPrice = productData.hasGroupedPrice();
                    // read productData.hasSpecialPrice
                    productDataHasSpecialPrice = productData.hasSpecialPrice();
                    // read productData.formatedFinalPrice
                    productDataFormatedFinalPrice = productData.getFormatedFinalPrice();
                }

            // These branch bits only record, for the rest of this pass, which side of each
            // condition was taken. Of them, 0x400, set when a special price exists, is the bit
            // tested further down to decide whether the regular formatted price gets read.
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasPrice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataIsAvailable) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasMinPrice) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasGroupedPrice) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasSpecialPrice) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read productData.hasPrice ? View.VISIBLE : View.GONE
                priceVisibility = productDataHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                // read productData.isAvailable ? View.GONE : View.VISIBLE
                stockLabelVisibility = productDataIsAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
                // read productData.isAvailable ? View.VISIBLE : View.GONE
                addToCartVisibility = productDataIsAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
                // read productData.requiredOptions == 1
                productDataEqulsOne = (productDataRequiredOptions) == (1);
                // read productData.hasMinPrice ? View.VISIBLE : View.GONE
                minPriceVisibility = productDataHasMinPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                // read productData.hasGroupedPrice ? View.VISIBLE : View.GONE
                groupedPriceVisibility = productDataHasGroupedPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                // read productData.hasSpecialPrice ? @drawable/bg_strikethrough : null
                productDataHasSpecialPriceCommonBgStrikethrough = productDataHasSpecialPrice ? getDrawableFromResource(this.priceText, com.lorvilia.mobikul.R2.Drawable2.bg_strikethrough) : null;
                // read productData.hasSpecialPrice ? @color/grey_400 : @color/text_color_primary
                priceTextColor = productDataHasSpecialPrice ? getColorFromResource(this.priceText, com.lorvilia.mobikul.R2.Color2.grey_400) : getColorFromResource(this.priceText, com.lorvilia.mobikul.R2.Color2.text_color_primary);
                // read productData.hasSpecialPrice ? View.VISIBLE : View.GONE
                specialPriceVisibility = productDataHasSpecialPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            // A requiredOptions of exactly 1 selects the view_product label, which matches the tap
            // branch that opens the product page instead of adding to cart. Any other value, 0
            // included, shows add_to_cart.
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataEqulsOne) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read productData.requiredOptions == 1 ? @string/view_product : @string/add_to_cart
                addToCartButtonText = productDataEqulsOne ? addToCartButton.getResources().getString(com.lorvilia.mobikul.R2.Strings.view_product) : addToCartButton.getResources().getString(com.lorvilia.mobikul.R2.Strings.add_to_cart);
        }
        // The regular price is read only when a special price exists. In that case priceText shows
        // it in grey_400 over bg_strikethrough and groupPriceText shows the final price. Without a
        // special price, priceText shows the final price in text_color_primary and groupPriceText
        // is hidden.
        if ((dirtyFlags & 0x400L) != 0) {
                if(productData != null) {
                    // read productData.formatedPrice
                    productDataFormatedPrice = productData.getFormatedPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // struck-through regular price when a special price exists, otherwise the final price
            priceTextValue = productDataHasSpecialPrice ? productDataFormatedPrice : productDataFormatedFinalPrice;
        }

        // Listeners are attached only on a full rebind because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productImage.setOnClickListener(removeClickListener);
            this.wishlistAnimation.setOnClickListener(wishlistClickListener);
            this.shareIcon.setOnClickListener(crossSellClickListener);
            this.productCardLayout.setOnClickListener(productClickListener);
            this.addToCartButton.setOnClickListener(addToCartClickListener);
        }
        // All product-bound views share bit 0x1, and the product reports changes only as BR._all,
        // so any product change rewrites each of these views.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.productImageView, productDataThumbNail, null, productDataDominantColor);
            TextViewBindingAdapter.setText(this.addToCartButton, addToCartButtonText);
            this.addToCartButton.setVisibility(addToCartVisibility);
            this.stockLabel.setVisibility(stockLabelVisibility);
            TextViewBindingAdapter.setText(this.productNameText, productDataGroupedPrice);
            this.productNameText.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.ratingText, productDataFormatedMaxPrice);
            this.ratingText.setVisibility(minPriceVisibility);
            this.minPriceText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.maxPriceText, productDataFormatedMinPrice);
            this.maxPriceText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.discountText, productDataName);
            ViewBindingAdapter.setBackground(this.priceText, productDataHasSpecialPriceCommonBgStrikethrough);
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            this.priceText.setTextColor(priceTextColor);
            this.priceText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.groupPriceText, productDataFormatedFinalPrice);
            this.groupPriceText.setVisibility(specialPriceVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, productDataRating);
        }
    }
    @Override
    public final void onItemClick(int itemPosition, android.view.View clickView) {
        // Dispatches on the id each ClickListener was given in the constructor. Cases 1 to 4 act
        // only when both the handler and the product are set; case 5 needs only the handler.
        switch(itemPosition) {
            case 1: {
                // localize variables for thread safety
                com.lorvilia.mobikul.handler.CartCrossSellHandler productHandler = this.productHandler;
                com.lorvilia.mobikul.model.catalog.ProductData productData = this.productData;

                if(productHandler != null && productData != null) {
                    // productData.productPosition
                    int productDataProductPosition = productData.getProductPosition();
                    // Opens the product page with the handler's entire cross-sell list, converted
                    // to short data, and this product's position as the selected entry.
                    Intent intent = new Intent(clickView.getContext(), NewProductActivity.class);
                    intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(productHandler.crossSellItems));
                    intent.putExtra("selectedProductnumber", productDataProductPosition);
                    clickView.getContext().startActivity(intent);
                    return;
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorvilia.mobikul.handler.CartCrossSellHandler productHandler = this.productHandler;
                com.lorvilia.mobikul.model.catalog.ProductData productData = this.productData;

                if(productHandler != null && productData != null) {
                    // productData.entityId
                    int productDataEntityId = productData.getEntityId();
                    // productData.name
                    java.lang.String productDataName = productData.getName();
                    // productData.requiredOptions == 1
                    boolean productDataRequiredOptionsEqulsOne = productData.getRequiredOptions() == 1;
                    // productData.productPosition
                    int productDataProductPosition = productData.getProductPosition();

                    // A product whose requiredOptions is 1 goes to the product page exactly as in
                    // case 1 and is not added directly.
                    if(productDataRequiredOptionsEqulsOne) {
                        Intent intent = new Intent(clickView.getContext(), NewProductActivity.class);
                        intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(productHandler.crossSellItems));
                        intent.putExtra("selectedProductnumber", productDataProductPosition);
                        clickView.getContext().startActivity(intent);
                        return;
                    }
                    // The name and id are stored on the handler, which is then given to the
                    // analytics call and to the CartAddToCartSubscriber.
                    productHandler.productName = productDataName;
                    productHandler.productId = productDataEntityId;
                    AnalyticsLogger.logAddToCart(productHandler.activity, productHandler.productId, productHandler.productName);
                    // Shows a progress indicator before the request starts; nothing in this method
                    // dismisses it.
                    AlertHelper.showProgress(productHandler.activity);
                    // The quantity is the minimum add-to-cart quantity of the cart's cross-sell
                    // entry at this product's position, or 1 when that minimum is 0. For example,
                    // a minimum of 3 sends 3 and a minimum of 0 sends 1. The position must be a
                    // valid index into that list. The request runs on the io scheduler, and its
                    // result is delivered on the main thread.
                    ApiRequests.addToCart2(SessionHelper.getStoreId(productHandler.activity), productHandler.productId,
                            ((ProductData) productHandler.activity.cartDetails.getCrossSellList().get(productDataProductPosition)).getMinAddToCartQty() == 0
                            ? 1 : ((ProductData) productHandler.activity.cartDetails.getCrossSellList().get(productDataProductPosition)).getMinAddToCartQty(),
                            new JSONObject(), new JSONArray(), SessionHelper.getQuoteId(clickView.getContext()),
                            SessionHelper.getCustomerToken(clickView.getContext()), null)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CartAddToCartSubscriber(productHandler, productHandler.activity));
                    return;
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lorvilia.mobikul.handler.CartCrossSellHandler productHandler = this.productHandler;
                com.lorvilia.mobikul.model.catalog.ProductData productData = this.productData;

                if(productHandler != null && productData != null) {
                    // productData.entityId
                    int productDataEntityId = productData.getEntityId();
                    // productData.name
                    java.lang.String productDataName = productData.getName();
                    // productData.productPosition
                    int productDataProductPosition = productData.getProductPosition();
                    // productData.wishlistItemId
                    int productDataWishlistItemId = productData.getWishlistItemId();

                    // Taps are ignored while isRequestInProgress is true. The flag is set just
                    // before an add-to-wishlist request, and this method never clears it.
                    if(!productHandler.isRequestInProgress) {
                        if (SessionHelper.isLoggedIn(productHandler.activity)) {
                            productHandler.productId = productDataEntityId;
                            productHandler.productName = productDataName;
                            productHandler.position = productDataProductPosition;
                            // Wishlist state is read from the cart's cross-sell entry at this
                            // position rather than from productData. If the product is already in
                            // the wishlist, the tap only opens a confirmation and starts no
                            // request here.
                            if (((ProductData) productHandler.activity.cartDetails.getCrossSellList().get(productHandler.position)).isInWishlist()) {
                                // Opens confirmation dialog id 3. The CartWishlistRemoveListener
                                // receives the handler, the tapped view and the product's wishlist
                                // item id.
                                AlertHelper.showConfirmAlert(productHandler.activity, 3,
                                        productHandler.activity.getString(com.lorvilia.mobikul.R2.Strings.warning_are_you_sure),
                                        productHandler.activity.getString(com.lorvilia.mobikul.R2.Strings.question_want_to_remove_this_product_from_whislist),
                                        productHandler.activity.getString(com.lorvilia.mobikul.R2.Strings.message_yes_remove_it),
                                        productHandler.activity.getString(com.lorvilia.mobikul.R2.Strings.no),
                                        new CartWishlistRemoveListener(productHandler, clickView, productDataWishlistItemId), null);
                                return;
                            }
                            // The flag is raised before the request so that further taps are
                            // ignored until something clears it. clickView can be cast to
                            // LottieAnimationView because id 3 is attached only to
                            // wishlistAnimation.
                            productHandler.isRequestInProgress = true;
                            ((LottieAnimationView) clickView).playAnimation();
                            AnalyticsLogger.logAddToWishlist(productHandler.activity, productHandler.productId, productHandler.productName);
                            ApiRequests.addToWishlist(SessionHelper.getStoreId(productHandler.activity), productHandler.productId,
                                    SessionHelper.getCustomerToken(productHandler.activity), new JSONObject(), 1, null)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CartWishlistAddSubscriber(productHandler, productHandler.activity, clickView));
                            return;
                        }
                        // Reached only when no user is logged in: no request is sent and only the
                        // login_first message is shown.
                        ToastUtils.showToast(productHandler.activity, productHandler.activity.getString(com.lorvilia.mobikul.R2.Strings.login_first), 0);
                    }
                    return;
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lorvilia.mobikul.handler.CartCrossSellHandler productHandler = this.productHandler;
                com.lorvilia.mobikul.model.catalog.ProductData productData = this.productData;

                if(productHandler != null && productData != null) {
                    // productData.entityId
                    int productDataEntityId = productData.getEntityId();
                    // productData.name
                    java.lang.String productDataName = productData.getName();
                    productData.getProductPosition();
                    // Shows progress, then builds the API service from ApiClient and calls
                    // removeFromCompareList for this product's entity id with the store id and
                    // customer token. The result goes to a CartMessageSubscriber on the main
                    // thread.
                    AlertHelper.showProgress(productHandler.activity);
                    productHandler.productId = productDataEntityId;
                    productHandler.productName = productDataName;
                    ApiClient.getClient().create(ApiInterface.class).removeFromCompareList(0, 0, SessionHelper.getStoreId(productHandler.activity),
                            SessionHelper.getCustomerToken(clickView.getContext()), productHandler.productId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CartMessageSubscriber(productHandler, productHandler.activity));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.lorvilia.mobikul.handler.CartCrossSellHandler productHandler = this.productHandler;
                com.lorvilia.mobikul.model.catalog.ProductData productData = this.productData;

                // Only the handler is checked, so productData reaches the dialog exactly as it is,
                // even when it is null.
                if(productHandler != null) {
                    // The handler's activity supplies the support fragment manager that hosts the
                    // dialog, which is tagged with the dialog class's simple name.
                    FragmentManager fragmentManager = productHandler.activity.getSupportFragmentManager();
                    QuickViewDialogFragment.newInstance("crossSell", productData)
                            .show(fragmentManager, QuickViewDialogFragment.class.getSimpleName());
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flags: 0x1 productData, 0x2 productHandler, 0x4 all views
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the matching typed setter. It returns false for any
        // other id, so the caller can tell that this layout did not take the variable.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.productHandler == variableId) {
            setProductHandler((com.lorvilia.mobikul.handler.CartCrossSellHandler) variable);
        } else if (com.lorvilia.mobikul.BR.productData == variableId) {
            setProductData((com.lorvilia.mobikul.model.catalog.ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
