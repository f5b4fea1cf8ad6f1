/*
 * Binds the customer's product reviews to rows of the review layout. Each row gets its
 * ReviewListData entry and a new ReviewHandler, which takes no arguments, so row data reaches the
 * layout only through setReview.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ReviewItemBaseBinding;
import com.lorvilia.mobikul.handler.ReviewHandler;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;

import java.util.List;

public final class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The constructor stores the list without copying it, and getItemCount reads its size on every
     * call, so the owner must notify the adapter after changes.
     */
    private final List<ReviewListData> reviews;

    public ReviewListAdapter(Context context, List<ReviewListData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private final ReviewItemBaseBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = (ReviewItemBaseBinding) DataBindingUtil.bind(view);
        }

    }

    @Override
    public final int getItemCount() {
        return reviews.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_review, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ReviewListData review = reviews.get(position);
        holder.binding.setReview(review);
        // A new handler is created for every bind; nothing from the adapter or the context is
        // passed to it.
        holder.binding.setHandler(new ReviewHandler());
        // Applies review and handler immediately, so a recycled row does not briefly show the
        // previous review.
        holder.binding.executePendingBindings();
    }
}
