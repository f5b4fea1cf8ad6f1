/*
 * Shows balance items in a RecyclerView, each with a table built in code from the item's option
 * items. Each bind sets the item, its position and the shared enabled flag on the row's data
 * binding, and attaches a new ScheduleHandler that holds this adapter and the row binding. When
 * the item has option items, the table is cleared and rebuilt: one bold header row, then one row
 * per option with its label, its values joined by line breaks, and its balance. Column widths come
 * from DeviceHelper.getScreenWidth().
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.BalanceItemBinding;
import com.lorvilia.mobikul.handler.ScheduleHandler;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.model.balance.BalanceOptionItem;
import com.lorvilia.mobikul.model.balance.Item;

import java.util.List;

public final class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {

    private final Context context;
    private final List<Item> items;
    /**
     * One flag for all rows; each bind passes it to setLoading.
     */
    private Boolean enabled;

    public BalanceAdapter(Context context, List<Item> items,Boolean enabled) {
        this.context = context;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BalanceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_balance, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(BalanceViewHolder holder, int position) {
        Item item = items.get(position);
        holder.binding.setItem(item);
        // The position is passed as the row's count, so the first row gets 0.
        holder.binding.setCount(position);
        holder.binding.setLoading(enabled);
        // A new handler is made on every bind, with this adapter and the binding of the row being
        // bound.
        holder.binding.setHandler(new ScheduleHandler(context,this,holder.binding));
        // Both conditions are checked, so a null or empty option list skips the table and leaves
        // its views as they are.
        if (item.getOptionItems() != null && item.getOptionItems().size() > 0) {

            // Holders are recycled, so the table may still hold rows from an earlier bind; without
            // this, rows from the earlier bind would stay and the new ones would be added after
            // them.
            holder.binding.table.removeAllViews();

            TableRow tableRowHead = new TableRow(context);
            tableRowHead.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
            tableRowHead.setPadding(1, 1, 3, 1);
            tableRowHead.setGravity(Gravity.CENTER_VERTICAL);

            TextView serviceValueTv = new TextView(context);
            serviceValueTv.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
            ));
            // Header minimum widths split the screen 1/2, 1/4, 1/4. For a width of 1080 px, the
            // service, frequency and balance cells get 540, 270 and 270.
            serviceValueTv.setMinWidth(DeviceHelper.getScreenWidth() / 2);
            serviceValueTv.setPadding(10, 5, 10, 5);
            serviceValueTv.setTextSize(12);
            serviceValueTv.setText(R.string.service);
            serviceValueTv.setTypeface(null, Typeface.BOLD);
            tableRowHead.addView(serviceValueTv);

            TextView frequencyValueTv = new TextView(context);
            frequencyValueTv.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
            ));
            frequencyValueTv.setMinWidth(DeviceHelper.getScreenWidth() / 4);
            frequencyValueTv.setPadding(10, 5, 10, 5);
            frequencyValueTv.setTextSize(12);
            frequencyValueTv.setText(R.string.frequency);
            frequencyValueTv.setTypeface(null, Typeface.BOLD);
            frequencyValueTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tableRowHead.addView(frequencyValueTv);

            TextView balanceValueTv = new TextView(context);
            balanceValueTv.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
            ));
            balanceValueTv.setMinWidth(DeviceHelper.getScreenWidth() / 4);
            balanceValueTv.setPadding(10, 5, 10, 5);
            balanceValueTv.setTextSize(18);
            balanceValueTv.setText(R.string.balance);
            balanceValueTv.setTypeface(null, Typeface.BOLD);
            balanceValueTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tableRowHead.addView(balanceValueTv);

            // The header goes in first so it stays above every option row.
            holder.binding.table.addView(tableRowHead);

            // Option rows keep the order of getOptionItems(); their first cell is the label, under
            // the service heading.
            for (int i = 0; i < item.getOptionItems().size(); i++) {
                final BalanceOptionItem balanceOptionItem = item.getOptionItems().get(i);
                TableRow tableRow = new TableRow(context);
                tableRow.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
                tableRow.setPadding(1, 1, 3, 1);
                tableRow.setGravity(Gravity.CENTER_VERTICAL);

                TextView labelValueTv = new TextView(context);
                labelValueTv.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                ));
                labelValueTv.setPadding(10, 5, 10, 5);
                labelValueTv.setTextSize(12);
                labelValueTv.setText(balanceOptionItem.getLabel());
                tableRow.addView(labelValueTv);

                TextView serviceValuesTv = new TextView(context);
                serviceValuesTv.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                ));

                serviceValuesTv.setPadding(10, 5, 10, 5);
                serviceValuesTv.setTextSize(12);
                // Takes the first value, then appends the rest, each after a newline. ["a", "b",
                // "c"] becomes "a\nb\nc". The list must hold at least one value, or get(0) throws.
                String serviceDate = balanceOptionItem.getValue().get(0);
                for (int j = 1; j < balanceOptionItem.getValue().size(); j++) {
                    serviceDate+="\n"+balanceOptionItem.getValue().get(j);
                }
                serviceValuesTv.setText(serviceDate);
                serviceValuesTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tableRow.addView(serviceValuesTv);

                TextView balanceValuesTv = new TextView(context);
                balanceValuesTv.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                ));
                // Caps the balance cell at the screen width divided by 2.5, truncated to int. For
                // 1080 px the cap is 432, so longer balances wrap instead of widening the table.
                balanceValuesTv.setMaxWidth((int)(DeviceHelper.getScreenWidth() / 2.5));
                balanceValuesTv.setPadding(10, 5, 10, 5);
                balanceValuesTv.setTextSize(18);
                balanceValuesTv.setText(balanceOptionItem.getBalance());
                balanceValuesTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                balanceValuesTv.setTypeface(null, Typeface.BOLD);
                tableRow.addView(balanceValuesTv);

                holder.binding.table.addView(tableRow);
            }
        }
        // Runs after the table is built, so the bound fields update in the same pass as the rows
        // added in code.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }



    static final class BalanceViewHolder extends RecyclerView.ViewHolder {

        private final BalanceItemBinding binding;

        private BalanceViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
