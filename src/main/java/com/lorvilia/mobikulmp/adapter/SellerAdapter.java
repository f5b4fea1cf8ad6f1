/*
 * Builds a vertical list of sellers where each row holds its own horizontal list of that seller's
 * products. Binding a row sets the seller item and a ViewContextHolder presenter. It then installs
 * a new horizontal LinearLayoutManager and a new SellerProductAdapter over seller.products on the
 * row's inner RecyclerView.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.RecyclerListBinding2;
import com.lorvilia.mobikulmp.model.landing.ItemList;
import com.lorvilia.mobikulmp.seller.ViewContextHolder;
import com.youclub.app.R;

import java.util.List;

public final class SellerAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference, and getItemCount reads its size on each call.
     */
    private final List<ItemList> sellers;

    static final class SellerViewHolder extends RecyclerView.ViewHolder {

        private RecyclerListBinding2 binding;

        private SellerViewHolder(View itemView) {
            super(itemView);
            this.binding = (RecyclerListBinding2) DataBindingUtil.bind(itemView);
        }
    }

    public SellerAdapter(Context context, List<ItemList> sellers) {
        this.context = context;
        this.sellers = sellers;
    }

    @Override
    public final int getItemCount() {
        return this.sellers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerViewHolder viewHolder = (SellerViewHolder) holder;
        ItemList seller = this.sellers.get(position);
        viewHolder.binding.setItemList(seller);
        viewHolder.binding.setPresenter(new ViewContextHolder(this.context));
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous seller's products; the cost is rebuilding the inner list each
        // time a row is bound.
        viewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.binding.recyclerView.setAdapter(new SellerProductAdapter(this.context, seller.products));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_marketplace_landing_page_seller, parent, false));
    }
}
