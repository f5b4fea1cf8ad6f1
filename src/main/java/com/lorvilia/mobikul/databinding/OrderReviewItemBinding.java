/*
 * Abstract binding for an order-review product row: it holds the OrderReviewItemProduct variable
 * for subclasses, exposes the item layout and the Shimmer frame, and declares setProduct for
 * concrete bindings.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

public abstract class OrderReviewItemBinding extends ViewDataBinding {

        protected OrderReviewItemProduct product;

        public final LinearLayout layoutItem;

        public final ShimmerFrameLayout shimmerView;

    /**
     * Both views come from the subclass's id-mapped slots rather than from binding tags.
     */
    protected OrderReviewItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout layoutItem, ShimmerFrameLayout shimmerView) {
        super(bindingComponent, root, 0);
        this.layoutItem = layoutItem;
        this.shimmerView = shimmerView;
    }
    public abstract void setProduct(OrderReviewItemProduct product);

}
