/*
 * Shows product cards in a RecyclerView, optionally leaving one product out by entity id. The
 * constructor removes that product from the list once. Each bind then resets the card's
 * visibility, writes the item's position onto it, binds it, and attaches a ProductPageLauncher
 * built with the "recent" tag and the whole list.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductGridViewHolder> {
    private final Context context;
    private final ArrayList<ProductData> products;
    /**
     * Entity id to leave out; 0 means nothing is removed.
     */
    private int excludedEntityId;

    public ProductGridAdapter(Context context, int entityId, ArrayList<ProductData> products) {
        this.context = context;
        this.excludedEntityId = entityId;
        this.products = products;
        // Only the first match is removed, and it is removed from the caller's own list, since
        // products is the same object. Example: ids [5, 9, 5] with entityId 5 leave [9, 5].
        if (excludedEntityId != 0) {
            for (int i = 0; i < this.products.size(); i++) {
                if (excludedEntityId == this.products.get(i).getEntityId()) {
                    this.products.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public ProductGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ProductGridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_grid_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ProductGridViewHolder holder, final int position) {
        // A recycled holder may carry another state, so each bind hides the view-all button and
        // shows the product layout. backgroundLayout is set visible again a few steps below, so it
        // ends up visible.
        holder.binding.backgroundLayout.setVisibility(View.GONE);
        holder.binding.viewAllBtn.setVisibility(View.GONE);
        holder.binding.productLayout.setVisibility(View.VISIBLE);
        ProductData productData = products.get(position);
        holder.binding.backgroundLayout.setVisibility(View.VISIBLE);
        // Stores the index on the item itself, matching its place in the list passed to the
        // launcher.
        productData.setProductPosition(position);
        holder.binding.setItem(productData);
        holder.binding.executePendingBindings();
        // Set after executePendingBindings, so this handler reaches the views on the next binding
        // pass, not in this one.
        holder.binding.setHandler(new ProductPageLauncher(context,"recent",products));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static final class ProductGridViewHolder extends RecyclerView.ViewHolder {
        private ProductCardBinding2 binding;

        private ProductGridViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
