/*
 * Shows attribute swatches inside a QuickViewDialogFragment. Each bind writes the row index into
 * its SwatchData, binds it, and attaches a SwatchHandler that gets the fragment, the swatch type,
 * the selectable flag and the whole swatch list.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.SwatchItemBinding;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.handler.SwatchHandler;
import com.lorvilia.mobikul.model.catalog.SwatchData;

import java.util.ArrayList;

public final class SwatchAdapter2 extends RecyclerView.Adapter {
    /**
     * Public and read again by getItemCount and onBindViewHolder; the same list object is handed
     * to every SwatchHandler.
     */
    public ArrayList<SwatchData> swatches;
    private QuickViewDialogFragment owner;
    /**
     * Not read here; only passed on to each SwatchHandler.
     */
    private int swatchType;
    private boolean selectable;

    public SwatchAdapter2(QuickViewDialogFragment owner, int swatchType, boolean selectable, ArrayList<SwatchData> swatches) {
        this.owner = owner;
        this.swatchType = swatchType;
        this.selectable = selectable;
        this.swatches = swatches;
    }

    @Override
    public final int getItemCount() {
        return swatches.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the owning fragment's context.
        View itemView = LayoutInflater.from(owner.getContext()).inflate(R2.Layout.item_attribute_swatch, parent, false);
        return new SwatchViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        SwatchViewHolder holder = (SwatchViewHolder) genericHolder;
        SwatchData swatch = swatches.get(position);
        // The index is written into the shared data object, so code holding the swatch or the list
        // can tell which row it belongs to.
        swatch.setPosition(position);
        holder.binding.setSwatch(swatch);
        // The second argument is passed as null; every handler shares the same list, so a change
        // one handler makes to it is seen by the others.
        holder.binding.setHandler(new SwatchHandler(owner, null, swatchType, selectable, swatches));
        holder.binding.executePendingBindings();
    }

    static final class SwatchViewHolder extends RecyclerView.ViewHolder {
        private SwatchItemBinding binding;

        private SwatchViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
