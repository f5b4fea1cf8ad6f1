/*
 * Lists seller transactions, binding each TransactionEntry into the item_seller_transaction layout
 * along with a new EmptyHandler. The holder binds the inflated view once. Each bind only swaps the
 * entry and handler, then flushes so the row shows the new data before it is drawn.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.TransactionBaseBinding;
import com.lorvilia.mobikulmp.model2.TransactionEntry;
import com.lorvilia.mobikulmp.seller.EmptyHandler;
import com.youclub.app.R;

import java.util.List;

public final class SellerTransactionAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference: the row count and each row come straight from this list, so changes to it
     * need a notify call before the list on screen updates.
     */
    private final List<TransactionEntry> transactions;

    static final class SellerTransactionViewHolder extends RecyclerView.ViewHolder {

        private final TransactionBaseBinding binding;

        private SellerTransactionViewHolder(View itemView) {
            super(itemView);
            this.binding = (TransactionBaseBinding) DataBindingUtil.bind(itemView);
        }
    }

    public SellerTransactionAdapter(Context context, List<TransactionEntry> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public final int getItemCount() {
        return this.transactions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerTransactionViewHolder viewHolder = (SellerTransactionViewHolder) holder;
        TransactionEntry transactionEntry = this.transactions.get(position);
        viewHolder.binding.setTransaction(transactionEntry);
        // The binding is given a fresh EmptyHandler on every bind rather than no handler.
        viewHolder.binding.setHandler(new EmptyHandler());
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerTransactionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_seller_transaction, parent, false));
    }
}
