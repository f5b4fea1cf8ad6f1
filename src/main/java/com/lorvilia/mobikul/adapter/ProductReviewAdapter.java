/*
 * Lists product reviews in a RecyclerView, each row holding a nested list of that review's
 * ratings. A bind sets the review on the row binding, then gives the inner RecyclerView a vertical
 * LinearLayoutManager and a ProductRatingAdapter over the review's own ratings.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ReviewListBinding2;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.List;

public final class ProductReviewAdapter extends RecyclerView.Adapter<ProductReviewAdapter.ProductReviewViewHolder> {

    private final Context context;
    /**
     * Held by reference; its size is the number of review rows.
     */
    private final List<ProductReviewData> reviews;

    public ProductReviewAdapter(Context context, List<ProductReviewData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public ProductReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_review, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ProductReviewViewHolder holder, int position) {
        ProductReviewData productReview = reviews.get(position);
        holder.binding.setReview(productReview);
        // The review fields are applied before the nested list is set up, so the row's text is
        // current before the inner adapter lays out.
        holder.binding.executePendingBindings();
        // Every bind gives the inner list a new layout manager and a new adapter, so a recycled
        // row never keeps the ratings of the review it showed before.
        holder.binding.ratingDataRv.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.ratingDataRv.setAdapter(new ProductRatingAdapter(context, productReview.getRatings()));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static final class ProductReviewViewHolder extends RecyclerView.ViewHolder {
        private final ReviewListBinding2 binding;

        private ProductReviewViewHolder(View view) {
            super(view);
            // Created once per inflated row; later binds reuse it.
            binding = DataBindingUtil.bind(view);
        }
    }
}
