/*
 * Binds a ProductData, a ProductPageLauncher and a rounded-corner flag to a product card. Each
 * setter records a dirty bit (item 0x1, handler 0x2, corners 0x4) and requests a rebind, and a
 * change to the item's address property also sets 0x1 through the slot 0 registration.
 * executeBindings snapshots and clears the bits, derives texts, visibilities, drawables and colors
 * from the item, then applies only the groups whose bits are set. Clicks on the collection area
 * and the product area come back through onItemClick, which reads the handler and the item at
 * click time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductData;

public final class ProductCardBindingImpl2 extends ProductCardBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views listed here are found by id rather than by tag. The view-all button, the shimmer, the
     * label and the price layout land at indices 12 to 15, and executeBindings exposes them but
     * never writes to them.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.view_all_btn, 12);
        viewIdMap.put(R.id.product_image_iv, 13);
        viewIdMap.put(R.id.label_apartir_tv, 14);
        viewIdMap.put(R.id.price_ll, 15);
    }
    // views
    private final ImageView productImage;
    private final RelativeLayout priceContainer;
    private final RelativeLayout collectionLayout;
    // listeners
    private final View.OnClickListener collectionClickListener;
    private final View.OnClickListener productClickListener;

    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are sixteen slots: indices 0 to 11 are the tagged views bound below, and 12 to 15
        // come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    private ProductCardBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[11]
            , (ShimmerFrameLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[12]
            );

        // Clearing each tag removes the binding marker that mapBindings matched on.
        this.backgroundLayout.setTag(null);
        this.collectionLayout = (RelativeLayout) bindings[1];
        this.collectionLayout.setTag(null);
        this.productImage = (ImageView) bindings[3];
        this.productImage.setTag(null);
        this.priceContainer = (RelativeLayout) bindings[5];
        this.priceContainer.setTag(null);
        this.productLayout.setTag(null);
        this.groupedPriceTv.setTag(null);
        this.maxPriceTv.setTag(null);
        this.priceRangeTv.setTag(null);
        this.minPriceTv.setTag(null);
        this.nameTv.setTag(null);
        this.specialPriceTv.setTag(null);
        this.finalPriceTv.setTag(null);
        setRootTag(root);
        // listeners
        collectionClickListener = new ClickListener(this, 1);
        productClickListener = new ClickListener(this, 2);
        // Runs last, so every view field and listener is assigned before the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit. It is the only bit under which executeBindings() sets the click listeners.
            this.mDirtyFlags = 0x8L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the item, which is the only observed object.
        if (localFieldId != 0) {
            return false;
        }
        return onProductFieldChanged(fieldId);
    }
    private boolean onProductFieldChanged(int fieldId) {
        // Only a change to the address property marks the item dirty; any other property id
        // returns false and schedules nothing.
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(ProductPageLauncher Handler) {
        // executeBindings tests no mask that covers 0x2, since the handler is read only in
        // onItemClick, so the rebind requested here changes no view.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setRoundedCorners(Boolean RoundedCorners) {
        // Changing this redraws only the background, because 0x4 is tested only through the 0xc
        // mask.
        this.mRoundedCorners = RoundedCorners;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.roundedCorners);
        super.requestRebind();
    }
    @Override
    public final void setItem(ProductData Item) {
        // The item is registered in slot 0, the slot that onFieldChange(int, Object, int) checks.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter that runs during binding
            // set fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean roundedCorners = mRoundedCorners;
        // Both fields are read once, so the whole pass uses one item and one flag even if a setter
        // runs meanwhile.
        ProductData item = mItem;
        boolean roundedCornersValue = false;
        Drawable backgroundLayoutDrawable = null;
        java.lang.String itemGroupedPrice = null;
        java.lang.String itemDominantColor = null;
        java.lang.String itemName = null;
        java.lang.String itemFormatedMaxPrice = null;
        boolean itemHasPrice = false;
        java.lang.String itemThumbNail = null;
        java.lang.String itemFormatedMinPrice = null;
        boolean itemHasMinPrice = false;
        boolean itemHasGroupedPrice = false;
        boolean itemHasSpecialPrice = false;
        java.lang.String itemFormatedFinalPrice = null;
        int itemHasPriceVisibility = 0;
        int itemHasMinPriceVisibility = 0;
        int itemHasGroupedPriceVisibility = 0;
        Drawable specialPriceTvDrawable = null;
        int specialPriceTvTextColor = 0;
        int finalPriceTvVisibility = 0;
        java.lang.String itemFormatedPrice = null;
        java.lang.String specialPriceText = null;

        // Checks bits 0x4 and 0x8, so this runs after a corner change or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null flag unboxes to false, so the square-cornered drawable is the default.
            roundedCornersValue = ViewDataBinding.safeUnbox(roundedCorners);
            if ((dirtyFlags & 0xcL) != 0) {
                if (roundedCornersValue) {
                        // 0x1000 and 0x2000 record which drawable branch was taken; like the other
                        // branch bits set below except 0x800, nothing later in this method tests
                        // them.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            backgroundLayoutDrawable = roundedCornersValue
                    ? getDrawableFromResource(this.backgroundLayout, R.drawable.shape_round_rectangular_white_bg_gray_border_half_dp)
                    : getDrawableFromResource(this.backgroundLayout, R.drawable.shape_rectangular_white_bg_gray_border_half_dp);
        }
        // Checks bits 0x1 and 0x8, so this runs after a new item, an address change or a full
        // rebind. With a null item every boolean stays false and every text null, so all price
        // views are set to gone and the texts are cleared.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    itemGroupedPrice = item.getGroupedPrice();
                    itemDominantColor = item.getDominantColor();
                    itemName = item.getName();
                    itemFormatedMaxPrice = item.getFormatedMaxPrice();
                    itemHasPrice = item.hasPrice();
                    itemThumbNail = item.getThumbNail();
                    itemFormatedMinPrice = item.getFormatedMinPrice();
                    itemHasMinPrice = item.hasMinPrice();
                    itemHasGroupedPrice = item.hasGroupedPrice();
                    itemHasSpecialPrice = item.hasSpecialPrice();
                    itemFormatedFinalPrice = item.getFormatedFinalPrice();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemHasPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemHasMinPrice) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemHasGroupedPrice) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // 0x800 marks that the formatted regular price has to be read
                if(itemHasSpecialPrice) {
                        // For example, item-dirty flags 0x1 with a special price become
                        // 0x1|0x80|0x200|0x800|0x80000, so the regular price is read below;
                        // without a special price 0x800 stays clear and the regular price is never
                        // fetched.
                        dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x40000L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so a view without its price is removed from
            // the layout, not just hidden.
            itemHasPriceVisibility = itemHasPrice ? 0 : 8;
            itemHasMinPriceVisibility = itemHasMinPrice ? 0 : 8;
            itemHasGroupedPriceVisibility = itemHasGroupedPrice ? 0 : 8;
            specialPriceTvDrawable = itemHasSpecialPrice ? getDrawableFromResource(this.specialPriceTv, R.drawable.bg_strikethrough) : null;
            specialPriceTvTextColor = itemHasSpecialPrice
                    ? getColorFromResource(this.specialPriceTv, R.color.grey_400)
                    : getColorFromResource(this.specialPriceTv, R.color.colorWhite);
            // The final-price view is shown only beside a struck-through regular price.
            finalPriceTvVisibility = itemHasSpecialPrice ? 0 : 8;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (item != null) {
                itemFormatedPrice = item.getFormatedPrice();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // with a special price the struck-through regular price is shown, else the final price
            specialPriceText = itemHasSpecialPrice ? itemFormatedPrice : itemFormatedFinalPrice;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, backgroundLayoutDrawable);
        }
        // Listeners are attached only on a full rebind. They need no reattaching when the handler
        // changes, because onItemClick reads mHandler when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.collectionLayout.setOnClickListener(collectionClickListener);
            this.productLayout.setOnClickListener(productClickListener);
        }
        // Also gated by 0x9, so the thumbnail is reloaded, tinted with the dominant color, on
        // every item change.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageLoader.loadImage(this.productImage, itemThumbNail, null, itemDominantColor);
            // priceContainer and specialPriceTv both follow hasPrice, while the max, min and range
            // texts all follow hasMinPrice.
            this.priceContainer.setVisibility(itemHasPriceVisibility);
            TextViewBindingAdapter.setText(this.groupedPriceTv, itemGroupedPrice);
            this.groupedPriceTv.setVisibility(itemHasGroupedPriceVisibility);
            TextViewBindingAdapter.setText(this.maxPriceTv, itemFormatedMaxPrice);
            this.maxPriceTv.setVisibility(itemHasMinPriceVisibility);
            this.priceRangeTv.setVisibility(itemHasMinPriceVisibility);
            TextViewBindingAdapter.setText(this.minPriceTv, itemFormatedMinPrice);
            this.minPriceTv.setVisibility(itemHasMinPriceVisibility);
            TextViewBindingAdapter.setText(this.nameTv, itemName);
            ViewBindingAdapter.setBackground(this.specialPriceTv, specialPriceTvDrawable);
            TextViewBindingAdapter.setText(this.specialPriceTv, specialPriceText);
            this.specialPriceTv.setTextColor(specialPriceTvTextColor);
            this.specialPriceTv.setVisibility(itemHasPriceVisibility);
            TextViewBindingAdapter.setText(this.finalPriceTv, itemFormatedFinalPrice);
            this.finalPriceTv.setVisibility(finalPriceTvVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // If the handler is null when the click arrives, or for the product area the item is null,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                ProductPageLauncher handler = mHandler;
                // The activity class comes from the application object, so the application context
                // must be a MobikulApplication or the cast fails.
                if (handler != null) {
                    // opens the whole collection this card belongs to
                    Intent intent = new Intent(callbackArg_0.getContext(),
                            ((MobikulApplication) callbackArg_0.getContext().getApplicationContext()).getCatalogProductActivityClass());
                    // Both values are copied from the handler at click time, so a handler replaced
                    // after binding is the one used.
                    intent.putExtra("collectionType", handler.collectionType);
                    intent.putExtra("activityTitle", handler.activityTitle);
                    callbackArg_0.getContext().startActivity(intent);
                    return;
                }
                break;
            }
            case 2: {
                ProductPageLauncher handler = mHandler;
                ProductData item = mItem;
                if (handler != null && item != null) {
                    item.getEntityId();
                    item.getName();
                    // Opens the product detail by the item's position, passing the clicked view.
                    handler.openProductDetail(callbackArg_0, item.getProductPosition());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id this layout does not declare, leaving it unset.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ProductPageLauncher) variable);
        } else if (com.lorvilia.mobikul.BR.roundedCorners == variableId) {
            setRoundedCorners((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
