/*
 * Adapts a list of OrderSummaryItem objects into RecyclerView rows. Each row inflates
 * item_seller_transaction_order, and its DetailBaseBinding receives that row's item. The adapter
 * keeps the caller's list by reference and reads its size on each call. Later changes to that list
 * therefore appear once the adapter is notified.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.DetailBaseBinding;
import com.lorvilia.mobikulmp.model2.OrderSummaryItem;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerTransactionOrderAdapter extends RecyclerView.Adapter {

    private final ArrayList<OrderSummaryItem> items;
    private final Context context;

    public SellerTransactionOrderAdapter(Context context, ArrayList<OrderSummaryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seller_transaction_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderHolder instances.
        OrderHolder orderHolder = (OrderHolder) holder;
        OrderSummaryItem item = items.get(position);
        orderHolder.binding.setDetail(item);
        // Forces the binding to apply now, so a recycled row never shows the previous item's data
        // while being measured.
        orderHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class OrderHolder extends RecyclerView.ViewHolder {
        private DetailBaseBinding binding;

        private OrderHolder(View itemView) {
            super(itemView);
            // Binds the already inflated row view. The binding is created once per holder and
            // reused across rebinds.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
