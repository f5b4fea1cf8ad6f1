/*
 * Shows featured products in a grid-card layout. Adapter position 0 is a slot whose background
 * layout is hidden, and positions 1 to n map to products 0 to n-1. Every position, including 0,
 * receives a ProductPageLauncher built with the featured-category identifier string and the full
 * product list. Only position 1 gets rounded corners.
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

public final class FeaturedProductAdapter extends RecyclerView.Adapter<FeaturedProductAdapter.ViewHolder> {

    private final ArrayList<ProductData> products;
    private final Context context;

    public FeaturedProductAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private ProductCardBinding2 binding;

        private ViewHolder(View view) {
            super(view);
            binding = (ProductCardBinding2) DataBindingUtil.bind(view);
        }

    }

    // one extra leading slot before the products
    @Override
    public final int getItemCount() {
        return products.size() + 1;
    }

    @Override
    public final FeaturedProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new FeaturedProductAdapter.ViewHolder(inflater.inflate(R.layout.item_product_grid_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(FeaturedProductAdapter.ViewHolder holder, int position) {
        // With three products the positions run 0 to 3, and only position 1, the first product, is
        // rounded.
        if (position == 1) {
            holder.binding.setRoundedCorners(Boolean.TRUE);
        } else {
            holder.binding.setRoundedCorners(Boolean.FALSE);
        }
        // At position 0 only backgroundLayout is changed; no item is set and the bindings are not
        // flushed here.
        if (position == 0) {
            holder.binding.backgroundLayout.setVisibility(View.GONE);
        } else {
            holder.binding.backgroundLayout.setVisibility(View.VISIBLE);
            // All positions share one view type, so a holder used for slot 0 can be recycled into
            // a product slot; the visibilities are set explicitly every time.
            holder.binding.viewAllBtn.setVisibility(View.GONE);
            holder.binding.productLayout.setVisibility(View.VISIBLE);
            // The offset skips slot 0. For example, position 3 reads products.get(2) and stores
            // productPosition 2, an index into the list given to the launcher, not the adapter
            // position.
            ProductData productData = products.get(position - 1);
            productData.setProductPosition(position - 1);
            holder.binding.setItem(productData);
            holder.binding.executePendingBindings();
        }
        // Set for every position. The launcher gets the identifier string and the same list that
        // the stored productPosition values index into.
        holder.binding.setHandler(new ProductPageLauncher(context, context.getString(R.string.category_featured_identifier), products));
    }

}
