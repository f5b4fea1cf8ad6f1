/*
 * Shows cross-sell product cards inside CartActivity. The activity is both the inflation context
 * and the owner passed to each row's CartCrossSellHandler, together with the full product list.
 * Every bind writes the row index into its ProductData and sets the wishlist animation to its last
 * or first frame according to the product's flag.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.databinding.ProductCardBinding;
import com.lorvilia.mobikul.handler.CartCrossSellHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class CrossSellProductAdapter extends RecyclerView.Adapter<CrossSellProductAdapter.ViewHolder> {

    private final ArrayList<ProductData> products;
    /**
     * Typed as CartActivity rather than Context because CartCrossSellHandler is constructed with
     * it, which ties this adapter to that screen.
     */
    private final CartActivity activity;

    public CrossSellProductAdapter(CartActivity activity, ArrayList<ProductData> products) {
        this.activity = activity;
        this.products = products;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private ProductCardBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = (ProductCardBinding) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new ViewHolder(inflater.inflate(R.layout.item_cross_sell_product_grid_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ProductData productData = products.get(position);
        // The stored index lets the bound model and the handler's product list refer to the same
        // entry.
        productData.setProductPosition(position);
        holder.binding.setProductData(productData);
        // A new handler is created on every bind, each holding the activity and the same list
        // reference.
        holder.binding.setProductHandler(new CartCrossSellHandler(activity, products));
        // Both branches are needed because holders are recycled; otherwise a reused card could
        // keep the previous product's wishlist frame.
        if (productData.isInWishlist()) {
            holder.binding.wishlistAnimation.setProgress(1.0f);
        } else {
            holder.binding.wishlistAnimation.setProgress(0);
        }
        holder.binding.executePendingBindings();
    }

}
