/*
 * Shows hot-deal products after a slot at adapter position 0 whose product root is hidden;
 * positions 1 to n show products 0 to n-1. Product slots get a ProductPageLauncher built with the
 * hot-deals identifier string and the full list, while slot 0 gets no handler. The bindings are
 * flushed at the end of every bind, slot 0 included.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductBindingBase;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class HotDealsAdapter extends RecyclerView.Adapter<HotDealsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ProductData> products;

    public HotDealsAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private ProductBindingBase binding;

        private ViewHolder(View view) {
            super(view);
            binding = (ProductBindingBase) DataBindingUtil.bind(view);
        }

    }

    // one extra leading slot before the products
    @Override
    public final int getItemCount() {
        return products.size() + 1;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_hot_deals, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Position 1 holds the first product and is the only position with the rounded flag on.
        if (position == 1) {
            holder.binding.setRounded(Boolean.TRUE);
        } else {
            holder.binding.setRounded(Boolean.FALSE);
        }
        if (position == 0) {
            // Slot 0 only hides the root; it sets no product and no handler.
            holder.binding.mProductRoot.setVisibility(View.GONE);
        } else {
            // The root is made visible again because all positions share one view type, so this
            // holder may previously have served slot 0.
            holder.binding.mProductRoot.setVisibility(View.VISIBLE);
            // For products [A, B] the positions are 0, 1 and 2; position 2 reads B and stores
            // productPosition 1, its index in products.
            ProductData productData = products.get(position - 1);
            productData.setProductPosition(position - 1);
            holder.binding.setProductData(productData);
            // The launcher receives the identifier string and the same list that productPosition
            // indexes into.
            holder.binding.setHandler(new ProductPageLauncher(context, context.getString(R.string.category_hot_deals_identifier), products));
        }
        // Outside the branch, so the rounded flag and visibility changes for slot 0 are applied
        // immediately as well.
        holder.binding.executePendingBindings();
    }

}
