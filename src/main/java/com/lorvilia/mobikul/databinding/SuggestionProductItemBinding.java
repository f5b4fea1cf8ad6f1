/*
 * Binds a SuggestionProductData into a suggestion row with thumbnail, formatted name, regular
 * price and special price, and opens the product screen when the row is tapped. setProduct sets
 * bit 0x2, setHandler sets bit 0x1 and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits, attaches the click listener on 0x4 and rewrites every view on 0x2 or 0x4. The
 * handler is read only in onItemClick, whose product data comes from the handler rather than the
 * bound product.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ProductSuggestionHolder;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public final class SuggestionProductItemBinding extends SuggestionProductBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without id-only views, mapBindings fills five slots: the root layout, the image and three
     * text views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayoutCompat mboundView0;
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView2;
    private final AppCompatTextView mboundView3;
    private final AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener;

    // 0x1 handler, 0x2 product, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public SuggestionProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SuggestionProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(ProductSuggestionHolder handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setProduct(SuggestionProductData product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuggestionProductData product = this.product;
        String thumbNail = null;
        int priceTextColor = 0;
        boolean isSpecialPrice = false;
        String specialPrice = null;
        String price = null;
        String dominantColor = null;
        String productName = null;
        Drawable priceBackground = null;
        int specialPriceVisibility = 0;

        // A null product leaves every value null and isSpecialPrice false, so the row shows empty
        // text in the non-special style.
        if ((dirtyFlags & 0x6L) != 0) {

            // read product
            if (product != null) {
                // read product.thumbNail
                thumbNail = product.getThumbNail();
                // read product.price
                price = product.getPrice();
                // read product.hasSpecialPrice
                isSpecialPrice = product.isHasSpecialPrice();
                // read product.dominantColor
                dominantColor = product.getDominantColor();
                // read product.productName
                productName = product.getProductName();
            }
            // Bit 0x10 is set only when a special price exists; the check below uses it to read
            // specialPrice just in that case.
            if((dirtyFlags & 0x6L) != 0) {
                if(isSpecialPrice) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // With a special price, the regular price turns grey_400 over a strikethrough
            // background and the special price view is shown; otherwise the regular price uses
            // text_color_special, has no background and the special view is GONE.
            priceTextColor = isSpecialPrice ? getColorFromResource(this.mboundView3, R.color.grey_400)
                                        : getColorFromResource(this.mboundView3, R.color.text_color_special);

            // the regular price is struck through when a special price exists
            priceBackground = isSpecialPrice ? getDrawableFromResource(this.mboundView3, R.drawable.bg_strikethrough) : null;
            specialPriceVisibility = isSpecialPrice ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            if (product != null) {
                // read product.specialPrice
                specialPrice = product.getSpecialPrice();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Without a special price, the hidden second view still gets the regular price as its
            // text. Example: price "20" and special price "15" with hasSpecialPrice true show "20"
            // struck through and "15" visible; with hasSpecialPrice false both views hold "20" and
            // only the first is shown.
            if (!isSpecialPrice) {
                specialPrice = price;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation; onItemClick reads the handler at click time,
            // so a later setHandler needs no reattachment.
            this.mboundView0.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader.loadImage(this.mboundView1, thumbNail, null, dominantColor);
            ViewStyler.setFormattedText(this.mboundView2, productName);
            // Setting the background on every rebind also removes the strikethrough when a reused
            // row switches to a product without a special price.
            ViewBindingAdapter.setBackground(this.mboundView3, priceBackground);
            TextViewBindingAdapter.setText(this.mboundView3, price);
            this.mboundView3.setTextColor(priceTextColor);
            TextViewBindingAdapter.setText(this.mboundView4, specialPrice);
            this.mboundView4.setVisibility(specialPriceVisibility);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        ProductSuggestionHolder handler = this.handler;
        boolean handlerNotNull = (handler != null);
        if (handlerNotNull) {
            // Does nothing when no handler is set. Otherwise it takes the id and name from the
            // handler's suggestionProductData, not from the bound product variable, and starts
            // NewProductActivity from the handler's context.
            Intent productIntent = new Intent(handler.context, NewProductActivity.class);
            // Integer.parseInt throws NumberFormatException if the product id is not a decimal
            // integer, and Html.fromHtml turns the name's markup into plain text before it is sent
            // as the "productName" extra.
            productIntent.putExtra("productId", Integer.parseInt(handler.suggestionProductData.getProductId()));
            productIntent.putExtra("productName", Html.fromHtml(handler.suggestionProductData.getProductName()).toString());
            handler.context.startActivity(productIntent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than handler and product.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ProductSuggestionHolder) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((SuggestionProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
