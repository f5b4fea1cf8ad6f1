/*
 * Shows rating entries in a RecyclerView, one item_review_rating row per entry, bound through the
 * same ProductRatingBaseBinding as ProductRatingAdapter. Each holder creates its binding once, and
 * each bind sets the rating at that position.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductRatingBaseBinding;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

public final class ProductRatingListAdapter extends RecyclerView.Adapter<ProductRatingListAdapter.ProductRatingListViewHolder> {

    private final Context context;
    /**
     * The list is held by reference; changes by the caller need an adapter notify to show up.
     */
    private final List<ProductRatingData> ratings;

    public ProductRatingListAdapter(Context context, List<ProductRatingData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public ProductRatingListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductRatingListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_review_rating, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ProductRatingListViewHolder holder, int position) {
        ProductRatingData productRatingData = ratings.get(position);
        holder.binding.setProductRating(productRatingData);
        // Runs the binding immediately so recycled rows do not briefly show the rating they held
        // before.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static final class ProductRatingListViewHolder extends RecyclerView.ViewHolder {
        private final ProductRatingBaseBinding binding;

        private ProductRatingListViewHolder(View view) {
            super(view);
            // Made once when the row is inflated and reused on every rebind.
            binding = DataBindingUtil.bind(view);
        }
    }
}
