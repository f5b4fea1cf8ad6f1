/*
 * Adapts a list of DownloadableItem objects into top-selling product rows. Each row inflates
 * item_top_selling_product and binds its item together with a ProductClickHandler as presenter.
 * The list is held by reference, so its size and contents are read fresh on every call.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ProductCardBaseBinding;
import com.lorvilia.mobikulmp.model2.DownloadableItem;
import com.lorvilia.mobikulmp.seller.ProductClickHandler;
import com.youclub.app.R;

import java.util.ArrayList;

public final class TopSellingProductAdapter extends RecyclerView.Adapter {

    private final ArrayList<DownloadableItem> items;
    private final Context context;

    public TopSellingProductAdapter(Context context, ArrayList<DownloadableItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_selling_product, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates ProductHolder instances.
        ProductHolder productHolder = (ProductHolder) holder;
        DownloadableItem item = items.get(position);
        productHolder.binding.setProduct(item);
        // A new ProductClickHandler is created on every bind, including when a recycled holder is
        // rebound, so presenters are not shared between rows.
        productHolder.binding.setPresenter(new ProductClickHandler());
        // Applies the product and presenter immediately, so the row is correct before RecyclerView
        // measures it.
        productHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ProductHolder extends RecyclerView.ViewHolder {
        private ProductCardBaseBinding binding;

        private ProductHolder(View itemView) {
            super(itemView);
            // The row view was inflated from a data-binding layout, so it is bound once here and
            // kept for the holder's lifetime.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
