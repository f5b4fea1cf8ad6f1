/*
 * Lists seller summaries, one data-bound row per seller. Each bind sets the SellerSummary and a
 * new ContextHolder presenter built from the adapter context. It then flushes the bindings so the
 * row shows the new seller before it is drawn.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.SellerBaseBinding;
import com.lorvilia.mobikulmp.model.SellerSummary;
import com.lorvilia.mobikulmp.seller.ContextHolder;
import com.youclub.app.R;

import java.util.List;

public final class SellerListAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Positions index straight into this list, so it must not shrink between getItemCount and a
     * bind unless the adapter is notified.
     */
    private final List<SellerSummary> sellers;

    static final class SellerListViewHolder extends RecyclerView.ViewHolder {

        private final SellerBaseBinding binding;

        private SellerListViewHolder(View itemView) {
            super(itemView);
            this.binding = (SellerBaseBinding) DataBindingUtil.bind(itemView);
        }
    }

    public SellerListAdapter(Context context, List<SellerSummary> sellers) {
        this.context = context;
        this.sellers = sellers;
    }

    @Override
    public final int getItemCount() {
        return this.sellers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerListViewHolder viewHolder = (SellerListViewHolder) holder;
        SellerSummary seller = this.sellers.get(position);
        viewHolder.binding.setSeller(seller);
        // A new ContextHolder is created on every bind and receives only the context; the seller
        // reaches the layout separately through setSeller.
        viewHolder.binding.setPresenter(new ContextHolder(this.context));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_seller_list, parent, false));
    }
}
