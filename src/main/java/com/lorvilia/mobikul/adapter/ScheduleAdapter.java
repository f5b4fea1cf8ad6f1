/*
 * Lists schedule items in a RecyclerView, binding each Item, its position and the shared flag
 * through ScheduleItemBaseBinding. When an item has option items, onBindViewHolder builds a table
 * in code: first a bold header row with four columns, then one row per option item in list order.
 * Header and data cells use the same minimum widths, taken as fractions of the screen width, so
 * the columns line up.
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

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.ScheduleItemBaseBinding;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.model.balance.schedule.Item;
import com.lorvilia.mobikul.model.balance.schedule.ScheduleOptionItem;

import java.util.List;

public final class ScheduleAdapter extends RecyclerView.Adapter {
    private final List<Item> items;
    private final Context context;
    /**
     * Passed unchanged to setSelected on every row.
     */
    private Boolean flag;

    public ScheduleAdapter(Context context, List<Item> items, Boolean flag) {
        this.context = context;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R2.Layout.item_schedule, parent, false);
        return new ScheduleViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        ScheduleViewHolder holder = (ScheduleViewHolder) genericHolder;
        Item item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.setPosition(position);
        // Every row gets the same value, since the flag is fixed when the adapter is built.
        holder.binding.setSelected(flag);

        // A null or empty option list leaves the table as it is; otherwise it is emptied first,
        // because a recycled holder still holds the rows of the item it showed before.
        if (item.getOptionItems() != null && item.getOptionItems().size() > 0) {
            holder.binding.scheduleTable.removeAllViews();

            // header row
            TableRow row = new TableRow(context);
            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            row.setPadding(1, 1, 3, 1);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView labelViewNumber = new TextView(context);
            labelViewNumber.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelViewNumber.setPadding(10, 5, 10, 5);
            labelViewNumber.setTextSize(10);
            // The four columns take 1/10, 1/5, 1/3 and 1/3 of the screen width; on a 1080 px
            // screen that is 108, 216, 360 and 360 px, 1044 px in all.
            labelViewNumber.setMinWidth(DeviceHelper.getScreenWidth() / 10);
            labelViewNumber.setTypeface(null, Typeface.BOLD);
            labelViewNumber.setText("#");
            row.addView(labelViewNumber);

            TextView labelViewDate = new TextView(context);
            labelViewDate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelViewDate.setPadding(10, 5, 10, 5);
            labelViewDate.setTextSize(10);
            labelViewDate.setMinWidth(DeviceHelper.getScreenWidth() / 5);
            labelViewDate.setTypeface(null, Typeface.BOLD);
            labelViewDate.setText(R2.Strings.date);
            row.addView(labelViewDate);

            TextView labelViewpParter = new TextView(context);
            labelViewpParter.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelViewpParter.setPadding(10, 5, 10, 5);
            labelViewpParter.setTextSize(10);
            labelViewpParter.setMinWidth(DeviceHelper.getScreenWidth() / 3);
            labelViewpParter.setTypeface(null, Typeface.BOLD);
            labelViewpParter.setText(R2.Strings.partner);
            row.addView(labelViewpParter);

            TextView labelViewProfessional = new TextView(context);
            labelViewProfessional.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelViewProfessional.setPadding(10, 5, 10, 5);
            labelViewProfessional.setTextSize(10);
            labelViewProfessional.setMinWidth(DeviceHelper.getScreenWidth() / 3);
            labelViewProfessional.setTypeface(null, Typeface.BOLD);
            labelViewProfessional.setText(R2.Strings.professional);
            row.addView(labelViewProfessional);

            // The header goes in before the loop, so it is always the table's first row.
            holder.binding.scheduleTable.addView(row);

            // Each option item gets one row whose four cells use the same widths as the header
            // cells above them.
            for (int i = 0; i < item.getOptionItems().size(); i++) {
                ScheduleOptionItem optionItem = item.getOptionItems().get(i);
                TableRow rowData = new TableRow(context);
                rowData.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                rowData.setPadding(1, 1, 3, 1);
                rowData.setGravity(Gravity.CENTER_VERTICAL);

                TextView labelViewPosition = new TextView(context);
                labelViewPosition.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                labelViewPosition.setPadding(10, 5, 10, 5);
                labelViewPosition.setTextSize(10);
                labelViewPosition.setMinWidth(DeviceHelper.getScreenWidth() / 10);
                // This value fills the "#" column.
                labelViewPosition.setText(optionItem.getPosition());
                rowData.addView(labelViewPosition);

                TextView labelViewDateData = new TextView(context);
                labelViewDateData.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                labelViewDateData.setPadding(10, 5, 10, 5);
                labelViewDateData.setTextSize(10);
                labelViewDateData.setMinWidth(DeviceHelper.getScreenWidth() / 5);
                labelViewDateData.setText(optionItem.getDate());
                rowData.addView(labelViewDateData);

                TextView sellerName = new TextView(context);
                sellerName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                sellerName.setPadding(10, 5, 10, 5);
                sellerName.setTextSize(10);
                sellerName.setMinWidth(DeviceHelper.getScreenWidth() / 3);
                // The seller name sits under the partner header.
                sellerName.setText(optionItem.getSellerName());
                rowData.addView(sellerName);


                TextView professionalName = new TextView(context);
                professionalName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                professionalName.setPadding(10, 5, 10, 5);
                professionalName.setTextSize(10);
                professionalName.setMinWidth(DeviceHelper.getScreenWidth() / 3);
                // The professional's name fills the last column.
                professionalName.setText(optionItem.getProfessional());
                rowData.addView(professionalName);

                holder.binding.scheduleTable.addView(rowData);
            }
        }
        // Pushes the bound variables into the views now, so a recycled row does not show the old
        // item until the next frame.
        holder.binding.executePendingBindings();
    }

    static final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private final ScheduleItemBaseBinding binding;

        private ScheduleViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
