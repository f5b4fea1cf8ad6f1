/*
 * Lists tag suggestions in a RecyclerView. Each row is bound to its SuggestionTagData and gets a
 * new TagSuggestionHolder made for that tag.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.SuggestionTagBinding;
import com.lorvilia.mobikul.handler.TagSuggestionHolder;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

import java.util.List;

public final class SuggestionTagAdapter extends RecyclerView.Adapter {

    /**
     * Public and read again by getItemCount, so code that swaps or changes this list must notify
     * the adapter before the view asks for rows.
     */
    public List<SuggestionTagData> tags;
    private final Context context;

    public SuggestionTagAdapter(Context context, List<SuggestionTagData> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R2.Layout.item_search_suggestion_tags, parent, false);
        return new SuggestionTagViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        SuggestionTagViewHolder holder = (SuggestionTagViewHolder) genericHolder;
        holder.binding.setTagData(tags.get(position));
        // The handler gets the tag object itself; without executePendingBindings, the values reach
        // the views on the binding's next pass.
        holder.binding.setHandler(new TagSuggestionHolder(context, tags.get(position)));
    }

    static final class SuggestionTagViewHolder extends RecyclerView.ViewHolder {
        private final SuggestionTagBinding binding;

        private SuggestionTagViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
