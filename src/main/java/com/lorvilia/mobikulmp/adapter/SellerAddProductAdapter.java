package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ImageCardBaseBinding;
import com.lorvilia.mobikulmp.model2.ProductListItem;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerAddProductAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<ProductListItem> products;

    /**
     * Keeps the caller's list by reference; changes to it show only after a notify call.
     */
    public SellerAddProductAdapter(Context context, ArrayList<ProductListItem> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ProductViewHolder(inflater.inflate(R.layout.item_seller_add_product, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ProductViewHolder holder = (ProductViewHolder) holder1;
        ProductListItem item = products.get(position);
        holder.binding.setItem(item);
        // Pushes the item into the views immediately, so a recycled row never shows the previous
        // product.
        holder.binding.executePendingBindings();
    }

    static final class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ImageCardBaseBinding binding;

        private ProductViewHolder(View itemView) {
            super(itemView);
            // The layout must be a data-binding layout whose binding class is
            // ImageCardBaseBinding.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
