/*
 * Binds a list of attribute value strings, one per row, into the compare screen's value layout.
 * Every <style>…</style> block is removed from each string before it is handed to the binding.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.StringValueBinding;

import java.util.ArrayList;

public final class CompareAttributeValueAdapter extends RecyclerView.Adapter<CompareAttributeValueAdapter.ViewHolder> {

    private final Context context;
    /**
     * The constructor stores the list without copying it, and getItemCount reads its size on each
     * call.
     */
    private final ArrayList<String> values;

    public CompareAttributeValueAdapter(Context context, ArrayList<String> values) {
        this.context = context;
        this.values = values;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private StringValueBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = (StringValueBinding) DataBindingUtil.bind(view);
        }

    }

    @Override
    public final int getItemCount() {
        return values.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_compare_products_attribute_value, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        String attribute = values.get(position);
        // strip inline <style> blocks from the attribute HTML
        holder.binding.setValue(attribute.replaceAll("<style([\\s\\S]+?)</style>", ""));
        // Applies the cleaned text immediately, so a recycled row never shows the previous value.
        holder.binding.executePendingBindings();
    }

}
