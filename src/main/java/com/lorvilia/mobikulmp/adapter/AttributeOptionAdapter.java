/*
 * Shows a RecyclerView list of StoreEntry options, each bound through data binding to an
 * item_attribute_option row. Each bind sets the item, tags the row's image view with its adapter
 * position, attaches an ImageFilter, and then flushes the bindings at once, so a recycled row
 * never shows the previous item. The list is held by reference, so the owner must notify the
 * adapter after changing it.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ImageEditBinding;
import com.lorvilia.mobikulmp.model2.StoreEntry;
import com.lorvilia.mobikulmp.seller.ImageFilter;
import com.youclub.app.R;

import java.util.ArrayList;

public final class AttributeOptionAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<StoreEntry> options;

    public AttributeOptionAdapter(Context context, ArrayList<StoreEntry> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final int getItemCount() {
        return options.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new AttributeOptionViewHolder(inflater.inflate(R.layout.item_attribute_option, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttributeOptionViewHolder viewHolder = (AttributeOptionViewHolder) holder;
        StoreEntry item = options.get(position);
        viewHolder.binding.setItem(item);
        // The tag is rewritten on every bind, so it follows the row as the row is recycled to
        // other positions.
        viewHolder.binding.image.setTag(position);
        // A new ImageFilter is created on every bind, so no instance is shared between rows.
        viewHolder.binding.setFilter(new ImageFilter());
        viewHolder.binding.executePendingBindings();
    }

    static final class AttributeOptionViewHolder extends RecyclerView.ViewHolder {

        private ImageEditBinding binding;

        /**
         * The binding is created once per inflated view and reused for every later bind of this
         * holder.
         */
        private AttributeOptionViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
