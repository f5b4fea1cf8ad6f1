/*
 * Binds the customer's orders to rows of the order layout. Each row gets its OrderList entry and a
 * new OrderListHandler, which takes no arguments, so row data reaches the layout only through
 * setOrder.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.OrderHeaderBinding;
import com.lorvilia.mobikul.handler.OrderListHandler;
import com.lorvilia.mobikul.model.customer.order.OrderList;

import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The constructor stores the list without copying it, and getItemCount reads its size on every
     * call, so the owner must notify the adapter after changes.
     */
    private final List<OrderList> orders;

    public OrderListAdapter(Context context, List<OrderList> orders) {
        this.context = context;
        this.orders = orders;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final OrderHeaderBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = (OrderHeaderBinding) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return orders.size();
    }

    @Override
    public final OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new OrderListAdapter.ViewHolder(inflater.inflate(R.layout.item_order, parent, false));
    }

    @Override
    public final void onBindViewHolder(OrderListAdapter.ViewHolder holder, int position) {
        OrderList order = orders.get(position);
        holder.binding.setOrder(order);
        // A new handler is created for every bind; nothing from the adapter is passed to it.
        holder.binding.setHandler(new OrderListHandler());
        // Applies order and handler immediately, so a recycled row does not briefly show the
        // previous order.
        holder.binding.executePendingBindings();
    }
}
