/*
 * Shows a list of CMSPageData rows in a RecyclerView, one item_cms_page_link row each.
 * onCreateViewHolder inflates a row and binds it through data binding once. onBindViewHolder then
 * hands that binding the page at the position, plus a ContextHolder built from the adapter's
 * context.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.CmsPageBinding;
import com.lorvilia.mobikul.handler.ContextHolder;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

import java.util.List;

public final class CmsPageAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<CMSPageData> items;

    public CmsPageAdapter(Context context, List<CMSPageData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CmsPageViewHolder(layoutInflater.inflate(R.layout.item_cms_page_link, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CmsPageViewHolder cmsPageViewHolder = (CmsPageViewHolder) holder;
        CMSPageData cmsPageItem = items.get(position);
        cmsPageViewHolder.binding.setPage(cmsPageItem);
        // A new ContextHolder is made on every bind, wrapping the context given to the
        // constructor.
        cmsPageViewHolder.binding.setHandler(new ContextHolder(context));
        // Runs the bindings now, so a recycled row shows its new page at once rather than on a
        // later frame.
        cmsPageViewHolder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    static final class CmsPageViewHolder extends RecyclerView.ViewHolder {
        private CmsPageBinding binding;

        private CmsPageViewHolder(View itemView) {
            super(itemView);
            // Binding once per inflated view lets onBindViewHolder reuse the same binding each
            // time the row is recycled.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
