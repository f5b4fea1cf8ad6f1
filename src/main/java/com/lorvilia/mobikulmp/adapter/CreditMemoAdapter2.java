/*
 * Shows a list of credit memos, binding each memo row through a data-binding layout. Every row
 * gets the same currency string, the same order summary and a fresh CreditMemoHandler2 built from
 * the adapter's context. Only the memo itself differs per position. The list is held by reference,
 * so the count and rows follow whatever the caller later does to it.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.DataOnlyBinding;
import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.OrderSummary;
import com.lorvilia.mobikulmp.seller.CreditMemoHandler2;
import com.youclub.app.R;

import java.util.List;

public final class CreditMemoAdapter2 extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Not final, but nothing in this class reassigns it after construction, so every row shows the
     * value given to the constructor.
     */
    private String currency;
    private final List<CreditMemo> creditMemos;
    private final OrderSummary settings;

    public CreditMemoAdapter2(Context context, String currency, List<CreditMemo> creditMemos, OrderSummary settings) {
        this.context = context;
        this.currency = currency;
        this.creditMemos = creditMemos;
        this.settings = settings;
    }

    @Override
    public final int getItemCount() {
        return this.creditMemos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreditMemoViewHolder holder2 = (CreditMemoViewHolder) holder;
        CreditMemo detail = this.creditMemos.get(position);
        holder2.binding.setProfile(detail);
        // The currency string reaches the layout through the binding's title variable.
        holder2.binding.setTitle(this.currency);
        holder2.binding.setSettings(this.settings);
        holder2.binding.setDetail(new CreditMemoHandler2(this.context));
        holder2.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditMemoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_credit_memo, parent, false));
    }

    static final class CreditMemoViewHolder extends RecyclerView.ViewHolder {

        private final DataOnlyBinding binding;

        public CreditMemoViewHolder(View itemView) {
            super(itemView);
            this.binding = (DataOnlyBinding) DataBindingUtil.bind(itemView);
        }
    }
}
