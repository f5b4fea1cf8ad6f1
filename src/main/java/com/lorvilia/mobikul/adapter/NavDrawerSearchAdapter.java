/*
 * Binds each search entry to a row inflated from item_drawer_start_search and gives every row both
 * the entry and a ContextProvider carrying the adapter's context.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.NavDrawerSearchItemBaseBinding;
import com.lorvilia.mobikul.handler.ContextProvider;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

import java.util.List;

/**
 * Single-layout adapter for the start drawer's search entries (popular terms, advanced search).
 */
public final class NavDrawerSearchAdapter
        extends RecyclerView.Adapter<NavDrawerSearchAdapter.SearchItemViewHolder> {

    static final class SearchItemViewHolder
            extends RecyclerView.ViewHolder {

        private NavDrawerSearchItemBaseBinding binding;

        SearchItemViewHolder(View view) {
            super(view);
            // Returns the binding created for this layout, which the holder keeps for
            // onBindViewHolder.
            binding = (NavDrawerSearchItemBaseBinding) DataBindingUtil.bind(view);
        }
    }

    private final Context mContext;
    private final List<NavDrawerStartSearchMenuData> items;

    public NavDrawerSearchAdapter(final Context context, final List<NavDrawerStartSearchMenuData> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference and not copied, so changes to it show only after the
        // adapter is notified.
        return items.size();
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself.
        return new SearchItemViewHolder(inflater.inflate(R2.Layout.item_drawer_start_search, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder searchItemViewHolder, int i) {
        searchItemViewHolder.binding.setSearchItem(items.get(i));
        // A fresh ContextProvider is made for each bind and given mContext before the binding
        // reads it.
        ContextProvider handler = new ContextProvider();
        handler.context = mContext;
        searchItemViewHolder.binding.setHandler(handler);
        // Applies the new item now rather than on the next frame, so a recycled row doesn't
        // briefly show its old entry.
        searchItemViewHolder.binding.executePendingBindings();
    }
}
