/*
 * Binds a ProductData and a CatalogProductHandler to the product card views declared by
 * ProductItemBinding2. Setters and watched property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under a lock, reads the product's
 * values once, and derives visibility, label, color and background choices before writing them to
 * the views. Three ClickListener objects tagged 1, 2 and 3 route clicks back into onItemClick,
 * which reads the current handler and product at click time and calls the handler. Bit 0x1 marks a
 * product change, 0x2 a handler change, and 0x4 a full invalidation that also attaches the
 * listeners.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.catalog.ProductData;

public final class ProductItemBindingImpl extends ProductItemBinding2 implements ClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound value are placed by id into slots 15 to 17 of the
        // bindings array, after the bound views in slots 0 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image_iv, 15);
        sViewsWithIds.put(R.id.label_apartir_tv, 16);
        sViewsWithIds.put(R.id.price_ll, 17);
    }
        // views
    private final ImageView productImageView;
    /**
     * Bound views that ProductItemBinding2 does not expose, so only this class can update them.
     */
    private final TextView stockStatusText;
    private final RelativeLayout priceContainer;
        // listeners
    private final View.OnClickListener addToCartListener;
    /**
     * Each listener is a ClickListener holding a fixed id that onItemClick switches on; the
     * objects never change, so they are attached only once.
     */
    private final View.OnClickListener quickViewListener;
    private final View.OnClickListener productClickListener;
        // dirty flag
    private long mDirtyFlags = -1;



    /**
     * Entry point after inflation: mapBindings walks the root and fills an 18-slot array, which
     * the private constructor then unpacks.
     */
    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are slots filled by mapBindings; slot 0 is the root container, and the order of
        // the casts must match the ProductItemBinding2 constructor parameters.
        super(bindingComponent, root
            , (Button) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[11]
            , (ShimmerFrameLayout) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RatingBar) bindings[4]
            );
        // Clears the tags the layout used so mapBindings could locate these bound views, leaving
        // each view's tag free afterwards.
        this.actionButton.setTag(null);
        this.stockIcon.setTag(null);
        this.clickableImage.setTag(null);
        this.productContainer.setTag(null);
        // Slots 1, 13 and 5 hold bound views the base class has no field for, so they are kept
        // here.
        this.productImageView = (ImageView) bindings[1];
        this.productImageView.setTag(null);
        this.stockStatusText = (TextView) bindings[13];
        this.stockStatusText.setTag(null);
        this.priceContainer = (RelativeLayout) bindings[5];
        this.priceContainer.setTag(null);
        this.groupedPriceText.setTag(null);
        this.maxPriceText.setTag(null);
        this.maxPriceLabel.setTag(null);
        this.minPriceText.setTag(null);
        this.nameText.setTag(null);
        this.specialPriceText.setTag(null);
        this.finalPriceText.setTag(null);
        this.ratingBar.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        addToCartListener = new ClickListener(this, 2);
        // Ids 2 for the action button, 3 for the clickable image and 1 for the whole container
        // select the case in onItemClick.
        quickViewListener = new ClickListener(this, 3);
        productClickListener = new ClickListener(this, 1);
        // Forces a complete first bind, including the listener attachment.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing: 0x4 alone satisfies the 0x5 and 0x4 masks that executeBindings
     * tests, and 0x400 is derived inside that pass, so no pending work is lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts, including 0x2 from setHandler, even though no view update depends on
     * the handler.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The handler is read only when a click arrives, so no view is redrawn for it; bit 0x2 only
     * keeps the binding reporting work until the next executeBindings clears it.
     */
    @Override
    public final void setHandler(CatalogProductHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProductData(ProductData productData) {
        // Registers productData as observable local field 0, so its property-change notifications
        // arrive at onFieldChange(0, object, fieldId).
        updateRegistration(0, productData);
        // With a null product, the next pass gives every view its default value, as described in
        // executeBindings.
        this.productData = productData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productData);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable raises a change; returning true makes
     * it schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProductData(fieldId);
    }
    /**
     * Only a change to BR.address marks the product dirty; changes to any other product property
     * return false and leave the views as they are until the product is set again or invalidateAll
     * runs.
     */
    private boolean onChangeProductData(int fieldId) {
        if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock first, so a setter called during binding sets
     * fresh bits and triggers another pass instead of being wiped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy so one pass uses one product even if setProductData runs at the same time.
        ProductData productData = this.productData;
        String actionButtonAndroidStringViewProductActionButtonAndroidStringAddToCart = null;
        Drawable specialPriceBackground = null;
        int specialPriceTextColor = 0;
        String productDataGroupedPrice = null;
        int productDataHasSpecialPriceViewVISIBLEViewGONE = 0;
        String productDataThumbNail = null;
        String productDataFormatedMinPrice = null;
        String productDataFormatedMaxPrice = null;
        float productDataRating = 0.0f;
        int productDataHasPriceViewVISIBLEViewGONE = 0;
        String productDataName = null;
        String productDataFormatedFinalPrice = null;
        int productDataArModelUrlJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int productDataIsAvailableViewGONEViewVISIBLE = 0;
        int productDataHasGroupedPriceViewVISIBLEViewGONE = 0;
        boolean productDataHasSpecialPrice = false;
        String productDataDominantColor = null;
        int productDataHasMinPriceViewVISIBLEViewGONE = 0;
        String productDataFormatedPrice = null;
        String productDataPriceOptional = null;

        // Runs when the product changed or on full invalidation. With a null product every value
        // keeps its default: availability false shows the stock status text, hasPrice false hides
        // the price container and special price text, a null AR url hides the stock icon, and
        // requiredOptions 0 selects the add_to_cart label.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean productDataIsAvailable = false;
                boolean productDataHasGroupedPrice = false;
                String productDataArModelUrl = null;
                boolean productDataHasPrice = false;
                boolean productDataHasMinPrice = false;
                int requiredOptions = 0;

                if (productData != null) {
                    // read productData.getIsAvailable()
                    productDataIsAvailable = productData.getIsAvailable();
                    // read productData.getGroupedPrice()
                    productDataGroupedPrice = productData.getGroupedPrice();
                    // read productData.getThumbNail()
                    productDataThumbNail = productData.getThumbNail();
                    // read productData.hasGroupedPrice()
                    productDataHasGroupedPrice = productData.hasGroupedPrice();
                    // read productData.hasSpecialPrice()
                    productDataHasSpecialPrice = productData.hasSpecialPrice();
                    // read productData.getFormatedMinPrice()
                    productDataFormatedMinPrice = productData.getFormatedMinPrice();
                    // read productData.getFormatedMaxPrice()
                    productDataFormatedMaxPrice = productData.getFormatedMaxPrice();
                    // read productData.getRating()
                    productDataRating = productData.getRating();
                    // read productData.arModelUrl()
                    productDataArModelUrl = productData.arModelUrl();
                    // read productData.getName()
                    productDataName = productData.getName();
                    // read productData.hasPrice()
                    productDataHasPrice = productData.hasPrice();
                    // read productData.getFormatedFinalPrice()
                    productDataFormatedFinalPrice = productData.getFormatedFinalPrice();
                    // read productData.getRequiredOptions()
                    requiredOptions = productData.getRequiredOptions();
                    // read productData.hasMinPrice()
                    productDataHasMinPrice = productData.hasMinPrice();
                    // read productData.getDominantColor()
                    productDataDominantColor = productData.getDominantColor();
                }
            // Bits from 0x8 upward record which side of each condition this pass took; only 0x400
            // is tested further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataIsAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasGroupedPrice) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // A special price sets 0x400 among its branch bits, which enables reading
            // getFormatedPrice below; otherwise 0x200 is set instead.
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasSpecialPrice) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasPrice) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDataHasMinPrice) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // Inverted: the stock status view is hidden when the product is available and
                // shown when it is not.
                if(productDataIsAvailable){
                    productDataIsAvailableViewGONEViewVISIBLE = View.GONE;
                }else{
                    productDataIsAvailableViewGONEViewVISIBLE = View.VISIBLE;
                }

                if(productDataHasGroupedPrice){
                    productDataHasGroupedPriceViewVISIBLEViewGONE = View.VISIBLE;
                }else{
                    productDataHasGroupedPriceViewVISIBLEViewGONE = View.GONE;
                }

                if(productDataHasSpecialPrice){
                    productDataHasSpecialPriceViewVISIBLEViewGONE = View.VISIBLE;
                }else{
                    productDataHasSpecialPriceViewVISIBLEViewGONE = View.GONE;
                }

                // With a special price, specialPriceText shows the regular price in grey_400 over
                // the strikethrough background; without one it shows the final price in white with
                // no background.
                int specialPriceColorRes;
                if(productDataHasSpecialPrice){
                    specialPriceColorRes = R.color.grey_400;
                }else{
                    specialPriceColorRes = R.color.colorWhite;
                }
                specialPriceTextColor = getColorFromResource(this.specialPriceText, specialPriceColorRes);
                if(productDataHasSpecialPrice){
                    specialPriceBackground = getDrawableFromResource(this.specialPriceText, R.drawable.bg_strikethrough);
                }else{
                    specialPriceBackground = null;
                }

                // The stock icon's visibility depends only on whether arModelUrl is non-null, not
                // on availability.
                boolean productDataArModelUrlJavaLangObjectNull = productDataArModelUrl != null;

                if(productDataHasPrice){
                    productDataHasPriceViewVISIBLEViewGONE = View.VISIBLE;
                }else{
                    productDataHasPriceViewVISIBLEViewGONE = View.GONE;
                }

                // read productData.getRequiredOptions() == 1
                boolean productDataRequiredOptionsInt1 = requiredOptions == 1;

                // One flag controls three views, so maxPriceText, maxPriceLabel and minPriceText
                // appear or hide together.
                if(productDataHasMinPrice){
                    productDataHasMinPriceViewVISIBLEViewGONE = View.VISIBLE;
                }else{
                    productDataHasMinPriceViewVISIBLEViewGONE = View.GONE;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(productDataArModelUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if (productDataRequiredOptionsInt1) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if(productDataArModelUrlJavaLangObjectNull){
                    productDataArModelUrlJavaLangObjectNullViewVISIBLEViewGONE = View.VISIBLE;
                }else{
                    productDataArModelUrlJavaLangObjectNullViewVISIBLEViewGONE = View.GONE;
                }
                // The label matches the button's click flag: requiredOptions == 1 shows
                // view_product and the button passes true to addProductToCart, while any other
                // value, such as 0 or 2, shows add_to_cart and passes false.
                if(productDataRequiredOptionsInt1){
                    actionButtonAndroidStringViewProductActionButtonAndroidStringAddToCart = this.actionButton.getResources().getString(R.string.view_product);
                }else{
                    actionButtonAndroidStringViewProductActionButtonAndroidStringAddToCart = this.actionButton.getResources().getString(R.string.add_to_cart);
                }
        }
        // 0x400 is only set when the product has a special price
        if ((dirtyFlags & 0x400L) != 0) {
                // Reads the regular formatted price only when a special price means it will be
                // displayed.
                if (productData != null) {
                    // read productData.getFormatedPrice()
                    productDataFormatedPrice = productData.getFormatedPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Example: with a special price, a formatted price "$20" and a final price "$15",
                // specialPriceText shows "$20" struck through and finalPriceText shows "$15";
                // without a special price, specialPriceText shows "$15" and finalPriceText is
                // gone.
                productDataPriceOptional = productDataHasSpecialPrice ? productDataFormatedPrice : productDataFormatedFinalPrice;
        }
        // The listeners never change, so they are set only on full invalidation and not on every
        // product change.
        if ((dirtyFlags & 0x4L) != 0) {
                this.actionButton.setOnClickListener(addToCartListener);
                this.clickableImage.setOnClickListener(quickViewListener);
                this.productContainer.setOnClickListener(productClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.actionButton, actionButtonAndroidStringViewProductActionButtonAndroidStringAddToCart);
                this.stockIcon.setVisibility(productDataArModelUrlJavaLangObjectNullViewVISIBLEViewGONE);
                // Runs on every product rebind, including with a null thumbnail and null color
                // when no product is set.
                ImageLoader.loadImage(this.productImageView, productDataThumbNail, null, productDataDominantColor);
                this.stockStatusText.setVisibility(productDataIsAvailableViewGONEViewVISIBLE);
                this.priceContainer.setVisibility(productDataHasPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.groupedPriceText, productDataGroupedPrice);
                this.groupedPriceText.setVisibility(productDataHasGroupedPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.maxPriceText, productDataFormatedMaxPrice);
                this.maxPriceText.setVisibility(productDataHasMinPriceViewVISIBLEViewGONE);
                this.maxPriceLabel.setVisibility(productDataHasMinPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.minPriceText, productDataFormatedMinPrice);
                this.minPriceText.setVisibility(productDataHasMinPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.nameText, productDataName);
                ViewBindingAdapter.setBackground(this.specialPriceText, specialPriceBackground);
                TextViewBindingAdapter.setText(this.specialPriceText, productDataPriceOptional);
                this.specialPriceText.setTextColor(specialPriceTextColor);
                // specialPriceText visibility follows hasPrice, while finalPriceText two lines
                // below follows hasSpecialPrice.
                this.specialPriceText.setVisibility(productDataHasPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.finalPriceText, productDataFormatedFinalPrice);
                this.finalPriceText.setVisibility(productDataHasSpecialPriceViewVISIBLEViewGONE);
                // The rating goes to the bar unchanged, and is 0 when there is no product.
                RatingBarBindingAdapter.setRating(this.ratingBar, productDataRating);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int view, View callbackArg_0) {
        // view is the id given to the ClickListener and callbackArg_0 is the clicked view.
        switch(view) {
            // A container click always passes true as the fourth argument, whatever the required
            // options.
            case 1: {
                CatalogProductHandler handler = this.handler;
                ProductData productData = this.productData;
                // Both handler and product must be set; a click before either is bound does
                // nothing.
                if(handler != null && productData != null) {
                    handler.addProductToCart(callbackArg_0, productData.getEntityId(), productData.getName(), true, productData.getProductPosition());
                }
                break;
            }
            case 2: {
                CatalogProductHandler handler = this.handler;
                ProductData productData = this.productData;
                if(handler != null && productData != null) {
                    // Same call as the container click, except the fourth argument is
                    // requiredOptions == 1, matching the button label chosen in executeBindings.
                    handler.addProductToCart(callbackArg_0, productData.getEntityId(), productData.getName(), productData.getRequiredOptions() == 1, productData.getProductPosition());
                    return;
                }
                break;
            }
            case 3: {
                CatalogProductHandler handler = this.handler;
                ProductData productData = this.productData;
                // Only the handler is checked, so showCategoryDialog can receive a null product
                // when the image is tapped before data is bound.
                if(handler != null) {
                    handler.showCategoryDialog(productData);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dispatches by BR id and returns false for unknown ids, so the caller knows the layout has no
     * such variable; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
