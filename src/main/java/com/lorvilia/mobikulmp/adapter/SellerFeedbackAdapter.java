/*
 * Shows seller feedback entries as a list, binding each ProductReview into the
 * item_seller_feedback layout. The holder binds the inflated view once at creation, and each bind
 * only swaps in the review for the row's position. No handler or click object is attached in this
 * adapter.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ReviewBaseBinding;
import com.lorvilia.mobikulmp.model2.ProductReview;
import com.youclub.app.R;

import java.util.List;

public final class SellerFeedbackAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Read by reference: its size gives the row count and get(position) supplies each row, so
     * changing it needs a matching notify call on the adapter.
     */
    private final List<ProductReview> feedbacks;

    static final class SellerFeedbackViewHolder extends RecyclerView.ViewHolder {

        private ReviewBaseBinding binding;

        private SellerFeedbackViewHolder(View itemView) {
            super(itemView);
            // The cast assumes the binding generated for item_seller_feedback is a
            // ReviewBaseBinding; any other layout here would fail with a ClassCastException.
            this.binding = (ReviewBaseBinding) DataBindingUtil.bind(itemView);
        }
    }

    public SellerFeedbackAdapter(Context context, List<ProductReview> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
    }

    @Override
    public final int getItemCount() {
        return this.feedbacks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerFeedbackViewHolder viewHolder = (SellerFeedbackViewHolder) holder;
        // Like the other adapters, this one flushes pending bindings so the review appears
        // immediately.
        viewHolder.binding.setReview(this.feedbacks.get(position));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerFeedbackViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_seller_feedback, parent, false));
    }
}
