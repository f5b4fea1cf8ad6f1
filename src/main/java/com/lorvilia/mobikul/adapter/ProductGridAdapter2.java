/*
 * Shows a product list with two extra rows. Row 0 has its background hidden, and the last row
 * shows only a view-all button. Every row in between binds products.get(position - 1). Each row
 * also gets a ProductPageLauncher built from the full product list and a category identifier
 * string.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.handler.ProductPageLauncher;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class ProductGridAdapter2
        extends RecyclerView.Adapter<ProductGridAdapter2. ProductViewHolder> {

    static final class ProductViewHolder
            extends RecyclerView.ViewHolder {

        private ProductCardBinding2 binding;

        ProductViewHolder(View view) {
            super(view);
            binding = (ProductCardBinding2) DataBindingUtil.bind(view);
        }
    }

    private final Context mContext;
    private final ArrayList<ProductData> products;

    public ProductGridAdapter2(final Context context, final ArrayList<ProductData> products) {
        mContext = context;
        this.products = products;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        return new ProductViewHolder(LayoutInflater.from(mContext).inflate(R2.Layout.item_product_grid_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
        // With 3 products there are 5 rows. Row 0 is the leading row, rows 1 to 3 show products 0
        // to 2, and row 4 is the view-all row. With no products there are 2 rows, and row 1 is the
        // view-all row.
        if(i == 0){
            productViewHolder.binding.backgroundLayout.setVisibility(View.GONE);
        }
        else if(i == getItemCount()-1){
            productViewHolder.binding.backgroundLayout.setVisibility(View.VISIBLE);
            productViewHolder.binding.viewAllBtn.setVisibility(View.VISIBLE);
            productViewHolder.binding.productLayout.setVisibility(View.GONE);
        }
        else {
            productViewHolder.binding.backgroundLayout.setVisibility(View.VISIBLE);
            productViewHolder.binding.viewAllBtn.setVisibility(View.GONE);
            productViewHolder.binding.productLayout.setVisibility(View.VISIBLE);
            final ProductData productData = products.get(i-1);
            // Stores the product's index in the list on the product itself, offset by one from the
            // row position.
            productData.setProductPosition(i-1);
            productViewHolder.binding.setItem(productData);
            productViewHolder.binding.executePendingBindings();
        }
        // Set for every row, including row 0 and the view-all row. It receives the whole list, not
        // just this row's product.
        productViewHolder.binding.setHandler(new ProductPageLauncher(mContext, mContext.getString(R2.Strings.category_new_product_identifier) ,products));
    }

    @Override
    public int getItemCount() {
        // Adds 2 to the product count for the leading row and the trailing view-all row.
        return products.size() +2;
    }
}
