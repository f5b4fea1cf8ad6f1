/*
 * Binds the customer's downloadable items to rows. Each row gets its DownloadsList item and a new
 * DownloadHandler built from the adapter's context.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.DownloadsListBaseBinding;
import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

import java.util.List;

public final class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

    private final Context context;
    /**
     * The constructor stores the list without copying it, and getItemCount reads its size on every
     * call, so the owner must notify the adapter after changes.
     */
    private final List<DownloadsList> downloads;

    public DownloadsAdapter(Context context, List<DownloadsList> downloads) {
        this.context = context;
        this.downloads = downloads;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final DownloadsListBaseBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = (DownloadsListBaseBinding) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return downloads.size();
    }

    @Override
    public final DownloadsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new DownloadsAdapter.ViewHolder(inflater.inflate(R.layout.item_my_downloads, parent, false));
    }

    @Override
    public final void onBindViewHolder(DownloadsAdapter.ViewHolder holder, int position) {
        DownloadsList download = downloads.get(position);
        holder.binding.setItem(download);
        // No row-specific argument goes to the handler constructor; the row's item reaches the
        // layout only through setItem.
        holder.binding.setHandler(new DownloadHandler(context));
        // Applies item and handler immediately, so a recycled row shows the new download at once.
        holder.binding.executePendingBindings();
    }
}
