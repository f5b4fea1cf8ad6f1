/*
 * Lays out catalog products as a grid of cards. Each bind forces the card into its product state:
 * the background and product layout are shown and the view-all button is hidden. It then writes
 * the row's index into the product and binds it. Each card's handler is a ProductPageLauncher
 * given the context, a string-resource identifier and the full product list, so a tap can work
 * with the whole list and not only the tapped product.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.youclub.app.R;

import java.util.ArrayList;

public final class ProductGridAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<ProductData> products;

    final static class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ProductCardBinding2 binding;

        private ProductGridViewHolder(View itemView) {
            super(itemView);
            this.binding = (ProductCardBinding2) DataBindingUtil.bind(itemView);
        }
    }

    public ProductGridAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductGridViewHolder viewHolder = (ProductGridViewHolder) holder;
        // All three visibilities are reset on every bind because a recycled holder keeps whatever
        // visibility was set for the item it showed before.
        viewHolder.binding.backgroundLayout.setVisibility(View.VISIBLE);
        viewHolder.binding.viewAllBtn.setVisibility(View.GONE);
        viewHolder.binding.productLayout.setVisibility(View.VISIBLE);
        ProductData product = this.products.get(position);
        // The product object itself is changed, so its stored position matches the index it was
        // last bound at.
        product.setProductPosition(position);
        viewHolder.binding.setItem(product);
        viewHolder.binding.executePendingBindings();
        viewHolder.binding.setHandler(new ProductPageLauncher(this.context, this.context.getString(R.string.category_seller_product_identifier), this.products));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductGridViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_product_grid_view, parent, false));
    }
}
