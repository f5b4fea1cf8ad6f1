/*
 * Lists tier-price strings in a RecyclerView, binding each string and its position into a
 * WebContentBinding row.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.WebContentBinding;

import java.util.List;

public final class TierPriceAdapter extends RecyclerView.Adapter {
    /**
     * Each entry is a ready-made string; this adapter shows it without parsing or formatting it.
     */
    private final List<String> prices;
    private final Context context;

    public TierPriceAdapter(Context context, List<String> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public final int getItemCount() {
        return prices.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R2.Layout.item_tier_price, parent, false);
        return new TierPriceViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        TierPriceViewHolder holder = (TierPriceViewHolder) genericHolder;
        String price = prices.get(position);
        // The whole string goes to the binding's content variable, and the position is bound
        // beside it.
        holder.binding.setContent(price);
        holder.binding.setPosition(position);
        // Applies the bindings at once, so a recycled row does not show the old price.
        holder.binding.executePendingBindings();
    }

    static final class TierPriceViewHolder extends RecyclerView.ViewHolder {
        private final WebContentBinding binding;

        private TierPriceViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
