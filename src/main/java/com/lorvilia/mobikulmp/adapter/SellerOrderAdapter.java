/*
 * Lists seller orders, each row holding a set of product rows built by hand inside
 * productListContainer. On bind the container is emptied, and one item_seller_order_product row is
 * inflated per OrderedProduct and bound with its own SellerMediaHolder presenter. The order and an
 * EmptyMarker presenter are then bound to the outer row. The product rows are plain child views,
 * not a nested RecyclerView, so their number grows with the order's product count.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.OrderDetailBaseBinding2;
import com.lorvilia.mobikulmp.binding.RowBaseBinding;
import com.lorvilia.mobikulmp.model2.OrderedProduct;
import com.lorvilia.mobikulmp.model2.OrderModel;
import com.lorvilia.mobikulmp.seller.EmptyMarker;
import com.lorvilia.mobikulmp.seller.SellerMediaHolder;
import com.youclub.app.R;

import java.util.List;

public final class SellerOrderAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<OrderModel> orders;

    static final class SellerOrderViewHolder extends RecyclerView.ViewHolder {

        private final OrderDetailBaseBinding2 binding;

        private SellerOrderViewHolder(View itemView) {
            super(itemView);
            this.binding = (OrderDetailBaseBinding2) DataBindingUtil.bind(itemView);
        }
    }

    public SellerOrderAdapter(Context context, List<OrderModel> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public final int getItemCount() {
        return this.orders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerOrderViewHolder viewHolder = (SellerOrderViewHolder) holder;
        OrderModel orderModel = this.orders.get(position);
        // Holders are recycled, so without this the rows of the order shown before would stay and
        // the new order's products would be appended after them.
        if (viewHolder.binding.productListContainer.getChildCount() > 0) {
            viewHolder.binding.productListContainer.removeAllViews();
        }
        // A null or empty products list adds no rows; an order with three products ends with
        // exactly three child rows.
        if (!(orderModel.products == null || orderModel.products.size() == 0)) {
            for (OrderedProduct orderedProduct : orderModel.products) {
                // attachToParent is true, so inflate already adds the row to the container and no
                // addView call is needed.
                RowBaseBinding binding = (RowBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_seller_order_product, viewHolder.binding.productListContainer, true);
                binding.setItem(orderedProduct);
                binding.setPresenter(new SellerMediaHolder(this.context, orderedProduct));
            }
        }
        viewHolder.binding.setOrder(orderModel);
        viewHolder.binding.setPresenter(new EmptyMarker());
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerOrderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_seller_order, parent, false));
    }
}
