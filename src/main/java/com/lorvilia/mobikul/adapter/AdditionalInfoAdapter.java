/*
 * Shows a list of product additional-information entries in a RecyclerView, one
 * item_product_additional_info row per entry. onCreateViewHolder inflates a row, and its holder
 * creates the data binding once; onBindViewHolder then gives that binding the entry at the
 * requested position.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.AdditionalInfoBinding;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

import java.util.ArrayList;

public final class AdditionalInfoAdapter extends RecyclerView.Adapter<AdditionalInfoAdapter.AdditionalInfoViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so its current size is the item count; the caller must notify
     * the adapter after changing it.
     */
    private final ArrayList<AdditionalInformationData> data;

    public AdditionalInfoAdapter(Context context, ArrayList<AdditionalInformationData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AdditionalInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdditionalInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_additional_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final AdditionalInfoViewHolder holder, int position) {
        // A position outside the list throws from get(), so the count and the list must stay in
        // step.
        AdditionalInformationData additionalInforamtionData = data.get(position);
        holder.binding.setInfo(additionalInforamtionData);
        // Applies the new entry right away instead of on the next frame, so a recycled row does
        // not briefly show the entry it held before.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class AdditionalInfoViewHolder extends RecyclerView.ViewHolder {
        private final AdditionalInfoBinding binding;

        private AdditionalInfoViewHolder(View view) {
            super(view);
            // Runs once per inflated row; later binds reuse this binding and only swap the entry.
            binding = DataBindingUtil.bind(view);
        }
    }
}
