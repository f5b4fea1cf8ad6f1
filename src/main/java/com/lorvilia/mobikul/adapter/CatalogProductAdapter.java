/*
 * Shows catalog products either as list rows or as grid cells. The choice follows the layout
 * manager currently attached to CatalogProductActivity's product RecyclerView; in any other
 * context grid cells are used. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the shared binding to the class for that type. Each
 * product is stamped with its list index and bound with a new CatalogProductHandler.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.databinding.ProductItemBinding2;
import com.lorvilia.mobikul.databinding.LottieProductItemBinding;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.List;

public final class CatalogProductAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<ProductData> products;

    public CatalogProductAdapter(Context context, List<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is held as the base ViewDataBinding because one holder class serves both
         * layouts; onBindViewHolder casts it according to the view type.
         */
        private final ViewDataBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    // 1 = list row, 2 = grid cell (follows the catalog screen's current layout manager)
    @Override
    public final int getItemViewType(int position) {
        if (context instanceof CatalogProductActivity) {
            // The layout manager is read at the moment the type is asked for. With a
            // GridLayoutManager the type is 2; with any other manager, such as a
            // LinearLayoutManager, it is 1.
            if (((CatalogProductActivity) context).binding.productRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 2;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can exist before products arrive;
        // onBindViewHolder is then never called.
        return products == null ? 0 : products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.item_catalog_product_list, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_catalog_product_grid, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductData productData = products.get(position);
        // The model carries its current index, so anything reading it from the bound data sees the
        // row it was last bound at.
        productData.setProductPosition(position);
        // The type is recomputed here, not read from the holder. The casts below require the
        // holder to have been created for the same type.
        if (getItemViewType(position) == 1) {
            ((LottieProductItemBinding) viewHolder.binding).setProductData(productData);
            ((LottieProductItemBinding) viewHolder.binding).setHandler(new CatalogProductHandler(context));
            // Progress 1.0 shows the animation's last frame and 0 its first, without playing it.
            // Both branches are needed because holders are recycled; without the else, a reused
            // row would keep the previous product's state.
            if (productData.isInWishlist()) {
                ((LottieProductItemBinding) viewHolder.binding).animationView.setProgress(1.0f);
            } else {
                ((LottieProductItemBinding) viewHolder.binding).animationView.setProgress(0);
            }
        } else {
            ((ProductItemBinding2) viewHolder.binding).setProductData(productData);
            ((ProductItemBinding2) viewHolder.binding).setHandler(new CatalogProductHandler(context));
        }
        // Flushes both binding variants at once, so the row is complete before it is drawn.
        viewHolder.binding.executePendingBindings();
    }
}
