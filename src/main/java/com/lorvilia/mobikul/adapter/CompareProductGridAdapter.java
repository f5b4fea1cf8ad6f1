/*
 * Binds the products being compared into grid cells. Each ProductData is stamped with its index,
 * and each cell gets a new CompareProductHandler built from the context and the adapter's own
 * product list. The cell's wishlist animation is set to its last or first frame according to the
 * product's wishlist flag.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductItemBinding4;
import com.lorvilia.mobikul.handler.CompareProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class CompareProductGridAdapter extends RecyclerView.Adapter<CompareProductGridAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ProductData> products;

    public CompareProductGridAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private ProductItemBinding4 binding;

        private ViewHolder(View view) {
            super(view);
            binding = (ProductItemBinding4) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_compare_product_grid_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ProductData productData = products.get(position);
        // The bound model carries its index within products, which is also the list given to the
        // handler.
        productData.setProductPosition(position);
        holder.binding.setProduct(productData);
        // The handler receives the same list reference the adapter displays, along with the
        // context.
        holder.binding.setHandler(new CompareProductHandler(context, products));
        // Both branches set progress because holders are recycled. Without the else, a cell reused
        // for a product not in the wishlist would still show the filled state.
        if (productData.isInWishlist()) {
            holder.binding.wishlistAnimation.setProgress(1.0f);
        } else {
            holder.binding.wishlistAnimation.setProgress(0);
        }
        // Applies the variables and the handler immediately, before the cell is drawn.
        holder.binding.executePendingBindings();
    }

}
