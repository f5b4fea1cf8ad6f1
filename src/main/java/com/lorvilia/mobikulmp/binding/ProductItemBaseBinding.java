/*
 * Declares the product image, shimmer container, product data and session context holder shared by
 * product item bindings, with abstract setters for the product and the handler. The 1 passed to
 * ViewDataBinding reserves one observable field slot, which ProductItemBinding uses to watch the
 * product for property changes.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikulmp.seller.SessionContextHolder;

public abstract class ProductItemBaseBinding extends ViewDataBinding {
    public final ImageView productImage;

    protected SessionContextHolder handler;
    public final ShimmerFrameLayout shimmerContainer;

    protected ProductData product;

    protected ProductItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
                                     ImageView productImage, ShimmerFrameLayout shimmerContainer) {
        super(_bindingComponent, _root, 1);
        this.productImage = productImage;
        this.shimmerContainer = shimmerContainer;
    }
    public abstract void setProduct(ProductData product);
    public abstract void setHandler(SessionContextHolder contextHolder);

}
