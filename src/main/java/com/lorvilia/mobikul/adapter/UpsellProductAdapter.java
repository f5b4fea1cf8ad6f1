/*
 * Shows upsell products in a RecyclerView owned by a ProductFragment. Each bind stores the row
 * index on its ProductData, binds it with a ProductActionHandler that gets the fragment and the
 * whole list, and sets the heart animation's frame from the product's wishlist state.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.ProductCardBinding4;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.handler.ProductActionHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class UpsellProductAdapter extends RecyclerView.Adapter {
    private final ProductFragment owner;
    /**
     * The same list is given to every handler, so a change one handler makes to it is seen by all
     * rows.
     */
    private final ArrayList<ProductData> products;

    public UpsellProductAdapter(ProductFragment owner, ArrayList<ProductData> products) {
        this.owner = owner;
        this.products = products;
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the owning fragment's context.
        View itemView = LayoutInflater.from(owner.getContext()).inflate(R2.Layout.item_upsell_product_grid_view, parent, false);
        return new UpsellProductViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        UpsellProductViewHolder holder = (UpsellProductViewHolder) genericHolder;
        ProductData product = products.get(position);
        // The index is written into the product object, so a handler given only the product can
        // find its row.
        product.setProductPosition(position);
        holder.binding.setProduct(product);
        holder.binding.setHandler(new ProductActionHandler(owner, products));
        // filled heart for wishlisted products, empty otherwise
        if (product.isInWishlist()) {
            // Setting the progress jumps straight to that frame without playing the animation, so
            // rebinding never replays it.
            holder.binding.lottieView.setProgress(1.0F);
        } else {
            holder.binding.lottieView.setProgress(0.0F);
        }
        // Applies the bindings now, so a recycled card does not show the previous product.
        holder.binding.executePendingBindings();
    }

    static final class UpsellProductViewHolder extends RecyclerView.ViewHolder {
        private ProductCardBinding4 binding;

        private UpsellProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
