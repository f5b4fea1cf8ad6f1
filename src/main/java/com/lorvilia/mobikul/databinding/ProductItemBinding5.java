/*
 * Binds a ProductData to a product tile: image, name, short description and price views whose
 * text, visibility, color and strike-through background follow the product's price flags. Setters
 * record which input changed in mDirtyFlags (1 product data, 2 handler, 4 rounded, 8 full
 * invalidation) and request a rebind, and the product is observed so a whole-object change sets
 * bit 1 again. executeBindings reads and clears the flags under the lock, then applies only groups
 * whose masks hit: 12 for the root background, 8 for the click listener, 9 for product content.
 * Taps go to the handler.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public final class ProductItemBinding5 extends ProductBindingBase implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views are reached by resource id rather than by a binding tag; they land at
        // indexes 11 and 12 of the 13-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image_iv, 11);
        sViewsWithIds.put(R.id.price_ll, 12);
    }

    private final RelativeLayout mPriceRoot;
    private final ImageView mImage;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public ProductItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 0 root, 1 image, 2 name, 3 short description, 4 price root, 5 special price,
        // 6 final price, 7 min price, 8 min price label, 9 max price, 10 grouped price, 11
        // shimmer, 12 price layout.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (LinearLayout) bindings[12], (TextView) bindings[10], (ShimmerFrameLayout) bindings[11], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);
        // Only tagged views have their binding tags cleared; the shimmer and price layout at 11
        // and 12 came from ids and are left alone.
        this.mProductRoot.setTag(null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag(null);
        this.mPriceRoot = (RelativeLayout) bindings[4];
        this.mPriceRoot.setTag(null);
        this.mGroupedPrice.setTag(null);
        this.mMaxPrice.setTag(null);
        this.mMinPriceLabel.setTag(null);
        this.mMinPrice.setTag(null);
        this.mName.setTag(null);
        this.mSpecialPrice.setTag(null);
        this.mShortDescription.setTag(null);
        this.mFinalPrice.setTag(null);
        this.setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone hits every mask in executeBindings (12, 9 and 8), so this forces a
            // complete rebind.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHandler(ProductPageLauncher handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No mask in executeBindings tests bit 2; the handler is only read in onItemClick.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setRounded(Boolean rounded) {
        this.mRounded = rounded;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.rounded);
        super.requestRebind();
    }

    @Override
    public void setProductData(ProductData ProductData) {
        // Observes the new ProductData at local field id 0 and drops the observer on the previous
        // one, so its change notifications land in onFieldChange.
        this.updateRegistration(0, ProductData);
        this.mProductData = ProductData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the registered ProductData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeProductData(fieldId);
    }

    private boolean onChangeProductData(int fieldId) {
        // Only a whole-object change (BR._all) marks the product dirty and returns true; a
        // notification for a single property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean isProductRounded = this.mRounded;
        ProductData productData = this.mProductData;
        Drawable productRootDrawable;
        if ((dirtyFlags & 12L) != 0L) {
            // A null rounded flag unboxes to false, so the tile falls back to the non-rounded
            // background.
            boolean rounded = ViewDataBinding.safeUnbox(isProductRounded);
            if ((dirtyFlags & 12L) != 0L) {
                if (rounded) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if (rounded) {
                productRootDrawable = this.getDrawableFromResource(this.mProductRoot, R.drawable.shape_round_rectangular_white_bg_gray_border_half_dp);
            } else {
                productRootDrawable = this.getDrawableFromResource(this.mProductRoot, R.drawable.shape_rectangular_white_bg_gray_border_half_dp);
            }
        } else {
            productRootDrawable = null;
        }

        boolean hasSpecialPrice = false;
        int priceVisibility;
        int specialPriceColor;
        Drawable strikeDrawable;
        int finalPriceVisibility;
        String shortDesc;
        String name;
        String maxPrice;
        String thumbNail;
        String minPrice;
        int groupedPriceVisibility;
        String formatedFinalPrice;
        String groupPrice;
        String dominantColor;
        int minPriceVisibility;
        // Mask 9 covers a new or changed product and a full invalidation; all product-derived
        // values are recomputed together.
        if ((dirtyFlags & 9L) != 0L) {
            boolean hasPrice;
            boolean hasMinPrice;
            boolean hasGroupedPrice;
            // With no product every text is null and every has-flag false, so all price groups
            // below end up hidden.
            if (productData != null) {
                groupPrice = productData.getGroupedPrice();
                shortDesc = productData.getShortDescription();
                dominantColor = productData.getDominantColor();
                name = productData.getName();
                maxPrice = productData.getFormatedMaxPrice();
                hasPrice = productData.hasPrice();
                thumbNail = productData.getThumbNail();
                minPrice = productData.getFormatedMinPrice();
                hasMinPrice = productData.hasMinPrice();
                hasGroupedPrice = productData.hasGroupedPrice();
                hasSpecialPrice = productData.hasSpecialPrice();
                formatedFinalPrice = productData.getFormatedFinalPrice();
            } else {
                groupPrice = null;
                shortDesc = null;
                dominantColor = null;
                name = null;
                maxPrice = null;
                hasPrice = false;
                thumbNail = null;
                minPrice = null;
                hasMinPrice = false;
                hasGroupedPrice = false;
                hasSpecialPrice = false;
                formatedFinalPrice = null;
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (hasPrice) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (hasMinPrice) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (hasGroupedPrice) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            // Bit 2048 is set only when the product has a special price, and it later gates
            // fetching the regular formatted price.
            if ((dirtyFlags & 9L) != 0L) {
                if (hasSpecialPrice) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 262144L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. For example a product with a min price but
            // no special price shows the min label, min and max prices, keeps the final-price view
            // gone and gives the special-price view no strike background and the white color.
            priceVisibility = hasPrice ? 0 : 8;
            minPriceVisibility = hasMinPrice ? 0 : 8;
            groupedPriceVisibility = hasGroupedPrice ? 0 : 8;
            strikeDrawable = hasSpecialPrice ? getDrawableFromResource(this.mSpecialPrice, R.drawable.bg_strikethrough) : null;
            specialPriceColor = hasSpecialPrice ? getColorFromResource(this.mSpecialPrice, R.color.grey_400) : getColorFromResource(this.mSpecialPrice, R.color.colorWhite);
            finalPriceVisibility = hasSpecialPrice ? 0 : 8;
        } else {
            // These defaults are never applied, since the views that would take them are only set
            // when mask 9 hits.
            formatedFinalPrice = null;
            thumbNail = null;
            dominantColor = null;
            groupPrice = null;
            groupedPriceVisibility = 0;
            priceVisibility = 0;
            maxPrice = null;
            minPriceVisibility = 0;
            minPrice = null;
            name = null;
            strikeDrawable = null;
            specialPriceColor = 0;
            shortDesc = null;
            finalPriceVisibility = 0;
        }

        String formatedPrice = null;
        // Fetched only for a special price, the one case where displayedPrice uses it.
        if ((dirtyFlags & 2048L) != 0L) {
            if (productData != null) {
                formatedPrice = productData.getFormatedPrice();
            }
        }

        // with a special price the regular price is shown struck through, otherwise the final price
        String displayedPrice;
        if ((dirtyFlags & 9L) != 0L) {
            displayedPrice = hasSpecialPrice ? formatedPrice : formatedFinalPrice;
        } else {
            displayedPrice = null;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Runs when rounded changes or on a full rebind, applying whichever of the two
            // drawables was chosen above.
            ViewBindingAdapter.setBackground(this.mProductRoot, productRootDrawable);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Attached once per full invalidation; the listener itself reads the current handler
            // and product on each tap.
            this.mProductRoot.setOnClickListener(this.mClickListener);
        }

        if ((dirtyFlags & 9L) != 0L) {
            ImageLoader.loadImage(this.mImage, thumbNail, null, dominantColor);
            // The price root and the special-price view share the hasPrice visibility, so a
            // product without a price hides both even if it has a special price.
            this.mPriceRoot.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.mGroupedPrice, groupPrice);
            this.mGroupedPrice.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.mMaxPrice, maxPrice);
            // The max price and the min price label follow the min-price visibility, so those
            // three views appear or hide together.
            this.mMaxPrice.setVisibility(minPriceVisibility);
            this.mMinPriceLabel.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.mMinPrice, minPrice);
            this.mMinPrice.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.mName, name);
            ViewBindingAdapter.setBackground(this.mSpecialPrice, strikeDrawable);
            TextViewBindingAdapter.setText(this.mSpecialPrice, displayedPrice);
            this.mSpecialPrice.setTextColor(specialPriceColor);
            this.mSpecialPrice.setVisibility(priceVisibility);
            ViewStyler.setFormattedText(this.mShortDescription, shortDesc);
            TextViewBindingAdapter.setText(this.mFinalPrice, formatedFinalPrice);
            this.mFinalPrice.setVisibility(finalPriceVisibility);
        }

    }

    @Override
    public void onItemClick(int position, View view) {
        ProductPageLauncher handler = this.mHandler;
        ProductData product = this.mProductData;
        // Nothing happens until both a handler and a product are set; the handler receives the
        // tapped view and the product's own stored position, not the position passed in.
        if (handler != null && product != null) {
            product.getEntityId();
            product.getName();
            handler.openProductDetail(view, product.getProductPosition());
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't declare, so the caller can tell the variable
        // was ignored.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ProductPageLauncher) variable);
        } else if (com.lorvilia.mobikul.BR.rounded == variableId) {
            setRounded((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.productData == variableId) {
            setProductData((ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
