/*
 * Manages a seller's product list with multi-select. toggleSelection flips a position's entry in
 * selectedItems and the product's processing flag together, then redraws that row. Each bind
 * stores the row's index in the product and marks the item view activated from selectedItems.
 * removeItem drops a product and shifts both the selection keys and the stored positions of later
 * products down by one, so they stay aligned with list indices.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.SellerProductItemBinding;
import com.lorvilia.mobikulmp.model2.SellerProduct;
import com.lorvilia.mobikulmp.seller.ProductDeleter;
import com.youclub.app.R;

import java.util.ArrayList;

/**
 * Product list with multi-select. Selection is kept in two places: selectedItems, keyed by
 * position, and the processing (highlight) flag on each product.
 */
public final class SellerProductManageAdapter extends RecyclerView.Adapter {

    private final Context context;
    public final ArrayList<SellerProduct> products;
    /**
     * Holds only true values: deselecting deletes the key, so an unselected position has no entry
     * at all.
     */
    public SparseBooleanArray selectedItems;

    static final class SellerProductManageViewHolder extends RecyclerView.ViewHolder {

        private final SellerProductItemBinding binding;

        private SellerProductManageViewHolder(View itemView) {
            super(itemView);
            this.binding = (SellerProductItemBinding) DataBindingUtil.bind(itemView);
        }
    }

    public final void toggleSelection(int position) {
        // The default of false makes a missing key count as unselected.
        if (this.selectedItems.get(position, false)) {
            this.selectedItems.delete(position);
            this.products.get(position).setProcessing(false);
        } else {
            this.selectedItems.put(position, true);
            this.products.get(position).setProcessing(true);
        }
        notifyItemChanged(position);
    }

    public SellerProductManageAdapter(Context context, ArrayList<SellerProduct> products) {
        this.context = context;
        this.products = products;
        this.selectedItems = new SparseBooleanArray();
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerProductManageViewHolder viewHolder = (SellerProductManageViewHolder) holder;
        SellerProduct product = this.products.get(position);
        product.position = position;
        viewHolder.binding.setProduct(product);
        viewHolder.binding.setActions(new ProductDeleter(this.context));
        // Activation is read from selectedItems, not from the processing flag, so both must be
        // changed together as toggleSelection does.
        viewHolder.itemView.setActivated(this.selectedItems.get(position, false));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerProductManageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_seller_product, parent, false));
    }


    public final void removeItem(int position) {
        this.products.remove(position);
        // The old keys are copied before clearing because keys after the removed position must
        // move down. Example: selected positions 1, 3 and 5 with position 3 removed become 1 and
        // 4; key 1 is kept, key 3 is dropped and key 5 becomes 4.
        SparseBooleanArray previous = this.selectedItems.clone();
        this.selectedItems.clear();
        for (int i = 0; i < previous.size(); i++) {
            int key = previous.keyAt(i);
            if (key < position) {
                this.selectedItems.put(key, previous.valueAt(i));
            } else if (key > position) {
                this.selectedItems.put(key - 1, previous.valueAt(i));
            }
        }
        // Only products from the removed index onward change position; earlier ones keep theirs.
        for (int i = position; i < this.products.size(); i++) {
            this.products.get(i).position = i;
        }
        notifyItemRemoved(position);
    }
}
