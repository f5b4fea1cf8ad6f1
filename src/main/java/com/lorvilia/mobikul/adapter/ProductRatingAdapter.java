/*
 * Shows a product's rating entries in a RecyclerView, one item_review_rating row per entry.
 * ProductReviewAdapter nests it inside each review row. Each holder makes its data binding once,
 * and each bind hands the rating at that position to it.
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

public final class ProductRatingAdapter extends RecyclerView.Adapter<ProductRatingAdapter.ProductRatingViewHolder> {

    private final Context context;
    /**
     * The list is held by reference, not copied; its size is the item count.
     */
    private final List<ProductRatingData> ratings;

    public ProductRatingAdapter(Context context, List<ProductRatingData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public ProductRatingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductRatingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_review_rating, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ProductRatingViewHolder holder, int position) {
        ProductRatingData productRatingData = ratings.get(position);
        holder.binding.setProductRating(productRatingData);
        // Applied right away so a recycled row shows this rating instead of the one it had before.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static final class ProductRatingViewHolder extends RecyclerView.ViewHolder {
        private final ProductRatingBaseBinding binding;

        private ProductRatingViewHolder(View view) {
            super(view);
            // Made once per inflated row; later binds only change the bound rating.
            binding = DataBindingUtil.bind(view);
        }
    }
}
