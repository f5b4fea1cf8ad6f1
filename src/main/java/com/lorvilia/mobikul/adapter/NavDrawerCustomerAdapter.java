/*
 * Shows the customer section of the end drawer as a flat list with two row kinds. A header row is
 * used for items of type 999, and a regular entry row is used for every other type.
 * getItemViewType passes each item's own type to onCreateViewHolder, which picks the layout.
 * onBindViewHolder then casts the binding to the class that matches that layout. Only regular rows
 * get a NavigationHandler to act on taps.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.NavDrawerCustomerItemBaseBinding;
import com.lorvilia.mobikul.databinding.NavDrawerItemBaseBinding;
import com.lorvilia.mobikul.handler.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

import java.util.List;

public final class NavDrawerCustomerAdapter
        extends RecyclerView.Adapter<NavDrawerCustomerAdapter
        .CustomerItemViewHolder> {

    static final class CustomerItemViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * Typed as the generic binding because the header layout and the entry layout produce
         * different binding classes.
         */
        private ViewDataBinding binding;

        CustomerItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    private final Context mContext;
    public final List<NavDrawerCustomerItem> items;

    /**
     * The model's item type is used directly as the view type, so a type of 999 is what selects
     * the header layout below.
     */
    public int getItemViewType(final int position) {
        return items.get(position).getItemType();
    }

    public NavDrawerCustomerAdapter(final Context context, final List<NavDrawerCustomerItem> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CustomerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // item type 999 is the drawer header
        if (i == 999) {
            return new CustomerItemViewHolder(inflater.inflate(R2.Layout.item_drawer_end_header, viewGroup, false));
        } else {
            return new CustomerItemViewHolder(inflater.inflate(R2.Layout.item_drawer_end, viewGroup, false));
        }
    }

    /**
     * The cast must agree with the layout chosen for the same item type in onCreateViewHolder. A
     * mismatch would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(CustomerItemViewHolder customerItemViewHolder, int i) {
        NavDrawerCustomerItem item = items.get(i);
        if (item.getItemType() == 999) {
            ((NavDrawerItemBaseBinding) customerItemViewHolder.binding).setItem(item);
        } else {
            ((NavDrawerCustomerItemBaseBinding) customerItemViewHolder.binding).setItem(item);
            ((NavDrawerCustomerItemBaseBinding) customerItemViewHolder.binding).setHandler(new NavigationHandler(mContext));
        }
        // Applies the bindings immediately so a recycled row shows the new item without waiting
        // for the next frame.
        customerItemViewHolder.binding.executePendingBindings();
    }
}
