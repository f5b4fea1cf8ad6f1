/*
 * Lists the order items of a credit memo, binding each OrderItem3 to an item_credit_memo_item row
 * through an InvoiceItemBinding. Bindings are flushed on each bind, so a recycled row shows its
 * new item at once. The list is held as the reference passed in, not a copy.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.InvoiceItemBinding;
import com.lorvilia.mobikulmp.model2.OrderItem3;
import com.youclub.app.R;

import java.util.ArrayList;

public final class CreditMemoAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<OrderItem3> items;

    public CreditMemoAdapter(Context context, ArrayList<OrderItem3> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_memo_item, parent, false);
        return new CreditMemoViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        CreditMemoViewHolder holder = (CreditMemoViewHolder) holder1;
        OrderItem3 item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
    }

    /**
     * Public and static, so the holder keeps no reference to the adapter. Its binding is created
     * once per inflated view and reused across binds.
     */
    public static final class CreditMemoViewHolder extends RecyclerView.ViewHolder {
        private final InvoiceItemBinding binding;

        public CreditMemoViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
