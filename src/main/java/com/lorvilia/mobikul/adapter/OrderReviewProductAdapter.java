/*
 * Lists the products under order review in a RecyclerView, one item_order_review_product row per
 * product. Each holder creates its data binding once when its row is inflated, and each bind just
 * hands the product at that position to the binding.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.OrderReviewItemBinding;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

import java.util.List;

public final class OrderReviewProductAdapter extends RecyclerView.Adapter<OrderReviewProductAdapter.OrderReviewProductViewHolder> {

    private final Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing the list, or the
     * count and the rows drift apart.
     */
    private final List<OrderReviewItemProduct> products;

    public OrderReviewProductAdapter(Context context, List<OrderReviewItemProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public OrderReviewProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderReviewProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_review_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final OrderReviewProductViewHolder holder, int position) {
        OrderReviewItemProduct orderReviewItemProduct = products.get(position);
        holder.binding.setProduct(orderReviewItemProduct);
        // Forces the binding to apply at once, so a recycled row shows the new product on this
        // frame, not the old one.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static final class OrderReviewProductViewHolder extends RecyclerView.ViewHolder {
        private final OrderReviewItemBinding binding;

        private OrderReviewProductViewHolder(View view) {
            super(view);
            // Created once per inflated row; every later bind reuses it.
            binding = DataBindingUtil.bind(view);
        }
    }
}
