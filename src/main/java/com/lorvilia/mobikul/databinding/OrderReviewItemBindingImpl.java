/*
 * Fills an order-review row from an OrderReviewItemProduct: thumbnail, name, and formatted
 * quantity, price and subtotal. Two views are located by id through sViewsWithIds and handed to
 * the base class; the rest come from binding tags. setProduct marks bit 0x1 and invalidateAll
 * marks bit 0x2. executeBindings reads and writes everything whenever either bit is set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

public final class OrderReviewItemBindingImpl extends OrderReviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the mapBindings array: layout_item goes to slot 6 and
        // product_iv to slot 7, after the six tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 6);
        sViewsWithIds.put(R.id.product_iv, 7);
    }
    private final RelativeLayout rootLayout;

    private final ImageView productImage;

    private final TextView nameView;

    private final TextView qtyView;

    private final TextView priceView;

    private final TextView subTotalView;
    private long mDirtyFlags = -1L;

    public OrderReviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the six tagged views plus the two id-mapped ones above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 6 and 7 go to the base as layoutItem and shimmerView, so the product_iv view must
        // be a ShimmerFrameLayout for this cast.
        super(bindingComponent, root, (LinearLayout) views[6], (ShimmerFrameLayout) views[7]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) views[1];
        this.productImage.setTag(null);
        this.nameView = (TextView) views[2];
        this.nameView.setTag(null);
        this.qtyView = (TextView) views[3];
        this.qtyView.setTag(null);
        this.priceView = (TextView) views[4];
        this.priceView.setTag(null);
        this.subTotalView = (TextView) views[5];
        this.subTotalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so the initial -1 is replaced by 0x2 before the first
            // pass.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setProduct(OrderReviewItemProduct product) {
        this.product = product;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new product refreshes every bound
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps bits set by a concurrent setProduct for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int productQty = 0;
        java.lang.String productSubTotal = null;
        java.lang.String productDominantColor = null;
        com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct product = this.product;
        java.lang.String productPrice = null;
        java.lang.String productProductName = null;
        java.lang.String productSubTotalViewResourcesGetStringOrderReviewProductSubtotalIsXX = null;
        java.lang.String productQtyQtyViewResourcesGetStringOrderReviewProductQtyIsXX = null;
        java.lang.String productThumbNail = null;
        java.lang.String productPriceProductPriceViewResourcesGetStringOrderReviewProductPriceIsXX = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null product leaves qty at 0 and every string null, so the qty text is still
            // formatted with 0 while the other formats get null arguments.
            if (product != null) {
                productSubTotal = product.getSubTotal();
                productQty = product.getQty();
                productDominantColor = product.getDominantColor();
                productProductName = product.getProductName();
                productThumbNail = product.getThumbNail();
                productPrice = product.getPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each value fills its own string resource; for example, a qty of 3 is passed as the
            // format argument of order_review_product_qty_is_X.
            productSubTotalViewResourcesGetStringOrderReviewProductSubtotalIsXX = subTotalView.getResources().getString(R.string.order_review_product_subtotal_is_X, productSubTotal);
            productQtyQtyViewResourcesGetStringOrderReviewProductQtyIsXX = qtyView.getResources().getString(R.string.order_review_product_qty_is_X, productQty);
            productPriceProductPriceViewResourcesGetStringOrderReviewProductPriceIsXX = priceView.getResources().getString(R.string.order_review_product_price_is_X, productPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the thumbnail URL into productImage with the product's dominant color; the
            // third argument is passed as null.
            ImageLoader.loadImage(productImage, productThumbNail, null, productDominantColor);
            TextViewBindingAdapter.setText(nameView, productProductName);
            TextViewBindingAdapter.setText(qtyView, productQtyQtyViewResourcesGetStringOrderReviewProductQtyIsXX);
            TextViewBindingAdapter.setText(priceView, productPriceProductPriceViewResourcesGetStringOrderReviewProductPriceIsXX);
            TextViewBindingAdapter.setText(subTotalView, productSubTotalViewResourcesGetStringOrderReviewProductSubtotalIsXX);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the base passes a local field count of 0, so
        // field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the product id is accepted; any other id returns false.
        if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((OrderReviewItemProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
