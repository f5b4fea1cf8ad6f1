/*
 * Binds one product card: executeBindings copies ProductData into the image, price, special-price,
 * stock, add-to-cart and rating views, and onItemClick sends five kinds of tap to
 * ProductActionHandler actions. The setters and the observed product field each set a bit in
 * pendingFlags (1 product, 2 handler, 4 everything) and request a rebind, which executeBindings
 * consumes. Click handling reads handler and product only at tap time, so a handler change needs
 * no view update. Add-to-cart, wishlist and compare requests run on the io scheduler and deliver
 * their results on the main thread to handler callback objects.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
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
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.handler.ProductActionHandler;
import com.lorvilia.mobikul.handler.ProductActionHandler$1;
import com.lorvilia.mobikul.handler.ProductActionHandler$2;
import com.lorvilia.mobikul.handler.ProductActionHandler$3;
import com.lorvilia.mobikul.handler.ProductActionHandler$4;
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

public final class ProductItemBinding6 extends ProductCardBinding4 implements ClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout containerLayout2;
    private final Button addToCartButton;
    private final TextView outOfStockLabel;
    /**
     * Bit 1 marks the product, bit 2 the handler and bit 4 a full rebind. executeBindings also ORs
     * higher bits into its local copy while it chooses branches. The constructor replaces the
     * initial -1 with 4.
     */
    private long pendingFlags = -1L;
    private final ImageView productImage;
    private final android.view.View.OnClickListener onOpenProductListener;
    private final android.view.View.OnClickListener onAddToCartListener;
    private final android.view.View.OnClickListener onUpsellListener;
    private final android.view.View.OnClickListener onWishlistListener;
    private final android.view.View.OnClickListener onCompareListener;


    public ProductItemBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 18 views: indices 15 to 17 come from sViewsWithIds by view id, and the
        // rest come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourteen views handed to the parent are picked by index from the mapped array, so
        // these indices must match the layout's mapping order.
        super(bindingComponent, root, (ImageView) bindings[13], (LottieAnimationView) bindings[12], (ImageView) bindings[14], (RelativeLayout) bindings[15], (LinearLayout) bindings[17], (TextView) bindings[9], (ShimmerFrameLayout) bindings[16], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (RatingBar) bindings[3]);
        // The tags used to locate views during mapping are cleared once each view is held in a
        // field.
        this.imageView.setTag(null);
        this.lottieView.setTag(null);
        this.badgeImage.setTag(null);
        this.containerLayout2 = (RelativeLayout) bindings[0];
        this.containerLayout2.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.addToCartButton = (Button) bindings[10];
        this.addToCartButton.setTag(null);
        this.outOfStockLabel = (TextView) bindings[11];
        this.outOfStockLabel.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.oldPriceView.setTag(null);
        this.discountView.setTag(null);
        this.ratingCountView.setTag(null);
        this.subtitleView.setTag(null);
        this.stockView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onItemClick switches on: 1 opens the product, 2
        // adds to cart, 3 handles the wishlist, 4 adds to compare and 5 shows the quick view.
        this.onOpenProductListener = new ClickListener(this, 1);
        this.onAddToCartListener = new ClickListener(this, 2);
        this.onUpsellListener = new ClickListener(this, 5);
        this.onWishlistListener = new ClickListener(this, 3);
        this.onCompareListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: executeBindings treats it as covering the product fields
            // (mask 5), and it also attaches the click listeners.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void setHandler(ProductActionHandler productActionHandler) {
        this.handler = productActionHandler;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProduct(ProductData productData1) {
        // Registers the product as observable field 0, which is the only local id that onFieldChange()
        // accepts.
        updateRegistration(0, productData1);
        this.product = productData1;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onProductFieldChanged(fieldId);
    }

    private boolean onProductFieldChanged(int fieldId) {
        // Only a change reported for BR.address marks the product dirty. Returning true makes the
        // binding schedule a rebind; every other field id is ignored.
        if (fieldId == BR.address) {
            synchronized (this) {
                this.pendingFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter that runs during binding leave its
            // bit for the next pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ProductData productData = this.product;
        // Mask 5 is nonzero when the product changed (1) or everything is invalidated (4). A
        // handler-only change (2) leaves it zero, so no view is touched.
        long productDirty = dirtyFlags & 5;
        boolean hasSpecialPrice;
        int priceVisibility;
        Drawable bg_strikethrough;
        int priceTextColor;
        String dominantColor;
        String name;
        int outOfStockVisibility;
        int addToCartVisibility;
        String formatedMaxPrice;
        String formatedMinPrice;
        float rating;
        int groupedPriceVisibility;
        String formatedFinalPrice;
        int specialPriceVisibility;
        String groupedPrice;
        String addToCartText;
        String thumbNail;
        int minPriceVisibility;
        if (productDirty != 0) {
            boolean hasPrice;
            boolean isAvailable;
            boolean hasMinPrice;
            boolean hasGroupedPrice;
            int requiredOptions;
            // A null product gives empty texts, a zero rating and all flags false. The card then
            // shows the out-of-stock label and hides the price, add-to-cart and special-price
            // views.
            if (productData != null) {
                groupedPrice = productData.getGroupedPrice();
                dominantColor = productData.getDominantColor();
                name = productData.getName();
                formatedMaxPrice = productData.getFormatedMaxPrice();
                hasPrice = productData.hasPrice();
                isAvailable = productData.getIsAvailable();
                requiredOptions = productData.getRequiredOptions();
                thumbNail = productData.getThumbNail();
                formatedMinPrice = productData.getFormatedMinPrice();
                rating = productData.getRating();
                hasMinPrice = productData.hasMinPrice();
                hasGroupedPrice = productData.hasGroupedPrice();
                hasSpecialPrice = productData.hasSpecialPrice();
                formatedFinalPrice = productData.getFormatedFinalPrice();
            } else {
                requiredOptions = 0;
                groupedPrice = null;
                dominantColor = null;
                name = null;
                hasPrice = false;
                isAvailable = false;
                formatedMaxPrice = null;
                thumbNail = null;
                formatedMinPrice = null;
                rating = 0.0f;
                hasMinPrice = false;
                hasGroupedPrice = false;
                hasSpecialPrice = false;
                formatedFinalPrice = null;
            }
            // Mask 5 is already known to be nonzero inside this block, so each branch below only
            // ORs a marker bit into the local copy. The marker read later is 1024, set when a
            // special price exists, which gates the formatedPrice lookup.
            if (productDirty != 0) {
                if (hasPrice) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isAvailable) {
                    dirtyFlags = dirtyFlags | 64 | 4194304;
                } else {
                    dirtyFlags = dirtyFlags | 32 | 2097152;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasMinPrice) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasGroupedPrice) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasSpecialPrice) {
                    dirtyFlags = dirtyFlags | 256 | 1024 | 4096 | 262144;
                } else {
                    dirtyFlags = dirtyFlags | 128 | 512 | 2048 | 131072;
                }
            }
            // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE, so hasPrice
            // false gives 8 and hides subtitleView.
            priceVisibility = hasPrice ? 0 : 8;
            // The stock label and the add-to-cart button are complementary: an available product
            // shows the button and hides the label, and an unavailable one does the reverse.
            outOfStockVisibility = isAvailable ? 8 : 0;
            addToCartVisibility = isAvailable ? 0 : 8;
            // Only a value of exactly 1 counts as requiring options. It switches the button text
            // to view_product, and case 2 of onItemClick uses the same test to open the product
            // page instead of adding to cart.
            boolean requiresOptions = requiredOptions == 1;
            minPriceVisibility = hasMinPrice ? 0 : 8;
            groupedPriceVisibility = hasGroupedPrice ? 0 : 8;
            // A special price strikes through the regular price with bg_strikethrough and greys it
            // with grey_400; without one, the regular slot has no background and uses the primary
            // text colour.
            if (!hasSpecialPrice) {
                bg_strikethrough = null;
            } else {
                bg_strikethrough = getDrawableFromResource(this.subtitleView, R.drawable.bg_strikethrough);
            }
            if (!hasSpecialPrice) {
                priceTextColor = getColorFromResource(this.subtitleView, R.color.text_color_primary);
            } else {
                priceTextColor = getColorFromResource(this.subtitleView, R.color.grey_400);
            }
            specialPriceVisibility = hasSpecialPrice ? 0 : 8;
            if ((dirtyFlags & 5) != 0) {
                if (requiresOptions) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            Resources resources = this.addToCartButton.getResources();
            int addToCartTextId = requiresOptions ? R.string.view_product : R.string.add_to_cart;
            addToCartText = resources.getString(addToCartTextId);
        } else {
            formatedFinalPrice = null;
            thumbNail = null;
            dominantColor = null;
            addToCartText = null;
            addToCartVisibility = 0;
            outOfStockVisibility = 0;
            groupedPrice = null;
            groupedPriceVisibility = 0;
            hasSpecialPrice = false;
            formatedMaxPrice = null;
            minPriceVisibility = 0;
            formatedMinPrice = null;
            name = null;
            bg_strikethrough = null;
            priceTextColor = 0;
            priceVisibility = 0;
            specialPriceVisibility = 0;
            rating = 0.0f;
        }
        // With a special price, bit 1024 is set, so subtitleView gets getFormatedPrice() struck
        // through and stockView shows formatedFinalPrice. Without one, formatedPrice starts null,
        // the next step replaces it with formatedFinalPrice, and stockView is hidden.
        String formatedPrice = (dirtyFlags & 1024) != 0 && productData != null ? productData.getFormatedPrice() : null;
        long bindingDirty = 5 & dirtyFlags;
        if (bindingDirty != 0) {
            // Without a special price the regular price slot shows the final price
            if (!hasSpecialPrice) {
                formatedPrice = formatedFinalPrice;
            }
        } else {
            formatedPrice = null;
        }
        // Listeners are attached only on a full rebind, which the constructor requests once; later
        // product or handler changes keep the same listeners.
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.onCompareListener);
            this.lottieView.setOnClickListener(this.onWishlistListener);
            this.badgeImage.setOnClickListener(this.onUpsellListener);
            this.containerLayout2.setOnClickListener(this.onOpenProductListener);
            this.addToCartButton.setOnClickListener(this.onAddToCartListener);
        }
        if (bindingDirty != 0) {
            ImageLoader.loadImage(this.productImage, thumbNail, null, dominantColor);
            TextViewBindingAdapter.setText(this.addToCartButton, addToCartText);
            this.addToCartButton.setVisibility(addToCartVisibility);
            this.outOfStockLabel.setVisibility(outOfStockVisibility);
            // Each view takes the value paired with it here: nameView the grouped price, priceView
            // the formatted max price, discountView the min price and ratingCountView the name.
            // priceView, oldPriceView and discountView share minPriceVisibility.
            TextViewBindingAdapter.setText(this.nameView, groupedPrice);
            this.nameView.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.priceView, formatedMaxPrice);
            this.priceView.setVisibility(minPriceVisibility);
            this.oldPriceView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.discountView, formatedMinPrice);
            this.discountView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.ratingCountView, name);
            ViewBindingAdapter.setBackground(this.subtitleView, bg_strikethrough);
            TextViewBindingAdapter.setText(this.subtitleView, formatedPrice);
            this.subtitleView.setTextColor(priceTextColor);
            this.subtitleView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.stockView, formatedFinalPrice);
            this.stockView.setVisibility(specialPriceVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
    }

    static {
        // Views without binding expressions are found by id: container at index 15, product_image
        // at 16 and price_ll at 17, matching the casts passed to the parent constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 15);
        sViewsWithIds.put(R.id.product_image, 16);
        sViewsWithIds.put(R.id.price_ll, 17);
    }

    @Override
    public final void onItemClick(int i, View view) {
        switch (i) {
            case 1: {
                ProductActionHandler productActionHandler = this.handler;
                ProductData productData = this.product;
                // Opens the product page with the handler's upsell list converted to short data
                // and this card's position selected. It needs both handler and product; otherwise
                // the tap is ignored.
                if (productActionHandler != null && productData != null) {
                    int productPosition = productData.getProductPosition();
                    Intent intent = new Intent(view.getContext(), NewProductActivity.class);
                    intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(productActionHandler.upsellProducts));
                    intent.putExtra("selectedProductnumber", productPosition);
                    view.getContext().startActivity(intent);
                    return;
                }
                break;
            }
            case 2: {
                ProductActionHandler productActionHandler2 = this.handler;
                ProductData productData2 = this.product;
                if (productActionHandler2 != null && productData2 != null) {
                    int entityId = productData2.getEntityId();
                    String name2 = productData2.getName();
                    // A product that requires options is not added from the card; the tap opens
                    // the product page as in case 1.
                    boolean requiresOptions = productData2.getRequiredOptions() == 1;
                    int productPosition3 = productData2.getProductPosition();
                    if (requiresOptions) {
                        Intent intent2 = new Intent(view.getContext(), NewProductActivity.class);
                        intent2.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(productActionHandler2.upsellProducts));
                        intent2.putExtra("selectedProductnumber", productPosition3);
                        view.getContext().startActivity(intent2);
                        return;
                    }
                    // The name and entity id are stored on the handler as errorTitle and position
                    // before the request, and the handler itself is passed to the result observer.
                    productActionHandler2.errorTitle = name2;
                    productActionHandler2.position = entityId;
                    AnalyticsLogger.logAddToCart(productActionHandler2.host.getContext(), productActionHandler2.position, productActionHandler2.errorTitle);
                    AlertHelper.showProgress(productActionHandler2.host.getContext());
                    // The quantity is the min add-to-cart quantity of the upsell item at this
                    // card's position in host.product, with 0 replaced by 1: a min of 0 sends 1
                    // and a min of 3 sends 3.
                    ApiRequests.addToCart2(SessionHelper.getStoreId(view.getContext()), productActionHandler2.position,
                            productActionHandler2.host.product.getUpsellProductListData().get(productPosition3).getMinAddToCartQty() == 0 ? 1
                                    : productActionHandler2.host.product.getUpsellProductListData().get(productPosition3).getMinAddToCartQty(),
                            new JSONObject(), new JSONArray(),
                            SessionHelper.getQuoteId(view.getContext()),
                            SessionHelper.getCustomerToken(productActionHandler2.host.getContext()), null)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProductActionHandler$4(productActionHandler2, productActionHandler2.host.getContext()));
                    return;
                }
                break;
            }
            case 3: {
                ProductActionHandler productActionHandler3 = this.handler;
                ProductData productData3 = this.product;
                if (productActionHandler3 != null && productData3 != null) {
                    int entityId = productData3.getEntityId();
                    String name3 = productData3.getName();
                    int productPosition = productData3.getProductPosition();
                    int wishlistItemId = productData3.getWishlistItemId();
                    // While requestPending is set, further wishlist taps are ignored; a user who
                    // is not logged in gets a login_first toast instead.
                    if (!productActionHandler3.requestPending) {
                        if (SessionHelper.isLoggedIn(productActionHandler3.host.getContext())) {
                            productActionHandler3.position = entityId;
                            productActionHandler3.errorTitle = name3;
                            productActionHandler3.productIndex = productPosition;
                            // An item already in the wishlist is not removed directly. A confirm
                            // dialog is shown, and its callback receives the wishlist item id and
                            // the tapped view.
                            if (productActionHandler3.host.product.getUpsellProductListData().get(productActionHandler3.productIndex).isInWishlist()) {
                                AlertHelper.showConfirmAlert(productActionHandler3.host.getContext(), 3,
                                        productActionHandler3.host.getContext().getString(R.string.warning_are_you_sure),
                                        productActionHandler3.host.getContext().getString(R.string.question_want_to_remove_this_product_from_whislist),
                                        productActionHandler3.host.getContext().getString(R.string.message_yes_remove_it),
                                        productActionHandler3.host.getContext().getString(R.string.no),
                                        new ProductActionHandler$1(productActionHandler3, wishlistItemId, view), null);
                                return;
                            }
                            // requestPending is set before the add request, so repeated taps do
                            // nothing while it stays set. The tapped view is cast to
                            // LottieAnimationView, matching the lottieView that carries this
                            // listener.
                            productActionHandler3.requestPending = true;
                            ((LottieAnimationView) view).playAnimation();
                            AnalyticsLogger.logAddToWishlist(productActionHandler3.host.getContext(), productActionHandler3.position, productActionHandler3.errorTitle);
                            ApiRequests.addToWishlist(SessionHelper.getStoreId(productActionHandler3.host.getContext()), productActionHandler3.position,
                                    SessionHelper.getCustomerToken(productActionHandler3.host.getContext()), new JSONObject(), 1, null)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ProductActionHandler$2(productActionHandler3, productActionHandler3.host.getContext(), view));
                            return;
                        }
                        ToastUtils.showToast(productActionHandler3.host.getContext(), productActionHandler3.host.getString(R.string.login_first), 0);
                    }
                    return;
                }
                break;
            }
            case 4: {
                ProductActionHandler productActionHandler4 = this.handler;
                ProductData productData4 = this.product;
                if (productActionHandler4 != null && productData4 != null) {
                    int entityId = productData4.getEntityId();
                    String name = productData4.getName();
                    productData4.getProductPosition();
                    // Compare shows a progress indicator, records the entity id and name on the
                    // handler, and subscribes ProductActionHandler$3 to the request.
                    AlertHelper.showProgress(productActionHandler4.host.getContext());
                    productActionHandler4.position = entityId;
                    productActionHandler4.errorTitle = name;
                    ApiRequests.addToCompare(SessionHelper.getStoreId(view.getContext()),
                            SessionHelper.getCustomerToken(productActionHandler4.host.getContext()), productActionHandler4.position)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProductActionHandler$3(productActionHandler4, productActionHandler4.host.getContext()));
                }
                break;
            }
            case 5: {
                ProductActionHandler productActionHandler5 = this.handler;
                ProductData productData5 = this.product;
                // Only the handler is required here. The product, even if null, is passed to the
                // quick view dialog, which is shown in the host's child fragment manager under the
                // class's simple name.
                if (productActionHandler5 != null) {
                    FragmentManager childFragmentManager = productActionHandler5.host.getChildFragmentManager();
                    QuickViewDialogFragment.newInstance("upSell", productData5).show(childFragmentManager, QuickViewDialogFragment.class.getSimpleName());
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ProductActionHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((ProductData) variable);
        } else {
            variableSet = false;
        }
        // Returns false for ids other than handler and product, so the caller knows the variable
        // does not belong to this layout.
        return variableSet;
    }
}
