/*
 * Shows a list of plain strings, one per row of the criteria layout, and treats a null list as
 * empty.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.TextValueBinding;

import java.util.List;

public final class CriteriaDataAdapter extends RecyclerView.Adapter<CriteriaDataAdapter.ViewHolder> {

    private Context context;
    private List<String> items;

    public CriteriaDataAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // With null items the count is 0, so onBindViewHolder is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_criteria_data, parent, false));
    }

    /**
     * Non-static inner class, so each holder keeps an implicit reference to its adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        private TextValueBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = (TextValueBinding) DataBindingUtil.bind(view);
        }

    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // No executePendingBindings follows, so the value is applied on the binding's next
        // scheduled pass rather than immediately.
        holder.binding.setValue(items.get(position));
    }
}
