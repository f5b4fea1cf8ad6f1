/*
 * Declares the base for a card holding a list, bound to a SellerItemHolder handler, a
 * ReviewListResponse and a Boolean flag. Subclasses get the card and list views through the
 * constructor and implement the setters. The getters return whatever the setters last stored.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikulmp.model.ReviewListResponse;
import com.lorvilia.mobikulmp.seller.SellerItemHolder;

public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    protected SellerItemHolder handler;
    protected ReviewListResponse product;
    /**
     * Nullable; getSelected returns it as stored, so callers must handle null.
     */
    protected Boolean selected;

    protected ProductCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable CardView cardView, @Nullable RecyclerView recyclerView) {
        // One observed-object slot is reserved; ReviewSummaryBinding uses slot 0 for the product.
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(@Nullable SellerItemHolder handler);
    public abstract void setProduct(@Nullable ReviewListResponse product);
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public final Boolean getSelected() {
        return selected;
    }

    @Nullable
    public final ReviewListResponse getProduct() {
        return product;
    }

}
