/*
 * Lists the items of a credit memo form, one item_credit_memo_form_item row per CreditMemoItem.
 * Besides binding the item, each bind builds a text from the item's qtyOptions and sets it
 * directly on the qtyText view.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ItemQtyBinding;
import com.lorvilia.mobikulmp.model2.CreditMemoItem;
import com.youclub.app.R;

import java.util.ArrayList;

public final class CreditMemoItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<CreditMemoItem> items;

    public CreditMemoItemAdapter(Context context, ArrayList<CreditMemoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CreditMemoItemViewHolder(inflater.inflate(R.layout.item_credit_memo_form_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        CreditMemoItemViewHolder holder = (CreditMemoItemViewHolder) holder1;
        CreditMemoItem item = items.get(position);
        holder.binding.setItem(item);
        // Builds one "label : value" line per option, with no newline after the last. For example,
        // options (Ordered, 2) and (Invoiced, 1) give "Ordered : 2\nInvoiced : 1". An empty
        // qtyOptions gives "", and qtyOptions must not be null.
        String text = "";
        for (int i = 0; i < item.qtyOptions.size(); i++) {
            if (i == item.qtyOptions.size() - 1) {
                text += item.qtyOptions.get(i).optionLabel + " : " + item.qtyOptions.get(i).optionValue;
            } else {
                text += item.qtyOptions.get(i).optionLabel + " : " + item.qtyOptions.get(i).optionValue + "\n";
            }
        }
        // The text is set on the view itself rather than through the binding, and it is replaced
        // on every bind, so recycled rows never keep an old summary.
        holder.binding.qtyText.setText(text);
        holder.binding.executePendingBindings();
    }

    static final class CreditMemoItemViewHolder extends RecyclerView.ViewHolder {
        private ItemQtyBinding binding;

        /**
         * The binding is created once when the row view is inflated.
         */
        private CreditMemoItemViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
