/*
 * Shows the extra entries of the start drawer in a RecyclerView, with one layout for every row.
 * Each bound row gets its NavDrawerStartExtrasItem and a new ContextCarrier built from the
 * adapter's context. The handler lets the row's layout act on taps.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.NavDrawerItemBinding3;
import com.lorvilia.mobikul.handler.ContextCarrier;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;

import java.util.List;

public final class NavDrawerExtrasAdapter
        extends RecyclerView.Adapter<NavDrawerExtrasAdapter. ExtrasItemViewHolder> {

    static final class ExtrasItemViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * Bound once per holder and reused when the holder is recycled for another position.
         */
        private NavDrawerItemBinding3 binding;

        ExtrasItemViewHolder(View view) {
            super(view);
            binding = (NavDrawerItemBinding3) DataBindingUtil.bind(view);
        }
    }

    private final Context mContext;
    private final List<NavDrawerStartExtrasItem> items;

    public NavDrawerExtrasAdapter(final Context context, final List<NavDrawerStartExtrasItem> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExtrasItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // There is only one view type, so viewType is ignored.
        return new ExtrasItemViewHolder(inflater.inflate(R2.Layout.nav_drawer_extras_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ExtrasItemViewHolder extrasItemViewHolder, int i) {
        final NavDrawerStartExtrasItem item = items.get(i);
        extrasItemViewHolder.binding.setExtrasItem(item);
        // A new handler is created on every bind, each wrapping the same context.
        extrasItemViewHolder.binding.setHandler(new ContextCarrier(mContext));
        // Forces the bindings to apply now, so a recycled row does not show the previous item's
        // data.
        extrasItemViewHolder.binding.executePendingBindings();
    }
}
