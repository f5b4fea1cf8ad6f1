/*
 * Lists search terms in a RecyclerView, binding each TermList with a new ContextCarrier2 handler.
 * Each bind starts a slide-in animation whose direction alternates between left and right.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.SearchTermBinding;
import com.lorvilia.mobikul.handler.ContextCarrier2;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.model.search.TermList;

import java.util.List;

public final class SearchTermAdapter extends RecyclerView.Adapter {
    private final List<TermList> terms;
    private final Context context;
    /**
     * Shared by all rows and flipped on every bind, so the direction follows the order of binds,
     * not the position: the first bind slides from the left, the second from the right, the third
     * from the left again. A row bound again after scrolling may get the other direction.
     */
    private boolean slideForward = true;

    public SearchTermAdapter(Context context, List<TermList> terms) {
        this.context = context;
        this.terms = terms;
    }

    @Override
    public final int getItemCount() {
        return terms.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R2.Layout.item_search_term, parent, false);
        return new SearchTermViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        SearchTermViewHolder holder = (SearchTermViewHolder) genericHolder;
        TermList term = terms.get(position);
        holder.binding.setTerm(term);
        // A new handler is made per bind; it gets only the context, not the term.
        holder.binding.setHandler(new ContextCarrier2(context));
        holder.binding.executePendingBindings();
        // alternate the slide-in direction between consecutive items
        if (slideForward) {
            slideForward = false;
            // The position is passed along with the view, so DeviceHelper.setAnimation can decide
            // per position whether to animate.
            DeviceHelper.setAnimation(holder.itemView, position, android.R.anim.slide_in_left, context);
        } else {
            slideForward = true;
            DeviceHelper.setAnimation(holder.itemView, position, R2.Anim.slide_in_right, context);
        }
    }

    static final class SearchTermViewHolder extends RecyclerView.ViewHolder {
        private SearchTermBinding binding;

        private SearchTermViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
