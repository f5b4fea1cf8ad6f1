/*
 * Binds one product card by copying a ProductData item's name, prices, rating, thumbnail and
 * add-to-cart state into the card's views, writing the checkbox back to the item, and turning taps
 * into open-product, wishlist or compare actions. Setters store the item or handler, set a dirty
 * bit and request a rebind. executeBindings later snapshots and clears the bits and updates only
 * the view groups those bits select. Taps go through three ClickListener instances that call
 * onItemClick with source ids 1, 2 and 3. Each case reads the current handler and item at tap
 * time, and the handler supplies the fragment, product list and loading flag the requests use.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.handler.WishlistMessageSubscriber;
import com.lorvilia.mobikul.handler.AddToWishlistSubscriber;
import com.lorvilia.mobikul.handler.RemoveConfirmListener;
import com.lorvilia.mobikul.handler.WishlistHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProductCardBinding3 extends ProductGridItemBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have an id but no binding tag, mapped to slots 13 to 15 of the 16-entry bindings
     * array that mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R2.Id.container, 13);
        viewsWithIds.put(R2.Id.product_image, 14);
        viewsWithIds.put(R2.Id.price_ll, 15);
    }

    private final RelativeLayout productContainer;
    private final ImageView productImage6;
    private final View.OnClickListener wishlistClickListener;
    private final View.OnClickListener cartClickListener;
    private final View.OnClickListener productClickListener;
    /**
     * Fired when the select box is toggled: copies its checked state into the item's addToCart
     * flag; with no item set the change is dropped.
     */
    private android.databinding.InverseBindingListener addToCartListener = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean selectBoxIsChecked = selectBox.isChecked();
            ProductData item = ProductCardBinding3.this.mItem;
            if ((item != null)) {
                item.setAddToCart(selectBoxIsChecked);
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4. Value 1
     * marks the item, 2 the handler, 4 a full rebind, and higher bits only record branch choices
     * made inside executeBindings.
     */
    private long dirtyFlags = -1L;

    private ProductCardBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the layout's tag numbering; fourteen views go to the superclass, while
        // this class keeps the root at 0 and the image at 1 itself.
        super(bindingComponent, root, (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (android.widget.RatingBar) bindings[4]
        );
        // Clears the tags mapBindings used to locate each bound view, so they no longer sit on the
        // views after binding is set up.
        this.selectBox.setTag(null);
        this.productImage.setTag(null);
        this.wishlistAnimation.setTag(null);
        this.productContainer = (RelativeLayout) bindings[0];
        this.productContainer.setTag(null);
        this.productImage6 = (android.widget.ImageView) bindings[1];
        this.productImage6.setTag(null);
        this.nameTv.setTag(null);
        this.priceRangeTv.setTag(null);
        this.minPriceTv.setTag(null);
        this.maxPriceTv.setTag(null);
        this.specialPriceTv.setTag(null);
        this.finalPriceTv.setTag(null);
        this.groupedPriceTv.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // listeners
        wishlistClickListener = new com.lorvilia.mobikul.click.ClickListener(this, 2);
        cartClickListener = new com.lorvilia.mobikul.click.ClickListener(this, 3);
        productClickListener = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        // Schedules the first bind; with only bit 4 set, executeBindings still runs the item block
        // because mask 5 includes 4, and it also attaches the listeners.
        invalidateAll();
    }

    public ProductCardBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already makes every data block and the
            // listener block run.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(WishlistHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 2 only forces a rebind pass; no block in executeBindings tests it, because the
            // handler is read in onItemClick when a tap arrives.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setItem(ProductData Product) {
        // Observes the product under local field id 0. Its changes come back through onFieldChange() as case
        // 0.
        updateRegistration(0, Product);
        this.mItem = Product;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the product registered in setItem, is observed; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return markProductDirty(fieldId);
        }
        return false;
    }
    private boolean markProductDirty(int fieldId) {
        // Only a change reported under BR.address sets the item bit and returns true so a rebind
        // follows; every other property change on the product is ignored until setItem or
        // invalidateAll runs.
        if (fieldId == BR.address) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets bits
            // for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults stand when the item is null: null texts, rating 0, every has-flag false,
        // so price views get visibility 8 and the select box stays visible.
        java.lang.String productAddToCartAttrGetFormatedFinalPrice = null;
        java.lang.String productAddToCartAttrGetDominantColor = null;
        java.lang.String subtitleTv = null;
        int productGroupedPriceVisibility = 0;
        int selectBoxVisibility = 0;
        java.lang.String productAddToCartAttrGetFormatedMaxPrice = null;
        int specialPriceTvVisibility = 0;
        int finalPriceTvColor = 0;
        float productRating = 0.0f;
        int finalPriceTvVisibility = 0;
        com.lorvilia.mobikul.model.catalog.ProductData product = this.mItem;
        java.lang.String productAddToCartAttrGetFormatedPriceGetFormatedFinalPrice = null;
        int priceRangeTvVisibility = 0;
        java.lang.String productAddToCartAttrGetName = null;
        java.lang.String productGetThumbNail = null;
        java.lang.String productAddToCartAttrGetFormatedPrice = null;
        java.lang.String productAddToCartAttrGetFormatedMinPrice = null;
        boolean productAddToCartAttrIsAddToCart = false;
        android.graphics.drawable.Drawable finalPriceTvAndroidDatabindingCollectionDynamicConverterConvertColorToDrawableFinalPriceTvAndroidDatabindingCollectionDynamicConverterConvertColorToDrawable = null;
        boolean productHasPrice = false;
        int productRequiredOptions = 0;
        boolean productHasMinPrice = false;
        boolean productHasGroupedPrice = false;
        boolean productHasSpecialPrice = false;

        // Mask 5 means the item bit (1) or the full-rebind bit (4) is set.
        if ((dirtyFlags & 5) != 0) {


            if (product != null) {
                // read product.groupedPrice
                subtitleTv = product.getGroupedPrice();
                // read product.dominantColor
                productAddToCartAttrGetDominantColor = product.getDominantColor();
                // read product.getName()
                productAddToCartAttrGetName = product.getName();
                // read product.getFormatedMaxPrice()
                productAddToCartAttrGetFormatedMaxPrice = product.getFormatedMaxPrice();
                // read product.addToCart
                productAddToCartAttrIsAddToCart = product.isAddToCart();
                // read product.hasPrice()
                productHasPrice = product.hasPrice();
                // read product.requiredOptions
                productRequiredOptions = product.getRequiredOptions();
                // read product.thumbNail
                productGetThumbNail = product.getThumbNail();
                // read product.getFormatedMinPrice()
                productAddToCartAttrGetFormatedMinPrice = product.getFormatedMinPrice();
                // read product.rating
                productRating = product.getRating();
                // read product.hasMinPrice()
                productHasMinPrice = product.hasMinPrice();
                // read product.hasGroupedPrice()
                productHasGroupedPrice = product.hasGroupedPrice();
                // read product.hasSpecialPrice()
                productHasSpecialPrice = product.hasSpecialPrice();
                // read product.formatedFinalPrice
                productAddToCartAttrGetFormatedFinalPrice = product.getFormatedFinalPrice();
            }

            // mark the branches taken; 0x100 makes the formatted price be read below
            if (productHasPrice) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (productHasMinPrice) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (productHasGroupedPrice) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if (productHasSpecialPrice) {
                dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x10000L;
            } else {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x8000L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE; for example hasMinPrice true shows the range,
            // min and max views, false hides all three.
            finalPriceTvVisibility = productHasPrice ? 0 : 8;
            priceRangeTvVisibility = productHasMinPrice ? 0 : 8;
            productGroupedPriceVisibility = productHasGroupedPrice ? 0 : 8;
            // A special price strikes the regular price through and greys it: true gives
            // bg_strikethrough and grey_400, false gives no background and text_color_primary.
            finalPriceTvAndroidDatabindingCollectionDynamicConverterConvertColorToDrawableFinalPriceTvAndroidDatabindingCollectionDynamicConverterConvertColorToDrawable = productHasSpecialPrice ? getDrawableFromResource(finalPriceTv, R2.Drawable2.bg_strikethrough) : null;
            finalPriceTvColor = productHasSpecialPrice ? getColorFromResource(finalPriceTv, R2.Color2.grey_400) : getColorFromResource(finalPriceTv, R2.Color2.text_color_primary);
            specialPriceTvVisibility = productHasSpecialPrice ? 0 : 8;

            // requiredOptions of exactly 1 hides the select box; any other value, including 0 from
            // a null item, shows it.
            if (productRequiredOptions == 1) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            selectBoxVisibility = productRequiredOptions == 1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Bit 256 (0x100) is set above only when the item has a special price, so getFormatedPrice
        // is read just in that case.
        if ((dirtyFlags & 256) != 0) {

                if (product != null) {
                    // read product.formatedPrice
                    productAddToCartAttrGetFormatedPrice = product.getFormatedPrice();
                }
        }
        if ((dirtyFlags & 5) != 0) {
            // finalPriceTv shows the formatted price when a special price exists and the formatted
            // final price otherwise; groupedPriceTv always gets the final price but is visible
            // only with a special price.
            if (productHasSpecialPrice) {
                    productAddToCartAttrGetFormatedPriceGetFormatedFinalPrice = productAddToCartAttrGetFormatedPrice;
            } else {
                    productAddToCartAttrGetFormatedPriceGetFormatedFinalPrice = productAddToCartAttrGetFormatedFinalPrice;
            }
        }
        // Any pass with the item or full-rebind bit rewrites all these views together from the
        // values computed above.
        if ((dirtyFlags & 5) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, productAddToCartAttrIsAddToCart);
            this.selectBox.setVisibility(selectBoxVisibility);
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.productImage6, productGetThumbNail, null, productAddToCartAttrGetDominantColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, subtitleTv);
            this.nameTv.setVisibility(productGroupedPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceRangeTv, productAddToCartAttrGetFormatedMaxPrice);
            this.priceRangeTv.setVisibility(priceRangeTvVisibility);
            this.minPriceTv.setVisibility(priceRangeTvVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceTv, productAddToCartAttrGetFormatedMinPrice);
            this.maxPriceTv.setVisibility(priceRangeTvVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specialPriceTv, productAddToCartAttrGetName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.finalPriceTv, finalPriceTvAndroidDatabindingCollectionDynamicConverterConvertColorToDrawableFinalPriceTvAndroidDatabindingCollectionDynamicConverterConvertColorToDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceTv, productAddToCartAttrGetFormatedPriceGetFormatedFinalPrice);
            this.finalPriceTv.setTextColor(finalPriceTvColor);
            this.finalPriceTv.setVisibility(finalPriceTvVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupedPriceTv, productAddToCartAttrGetFormatedFinalPrice);
            this.groupedPriceTv.setVisibility(specialPriceTvVisibility);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRating);
        }
        // Listeners do not depend on the variables, so they are attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selectBox, null, this.addToCartListener);
            // productImage taps go to source id 3 (compare request), wishlistAnimation taps to id
            // 2 (wishlist), and the whole container to id 1 (open product).
            this.productImage.setOnClickListener(this.cartClickListener);
            this.wishlistAnimation.setOnClickListener(this.wishlistClickListener);
            this.productContainer.setOnClickListener(this.productClickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case needs both handler and item; with either null the tap does nothing.
        switch(sourceId) {
            case 1: {
                // handler
                com.lorvilia.mobikul.handler.WishlistHandler Handler = this.mHandler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData Product = this.mItem;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // product.productPosition
                int HandlerProductProductPosition = 0;
                android.content.Intent IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewProductActivityityClass = null;

                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    if (Product != null) {




                        HandlerProductProductPosition = Product.getProductPosition();


                        // Opens NewProductActivity from the tapped view's context, passing the
                        // handler's whole product list in short form and this item's position as
                        // the selected index.
                        IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewProductActivityityClass = new Intent(callbackArg_0.getContext(), NewProductActivity.class);
                        IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewProductActivityityClass.putParcelableArrayListExtra("productPageDataList", com.lorvilia.mobikul.helper.ProductDataConverter.convertToShortData(Handler.products));
                        IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewProductActivityityClass.putExtra("selectedProductnumber", HandlerProductProductPosition);
                        callbackArg_0.getContext().startActivity(IntentAndroidContentContextGetContextNewIntentAndroidContentContextGetContextNewProductActivityityClass);
                    }
                }
                break;
            }
            // Wishlist tap: ignored entirely while handler.loading is true, and a logged-out user
            // only gets a login toast.
            case 2: {
                // handler
                com.lorvilia.mobikul.handler.WishlistHandler Handler = this.mHandler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData Product = this.mItem;

                if (Handler != null && Product != null) {
                    // product.entityId
                    int productEntityId = Product.getEntityId();
                    // product.name
                    java.lang.String productName = Product.getName();
                    // product.productPosition
                    int productProductPosition = Product.getProductPosition();
                    // product.wishlistItemId
                    int productWishlistItemId = Product.getWishlistItemId();
                    if (!Handler.loading) {
                        if (SessionHelper.isLoggedIn(Handler.fragment.getContext())) {
                            // The subscriber and confirm listener created below work with this
                            // handler, so its product id, title and position are set before either
                            // is made.
                            Handler.productId = productEntityId;
                            Handler.title = productName;
                            Handler.position = productProductPosition;
                            // a product already in the wishlist asks for confirmation before removal
                            if (Handler.fragment.product.getRelatedProductListData().get(Handler.position).isInWishlist()) {
                                AlertHelper.showConfirmAlert(Handler.fragment.getContext(), 3,
                                        Handler.fragment.getContext().getString(R2.String2.warning_are_you_sure),
                                        Handler.fragment.getContext()
                                                .getString(R2.String2.question_want_to_remove_this_product_from_whislist),
                                        Handler.fragment.getContext().getString(R2.String2.message_yes_remove_it),
                                        Handler.fragment.getContext().getString(R2.String2.no),
                                        new RemoveConfirmListener(Handler, callbackArg_0, productWishlistItemId), null);
                                // Returns without setting loading, so removal waits for the user's
                                // answer in RemoveConfirmListener.
                                return;
                            }
                            // Set before the request so later taps are ignored while it runs; the
                            // tapped view must be a LottieAnimationView or the cast throws
                            // ClassCastException.
                            Handler.loading = true;
                            ((LottieAnimationView) callbackArg_0).playAnimation();
                            AnalyticsLogger.logAddToWishlist(Handler.fragment.getContext(), Handler.productId, Handler.title);
                            // The request is subscribed on the io scheduler, and
                            // AddToWishlistSubscriber receives the result on the main thread.
                            ApiRequests.addToWishlist(SessionHelper.getStoreId(Handler.fragment.getContext()),
                                    Handler.productId, SessionHelper.getCustomerToken(Handler.fragment.getContext()), new JSONObject(), 1,
                                    null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AddToWishlistSubscriber(Handler, Handler.fragment.getContext(), callbackArg_0));
                            return;
                        }
                        ToastUtils.showToast(Handler.fragment.getContext(),
                                Handler.fragment.getString(R2.String2.login_first), 0);
                    }
                    return;
                }
                break;
            }
            // Compare tap: shows progress, stores the product id and name on the handler, then
            // sends addToCompare, whose reply WishlistMessageSubscriber handles on the main
            // thread.
            case 3: {
                // handler
                com.lorvilia.mobikul.handler.WishlistHandler Handler = this.mHandler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData Product = this.mItem;

                if (Handler != null && Product != null) {
                    // product.entityId
                    int productProductId = Product.getEntityId();
                    // product.name
                    String productName = Product.getName();

                    Product.getProductPosition();
                    AlertHelper.showProgress(Handler.fragment.getContext());
                    Handler.productId = productProductId;
                    Handler.title = productName;
                    ApiRequests.addToCompare(SessionHelper.getStoreId(Handler.fragment.getContext()),
                            SessionHelper.getCustomerToken(callbackArg_0.getContext()), Handler.productId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WishlistMessageSubscriber(Handler, Handler.fragment.getContext()));
                    return;
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns false for any id this layout does not
        // declare, so the caller can tell it was not applied.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((WishlistHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setItem((ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
