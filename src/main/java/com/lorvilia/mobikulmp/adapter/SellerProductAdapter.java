/*
 * Backs the horizontal product strip inside each seller row of SellerAdapter, which creates one
 * instance per bind over that seller's products. Each item binds a ProductData and a new
 * SessionContextHolder handler made from the context. The class and its constructor are
 * package-private, so only code in this package can create it.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikulmp.binding.ProductItemBaseBinding;
import com.lorvilia.mobikulmp.seller.SessionContextHolder;
import com.youclub.app.R;

import java.util.List;

final class SellerProductAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The constructor stores the caller's list as is, so this is the same list object the seller
     * item holds.
     */
    private final List<ProductData> products;

    final static class SellerProductViewHolder extends RecyclerView.ViewHolder {
        private ProductItemBaseBinding binding;

        private SellerProductViewHolder(View itemView) {
            super(itemView);
            this.binding = (ProductItemBaseBinding) DataBindingUtil.bind(itemView);
        }
    }


    SellerProductAdapter(Context context, List<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerProductViewHolder viewHolder = (SellerProductViewHolder) holder;
        ProductData product = this.products.get(position);
        viewHolder.binding.setProduct(product);
        // A new handler is made on every bind and replaces the one the recycled view held before.
        viewHolder.binding.setHandler(new SessionContextHolder(this.context));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_marketplace_landing_page_seller_product, parent, false));
    }
}
