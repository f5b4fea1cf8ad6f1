/*
 * Shows the products of an order as a plain RecyclerView list. Each row inflates the order product
 * layout and binds its OrderItem. No click handler is attached.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.OrderItemBinding;
import com.lorvilia.mobikul.model.customer.order.OrderItem;

import java.util.List;

public final
class OrderItemAdapter
        extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    static final
    class OrderItemViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * Bound once when the holder is created and then reused for whichever item the holder is
         * recycled to show.
         */
        private final OrderItemBinding binding;

        OrderItemViewHolder(View view) {
            super(view);
            binding = (OrderItemBinding) DataBindingUtil.bind(view);
        }
    }

    private final Context context;
    private final List<OrderItem> items;

    public OrderItemAdapter(final Context context, final List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public
    int getItemCount() {
        return items.size();
    }

    @Override
    public
    OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // There is only one row layout, so the view type argument is ignored.
        return new OrderItemViewHolder(LayoutInflater.from(context).inflate(R2.Layout.item_order_product_info, parent, false));
    }

    @Override
    public
    void onBindViewHolder(OrderItemViewHolder h, int i) {
        OrderItem item = items.get(i);
        h.binding.setItem(item);
        // Applies the new item at once, so a recycled row does not flash the old product.
        h.binding.executePendingBindings();
    }
}
