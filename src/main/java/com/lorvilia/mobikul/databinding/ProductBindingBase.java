/*
 * Abstract binding for a product tile that exposes the root, price layout, shimmer and the name,
 * description and price text views, all supplied by the concrete subclass from its mapped bindings
 * array. It also keeps a product-page handler, a rounded flag and the ProductData, written through
 * three abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductBindingBase extends ViewDataBinding {
    public final RelativeLayout mProductRoot;
    public final LinearLayout mPriceLayout;
    public final TextView mGroupedPrice;
    public final ShimmerFrameLayout mShimmer;
    public final TextView mMaxPrice;
    public final TextView mMinPriceLabel;
    public final TextView mMinPrice;
    public final TextView mName;
    public final TextView mSpecialPrice;
    public final TextView mShortDescription;
    public final TextView mFinalPrice;
    protected ProductPageLauncher mHandler;
    /**
     * Boxed, so it can be null; a subclass has to unbox it before use.
     */
    protected Boolean mRounded;
    protected ProductData mProductData;

    protected ProductBindingBase(DataBindingComponent bindingComponent, View root, RelativeLayout mProductRoot, LinearLayout mPriceLayout, TextView mGroupedPrice, ShimmerFrameLayout mShimmer, TextView mMaxPrice, TextView mMinPriceLabel, TextView mMinPrice, TextView mName, TextView mSpecialPrice, TextView mShortDescription, TextView mFinalPrice) {
        // One observable field slot is reserved, so a subclass can register the ProductData at
        // local id 0 and receive its change notifications.
        super(bindingComponent, root, 1);
        this.mProductRoot = mProductRoot;
        this.mPriceLayout = mPriceLayout;
        this.mGroupedPrice = mGroupedPrice;
        this.mShimmer = mShimmer;
        this.mMaxPrice = mMaxPrice;
        this.mMinPriceLabel = mMinPriceLabel;
        this.mMinPrice = mMinPrice;
        this.mName = mName;
        this.mSpecialPrice = mSpecialPrice;
        this.mShortDescription = mShortDescription;
        this.mFinalPrice = mFinalPrice;
    }

    public abstract void setHandler(ProductPageLauncher handler);

    public abstract void setProductData(ProductData productData);

    public abstract void setRounded(Boolean rounded);
}
