/*
 * Binds a product into a compare-products item and routes its four clickable views to cart,
 * wishlist and compare-list actions. setProduct registers the product for property changes and
 * sets bit 0x1, setHandler sets 0x2, and the constructor's invalidateAll sets 0x4. executeBindings
 * refreshes the views only when 0x1 or 0x4 is set, and attaches listeners only on the initial
 * pass. Taps reach onItemClick with the source id of the ClickListener that fired; each case reads
 * the current handler and product and does nothing if either is null. The wishlist and
 * compare-list cases cast the handler's context to CompareProductsActivity and start Rx requests
 * whose results go to handler-side subscribers.
 */
package com.lorvilia.mobikul.databinding;

import android.content.res.Resources;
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
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.handler.CompareProductHandler;
import com.lorvilia.mobikul.handler.CompareWishlistRemoveListener;
import com.lorvilia.mobikul.handler.CompareWishlistAddSubscriber;
import com.lorvilia.mobikul.handler.CompareLoginRedirectListener;
import com.lorvilia.mobikul.handler.CompareMessageSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProductItemBindingImpl2 extends ProductItemBinding4 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding expression are found by id and take slots 14 and 15, after the
        // tagged views in slots 0 to 13.
        sViewsWithIds.put(R2.Id.main_container, 14);
        sViewsWithIds.put(R2.Id.price_ll, 15);
    }
    // bit 0: product, bit 1: handler, bit 2: initial bind
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout root;
    private final Button productAddToCartBtn;
    private final TextView productOutOfStock;
    private final ImageView wishlistIcon;
    // listeners
    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener wishlistClickListener;
    private final View.OnClickListener cartClickListener;

    public ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 is the root, 1 to 13 are the views with bindings, and 14 and 15 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[12]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RatingBar) bindings[3]
            );
        // Once mapBindings has found the bound views, their tags are cleared.
        this.wishlistAnimation.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.productAddToCartBtn = (Button) bindings[10];
        this.productAddToCartBtn.setTag(null);
        this.productOutOfStock = (TextView) bindings[11];
        this.productOutOfStock.setTag(null);
        this.wishlistIcon = (ImageView) bindings[13];
        this.wishlistIcon.setTag(null);
        this.productName.setTag(null);
        this.productImage.setTag(null);
        this.productListPriceValue.setTag(null);
        this.productPriceValue.setTag(null);
        this.productSplPriceValue.setTag(null);
        this.productRatingLabel.setTag(null);
        this.productPriceRange.setTag(null);
        this.productAvailableLabel.setTag(null);
        this.productRatingBar.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in onItemClick and the views the
        // listeners are attached to in executeBindings.
        detailsClickListener = new ClickListener(this, 3);
        rootClickListener = new ClickListener(this, 1);
        wishlistClickListener = new ClickListener(this, 4);
        cartClickListener = new ClickListener(this, 2);
        // Queues the first pass, which fills every view from a null product until setProduct is
        // called; for example, the cart button gets the add-to-cart text but stays GONE while the
        // out-of-stock label is VISIBLE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the initial-bind bit and drops any pending product or handler bit; 0x4
                // alone still refreshes every view and attaches all four listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(CompareProductHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 never triggers a view update, because executeBindings only tests 0x5 and
            // 0x4; the handler matters only when a view is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProduct(ProductData Product) {
        // Registers the product in slot 0 so its property changes reach onFieldChange() and onProductChanged.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onProductChanged(fieldId);
    }

    private boolean onProductChanged(int fieldId) {
        // Only a change to the property with id BR.address marks the product dirty. Returning true
        // makes the framework schedule a rebind; any other property change is ignored.
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one lock, so a setter that runs during this pass sets
            // a new bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProductData Product = mProduct;
        // 0x5 is product (0x1) or initial bind (0x4); a handler-only change leaves this zero and
        // skips every view update.
        long productDirtyFlags = dirtyFlags & 0x5L;
        boolean productHasSpecialPrice;
        String productAddToCartBtnText;
        Drawable productHasSplPriceBgStrikethroughNull;
        int productHasPriceViewVISIBLEViewGONE;
        int productHasSplPriceGrey400TextColorPro;
        String productDominantColor;
        String productNameText;
        String productFormatedMaxPrice;
        int productInStockViewGoneViewVISIBLE;
        int productInStockViewVISIBLEViewGone;
        String productThumbNail;
        String productFormatedMinPrice;
        float productRating;
        int productHasGroupedPriceViewVISIBLEViewGONE;
        int productHasSplPriceViewVISIBLEViewGONE;
        String productGroupedPrice;
        String productFormatedFinalPrice;
        int productHasMinPriceViewVISIBLEViewGONE;
        if (productDirtyFlags != 0L) {
            int productHasOptions;
            boolean productHasPrice;
            boolean productIsAvailable;
            boolean productHasMinPrice;
            boolean productHasGroupedPrice;
            // A null product yields null strings, false flags, hasOptions 0 and rating 0, so the
            // texts are cleared, the price sections are hidden, the cart button is hidden and the
            // out-of-stock label is shown.
            if (Product != null) {
                productGroupedPrice = Product.getGroupedPrice();
                productHasOptions = Product.getHasOptions();
                productDominantColor = Product.getDominantColor();
                productNameText = Product.getName();
                productFormatedMaxPrice = Product.getFormatedMaxPrice();
                productHasPrice = Product.hasPrice();
                productIsAvailable = Product.getIsAvailable();
                productThumbNail = Product.getThumbNail();
                productFormatedMinPrice = Product.getFormatedMinPrice();
                productRating = Product.getRating();
                productHasMinPrice = Product.hasMinPrice();
                productHasGroupedPrice = Product.hasGroupedPrice();
                productHasSpecialPrice = Product.hasSpecialPrice();
                productFormatedFinalPrice = Product.getFormatedFinalPrice();
            } else {
                productGroupedPrice = null;
                productHasOptions = 0;
                productDominantColor = null;
                productNameText = null;
                productFormatedMaxPrice = null;
                productHasPrice = false;
                productIsAvailable = false;
                productThumbNail = null;
                productFormatedMinPrice = null;
                productRating = 0.0F;
                productHasMinPrice = false;
                productHasGroupedPrice = false;
                productHasSpecialPrice = false;
                productFormatedFinalPrice = null;
            }
            // The bits set from here on live only in the local copy and are discarded after this
            // pass; of these, 0x400 is read below to pick the price text.
            if (productDirtyFlags != 0L) {
                if (productHasPrice) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (productIsAvailable) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (productHasMinPrice) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (productHasGroupedPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // 0x400 marks that the formatted regular price is shown
                if (productHasSpecialPrice) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x80000L;
                }
            }
            // hasOptions is an int, and only the value 1 counts as having options, so 0 and 2
            // behave the same.
            boolean productHasOptions1 = productHasOptions == 1;
            // Visibility per section: an unavailable product makes the cart button GONE and the
            // out-of-stock label VISIBLE, and an available one the reverse.
            productHasPriceViewVISIBLEViewGONE = productHasPrice ? View.VISIBLE : View.GONE;
            productInStockViewGoneViewVISIBLE = productIsAvailable ? View.GONE : View.VISIBLE;
            productInStockViewVISIBLEViewGone = productIsAvailable ? View.VISIBLE : View.GONE;
            productHasMinPriceViewVISIBLEViewGONE = productHasMinPrice ? View.VISIBLE : View.GONE;
            productHasGroupedPriceViewVISIBLEViewGONE = productHasGroupedPrice ? View.VISIBLE : View.GONE;
            // With a special price, the price-range view gets the strikethrough background and
            // grey_400 text; without one it has no background and uses text_color_primary.
            productHasSplPriceBgStrikethroughNull = productHasSpecialPrice
                    ? getDrawableFromResource(this.productPriceRange, R2.Drawable.bg_strikethrough) : null;
            productHasSplPriceGrey400TextColorPro = productHasSpecialPrice
                    ? getColorFromResource(this.productPriceRange, R2.Color.grey_400)
                    : getColorFromResource(this.productPriceRange, R2.Color.text_color_primary);
            productHasSplPriceViewVISIBLEViewGONE = productHasSpecialPrice ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0L) {
                if (productHasOptions1) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            Resources resources;
            int buttonTextId;
            // Button text: hasOptions == 1 shows view_product, and any other value shows
            // add_to_cart; both branches read the string through the button's resources.
            if (productHasOptions1) {
                resources = this.productAddToCartBtn.getResources();
                buttonTextId = R2.Strings.view_product;
            } else {
                resources = this.productAddToCartBtn.getResources();
                buttonTextId = R2.Strings.add_to_cart;
            }
            productAddToCartBtnText = resources.getString(buttonTextId);
        } else {
            // These defaults are never applied, since every view update below also needs the 0x1
            // or 0x4 bit.
            productFormatedFinalPrice = null;
            productInStockViewVISIBLEViewGone = 0;
            productInStockViewGoneViewVISIBLE = 0;
            productGroupedPrice = null;
            productAddToCartBtnText = null;
            productHasGroupedPriceViewVISIBLEViewGONE = 0;
            productHasSpecialPrice = false;
            productThumbNail = null;
            productDominantColor = null;
            productFormatedMaxPrice = null;
            productHasMinPriceViewVISIBLEViewGONE = 0;
            productFormatedMinPrice = null;
            productNameText = null;
            productHasSplPriceBgStrikethroughNull = null;
            productHasSplPriceGrey400TextColorPro = 0;
            productHasPriceViewVISIBLEViewGONE = 0;
            productHasSplPriceViewVISIBLEViewGONE = 0;
            productRating = 0.0F;
        }
        // Worked case: with a special price, 0x400 was set above, so the price-range view shows
        // getFormatedPrice struck through while productAvailableLabel shows the final price.
        // Without a special price, the next step replaces this with the final price and
        // productAvailableLabel is hidden.
        String productPriceText = (0x400L & dirtyFlags) != 0L && Product != null ? Product.getFormatedPrice() : null;
        long bindingDirtyFlags = 0x5L & dirtyFlags;
        if (bindingDirtyFlags != 0L) {
            if (!productHasSpecialPrice) {
                productPriceText = productFormatedFinalPrice;
            }
        } else {
            productPriceText = null;
        }
        // Listeners are attached once, on the initial pass; each one reads the handler and product
        // at tap time, so later setter calls need no reattachment. The animation view fires source
        // 3 (wishlist), the root fires 1, the cart button fires 2 and the wishlist icon fires 4
        // (compare-list removal).
        if ((dirtyFlags & 0x4L) != 0) {
            this.wishlistAnimation.setOnClickListener(detailsClickListener);
            this.root.setOnClickListener(rootClickListener);
            this.productAddToCartBtn.setOnClickListener(cartClickListener);
            this.wishlistIcon.setOnClickListener(wishlistClickListener);
        }
        if (bindingDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.productAddToCartBtn, productAddToCartBtnText);
            this.productAddToCartBtn.setVisibility(productInStockViewVISIBLEViewGone);
            this.productOutOfStock.setVisibility(productInStockViewGoneViewVISIBLE);
            TextViewBindingAdapter.setText(this.productName, productGroupedPrice);
            this.productName.setVisibility(productHasGroupedPriceViewVISIBLEViewGONE);
            ImageLoader.loadImage(this.productImage, productThumbNail, null, productDominantColor);
            TextViewBindingAdapter.setText(this.productListPriceValue, productFormatedMaxPrice);
            // The list, regular and special price views share one visibility taken from
            // hasMinPrice; productPriceValue has only its visibility set here, never its text.
            this.productListPriceValue.setVisibility(productHasMinPriceViewVISIBLEViewGONE);
            this.productPriceValue.setVisibility(productHasMinPriceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.productSplPriceValue, productFormatedMinPrice);
            this.productSplPriceValue.setVisibility(productHasMinPriceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.productRatingLabel, productNameText);
            ViewBindingAdapter.setBackground(this.productPriceRange, productHasSplPriceBgStrikethroughNull);
            TextViewBindingAdapter.setText(this.productPriceRange, productPriceText);
            this.productPriceRange.setTextColor(productHasSplPriceGrey400TextColorPro);
            this.productPriceRange.setVisibility(productHasPriceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.productAvailableLabel, productFormatedFinalPrice);
            this.productAvailableLabel.setVisibility(productHasSplPriceViewVISIBLEViewGONE);
            RatingBarBindingAdapter.setRating(this.productRatingBar, productRating);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Each case copies the handler and product first; if either is null the case breaks and
        // the tap does nothing.
        switch(sourceId) {
            case (1): {
                CompareProductHandler compareProductHandler = mHandler;
                ProductData product = mProduct;
                if (compareProductHandler != null && product != null) {
                    // A root tap always passes true as the fourth argument, while the cart button
                    // passes hasOptions == 1.
                    compareProductHandler.addProductToCart(callbackArg_0, product.getEntityId(), product.getName(), true,
                            product.getProductPosition());
                    return;
                }
                break;
            }
            case (2): {
                CompareProductHandler compareProductHandler = mHandler;
                ProductData product = mProduct;
                if (compareProductHandler != null && product != null) {
                    // For a product with hasOptions 1 this passes true, the same as a root tap;
                    // any other value passes false.
                    compareProductHandler.addProductToCart(callbackArg_0, product.getEntityId(), product.getName(),
                            product.getHasOptions() == 1, product.getProductPosition());
                }
                break;
            }
            case (3): {
                CompareProductHandler compareProductHandler = mHandler;
                ProductData product = mProduct;
                if (compareProductHandler != null && product != null) {
                    int productEntityId = product.getEntityId();
                    String productName = product.getName();
                    int productProductPosition = product.getProductPosition();
                    int productWishlistItemId = product.getWishlistItemId();
                    // The wishlist action runs only when no earlier wishlist request is in
                    // progress and the activity's compare progress bar is GONE; otherwise the tap
                    // is dropped. The handler's context must be a CompareProductsActivity for this
                    // cast.
                    if (!compareProductHandler.isRequestInProgress
                            && ((CompareProductsActivity) compareProductHandler.context).compareBinding.compareProgressBar.getVisibility() == View.GONE) {
                        if (SessionHelper.isLoggedIn(compareProductHandler.context)) {
                            // The handler keeps the tapped product's id, name and position; the
                            // position selects the entry checked in the next step.
                            compareProductHandler.productId = productEntityId;
                            compareProductHandler.productName = productName;
                            compareProductHandler.position = productProductPosition;
                            // Wishlist state comes from the activity's compare data at the stored
                            // position, not from the bound product. A product already in the
                            // wishlist leads to a remove confirmation with alert type 3 that
                            // carries its wishlist item id.
                            if (((CompareProductsActivity) compareProductHandler.context).compareData.getProductList()
                                    .get(compareProductHandler.position).isInWishlist()) {
                                AlertHelper.showConfirmAlert(compareProductHandler.context, 3,
                                        compareProductHandler.context.getString(R2.Strings.warning_are_you_sure),
                                        compareProductHandler.context.getString(R2.Strings.question_want_to_remove_this_product_from_whislist),
                                        compareProductHandler.context.getString(R2.Strings.message_yes_remove_it),
                                        compareProductHandler.context.getString(R2.Strings.no),
                                        new CompareWishlistRemoveListener(compareProductHandler, callbackArg_0, productWishlistItemId), null);
                                return;
                            }
                            // The flag is set before the request starts, so a second tap is
                            // dropped by the guard above. The tapped view is then cast to
                            // LottieAnimationView, which holds because this listener is attached
                            // to wishlistAnimation.
                            compareProductHandler.isRequestInProgress = true;
                            ((LottieAnimationView) callbackArg_0).playAnimation();
                            AnalyticsLogger.logAddToWishlist(compareProductHandler.context, compareProductHandler.productId,
                                    compareProductHandler.productName);
                            // The request runs on the io scheduler and delivers its result on the
                            // main thread to CompareWishlistAddSubscriber, which receives the tapped
                            // view.
                            ApiRequests.addToWishlist(SessionHelper.getStoreId(compareProductHandler.context),
                                    compareProductHandler.productId,
                                    SessionHelper.getCustomerToken(compareProductHandler.context), new JSONObject(), 1, null)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CompareWishlistAddSubscriber(compareProductHandler, compareProductHandler.context,
                                            callbackArg_0));
                            return;
                        }
                        // Reached only when the user is not logged in: a login confirmation with
                        // alert type 0 whose positive choice goes to CompareLoginRedirectListener.
                        String loginMessage = compareProductHandler.context.getString(R2.Strings.login_first);
                        AlertHelper.showConfirmAlert(compareProductHandler.context, 0,
                                compareProductHandler.context.getResources().getString(R2.Strings.login), loginMessage,
                                compareProductHandler.context.getResources().getString(R2.Strings.login),
                                compareProductHandler.context.getResources().getString(R2.Strings.dialog_cancel),
                                new CompareLoginRedirectListener(compareProductHandler), null);
                    }
                    // Every path with a non-null handler and product returns here, including a tap
                    // dropped while a request is in progress.
                    return;
                }
                break;
            }
            case (4): {
                CompareProductHandler compareProductHandler = mHandler;
                ProductData product = mProduct;
                if (compareProductHandler != null && product != null) {
                    int productEntityId = product.getEntityId();
                    String productName = product.getName();
                    // Removal needs the compare progress bar to be GONE; the progress alert is
                    // shown before the request is sent.
                    if (((CompareProductsActivity) compareProductHandler.context).compareBinding.compareProgressBar.getVisibility() == View.GONE) {
                        AlertHelper.showProgress(compareProductHandler.context);
                        compareProductHandler.productId = productEntityId;
                        compareProductHandler.productName = productName;
                        int storeId = SessionHelper.getStoreId(compareProductHandler.context);
                        // The store id comes from the handler's context, but the customer token
                        // comes from the tapped view's context.
                        String customerToken = SessionHelper.getCustomerToken(callbackArg_0.getContext());
                        int productId = compareProductHandler.productId;
                        // The removal request runs on the io scheduler, and its result is handled
                        // on the main thread by CompareMessageSubscriber.
                        ApiClient.getClient().create(ApiInterface.class)
                                .removeFromCompareList(0, 0, storeId, customerToken, productId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CompareMessageSubscriber(compareProductHandler, compareProductHandler.context));
                    }
                    return;
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler and product ids are accepted; any other id returns false.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CompareProductHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
