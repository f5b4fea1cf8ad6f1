/*
 * Lists product suggestions in a RecyclerView. Each row is bound to its SuggestionProductData and
 * gets a new ProductSuggestionHolder made for that product.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.SuggestionProductBinding;
import com.lorvilia.mobikul.handler.ProductSuggestionHolder;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

import java.util.List;

public final class SuggestionProductAdapter extends RecyclerView.Adapter {

    /**
     * Public and read again by getItemCount, so code that swaps or changes this list must notify
     * the adapter before the view asks for rows.
     */
    public List<SuggestionProductData> products;
    private final Context context;

    public SuggestionProductAdapter(Context context, List<SuggestionProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R2.Layout.item_search_suggestion_product, parent, false);
        return new SuggestionProductViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        SuggestionProductViewHolder holder = (SuggestionProductViewHolder) genericHolder;
        holder.binding.setProduct(products.get(position));
        // The handler gets the product object itself rather than the position.
        // executePendingBindings is not called, so the values reach the views on the binding's
        // next pass.
        holder.binding.setHandler(new ProductSuggestionHolder(context, products.get(position)));
    }

    static final class SuggestionProductViewHolder extends RecyclerView.ViewHolder {
        private final SuggestionProductBinding binding;

        private SuggestionProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
