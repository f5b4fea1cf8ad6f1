/*
 * Lists chat users and filters them by name. The first getFilter call copies the current list into
 * a snapshot and builds one SellerDetailsFilter over it. Every later search runs against that
 * snapshot, so results can widen again after a narrower query. Matching runs on the filter's
 * worker thread. publishResults, on the UI thread, clears and refills the list passed to the
 * constructor, which is also the list displayed, and then notifies.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;

import com.lorvilia.mobikulmp.model.chat.ChatUser;
import com.lorvilia.mobikulmp.model.chat.SellerDetailsViewHolder;
import com.lorvilia.mobikulmp.seller.ChatPresenter;
import com.youclub.app.R;

import java.util.ArrayList;
import java.util.List;

public final class SellerDetailsAdapter extends RecyclerView.Adapter implements Filterable{
    private final Context context;
    /**
     * Created by the first getFilter call and reused after that.
     */
    public SellerDetailsFilter filter;
    private List<ChatUser> sellerDetails;
    private List<ChatUser> filteredDetails;

    public SellerDetailsAdapter(Context context, List<ChatUser> sellerDetails) {
        this.context = context;
        this.sellerDetails = sellerDetails;
        this.filteredDetails = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return sellerDetails.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_seller_details, parent, false);
        return new SellerDetailsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerDetailsViewHolder viewHolder = (SellerDetailsViewHolder) holder;
        ChatUser chatUser = sellerDetails.get(position);

        viewHolder.binding.setProfile(chatUser);
        viewHolder.binding.setViewModel(new ChatPresenter(context));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final android.widget.Filter getFilter() {
        if (filter == null) {
            // The snapshot is taken only while filter is null, so changes to the list after the
            // first call never reach later searches.
            filteredDetails.clear();
            filteredDetails.addAll(sellerDetails);
            filter = new SellerDetailsFilter(this, filteredDetails);
        }
        return filter;
    }


    static final class SellerDetailsFilter extends android.widget.Filter {
        private SellerDetailsAdapter owner;
        private List<ChatUser> sellers;
        private List<ChatUser> filteredSellers;

        public SellerDetailsFilter(SellerDetailsAdapter owner, List<ChatUser> sellers) {
            this.owner = owner;
            this.sellers = sellers;
            filteredSellers = new ArrayList<>();
        }

        @Override
        protected final android.widget.Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Each pass builds a new list, so a result that has already been published is not
            // changed by a later pass.
            filteredSellers = new ArrayList<>();

            android.widget.Filter.FilterResults results = new android.widget.Filter.FilterResults();
            // An empty query restores the whole snapshot. A query of only spaces trims to "" and,
            // since contains("") is true, also matches every name.
            if (charSequence.length() == 0) {
                filteredSellers.addAll(sellers);
            } else {
                String query = charSequence.toString().toLowerCase().trim();
                for (ChatUser details : sellers) {
                    // Example: the query " Ana " becomes "ana" and matches the name "Banana Shop";
                    // name must be non-null.
                    if (details.name.toLowerCase().contains(query)) {
                        filteredSellers.add(details);
                    }
                }
            }

            results.values = filteredSellers;
            results.count = filteredSellers.size();
            return results;
        }

        @Override
        protected final void publishResults(CharSequence charSequence, android.widget.Filter.FilterResults results) {
            owner.sellerDetails.clear();
            // The cast matches the ArrayList built in performFiltering. Replacing the contents in
            // place keeps the same list object bound to the adapter.
            owner.sellerDetails.addAll((ArrayList) results.values);
            owner.notifyDataSetChanged();
        }
    }
}
