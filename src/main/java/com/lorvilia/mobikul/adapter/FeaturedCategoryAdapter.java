/*
 * Binds featured categories into rows of the featured-category layout. Each row gets its
 * FeaturedCategory and a new EmptyHandlerTwo, which takes no arguments, so nothing about the row
 * or the context reaches the handler through its constructor.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.FeaturedCategoryBindingBase;
import com.lorvilia.mobikul.handler.EmptyHandlerTwo;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

import java.util.List;

public final class FeaturedCategoryAdapter extends RecyclerView.Adapter<FeaturedCategoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * The constructor stores the list without copying it, and getItemCount reads its size on every
     * call, so the owner must notify the adapter after changes.
     */
    private final List<FeaturedCategory> categories;

    public FeaturedCategoryAdapter(Context context, List<FeaturedCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private FeaturedCategoryBindingBase binding;

        private ViewHolder(View view) {
            super(view);
            binding = (FeaturedCategoryBindingBase) DataBindingUtil.bind(view);
        }

    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final FeaturedCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_featured_category, parent, false));
    }

    @Override
    public final void onBindViewHolder(FeaturedCategoryAdapter.ViewHolder holder, int position) {
        FeaturedCategory category = categories.get(position);
        // The category is the only row-specific data the binding receives.
        holder.binding.setFeaturedCategory(category);
        holder.binding.setHandler(new EmptyHandlerTwo());
        // Applies the variables immediately, so a recycled row never briefly shows the previous
        // category.
        holder.binding.executePendingBindings();
    }
}
