/*
 * Fills a grid of related products for a ProductFragment. The fragment's Context inflates each
 * row, and each bind writes the item's position onto it, binds it, attaches a WishlistHandler over
 * the host and the whole list, and moves the wishlist animation to match the item's state.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductGridItemBinding;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.handler.WishlistHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} for related products shown in a grid
 */
public final class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.RelatedProductViewHolder> {

    /**
     * Fragment that supplies the Context for inflation and is passed to every WishlistHandler.
     */
    private final ProductFragment host;
    /**
     * Held by reference and handed unchanged to each handler, so the handlers and the adapter see
     * the same list.
     */
    private final ArrayList<ProductData> products;

    /**
     * @param host {@link ProductFragment}
     * @param products {@link ArrayList} of {@link ProductData}
     */
    public RelatedProductAdapter(ProductFragment host, ArrayList<ProductData> products) {
        this.host = host;
        this.products = products;
    }


    @Override
    public RelatedProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RelatedProductViewHolder(LayoutInflater.from(host.getContext()).inflate(R.layout.item_related_product_grid_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RelatedProductViewHolder holder, int position) {
        ProductData productData = products.get(position);
        // Stores the index on the item, matching its place in the list the handler receives.
        productData.setProductPosition(position);
        holder.binding.setItem(productData);
        holder.binding.setHandler(new WishlistHandler(host, products));
        // Progress is set directly on every bind: 1 when isInWishlist() is true, 0 otherwise. A
        // recycled row therefore never keeps the animation state of its previous item.
        if (productData.isInWishlist()) {
            holder.binding.wishlistAnimation.setProgress(1F);
        } else {
            holder.binding.wishlistAnimation.setProgress(0F);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static final class RelatedProductViewHolder extends RecyclerView.ViewHolder {
        private ProductGridItemBinding binding;

        private RelatedProductViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
