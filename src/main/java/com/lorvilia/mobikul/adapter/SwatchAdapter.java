/*
 * Shows attribute swatches for a ProductFragment in a RecyclerView. Each bind writes the item's
 * position onto the swatch, binds it, and attaches a new SwatchHandler built from the host, the
 * column count, the label flag and the whole swatch list.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.SwatchItemBinding;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.handler.SwatchHandler;
import com.lorvilia.mobikul.model.catalog.SwatchData;

import java.util.ArrayList;

public final class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder> {

    /**
     * Public and held by reference, so the adapter and every handler share one list.
     */
    public ArrayList<SwatchData> swatches;
    private ProductFragment host;
    /**
     * Not used for layout here; passed unchanged to each SwatchHandler along with showLabel.
     */
    private int columns;
    private boolean showLabel;
    public SwatchAdapter(ProductFragment host,int columns, boolean showLabel,ArrayList<SwatchData> swatches) {
        this.host = host;
        this.columns = columns;
        this.showLabel = showLabel;
        this.swatches = swatches;
    }

    @Override
    public SwatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SwatchViewHolder(LayoutInflater.from(host.getContext()).inflate(R.layout.item_attribute_swatch, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final SwatchViewHolder holder, final int position) {
        SwatchData swatch = swatches.get(position);
        // The index is stored on the swatch so it matches its place in the list the handler
        // receives.
        swatch.setPosition(position);
        holder.binding.setSwatch(swatch);
        // A new handler is made on every bind; its first argument is always null here.
        holder.binding.setHandler(new SwatchHandler(null,host,columns,showLabel,swatches));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return swatches.size();
    }

    static final class SwatchViewHolder extends RecyclerView.ViewHolder {
        private SwatchItemBinding binding;

        private SwatchViewHolder(View view) {
            super(view);
            // Created once per inflated row and reused when the holder is rebound.
            binding = DataBindingUtil.bind(view);
        }
    }

}
