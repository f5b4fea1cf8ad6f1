/*
 * Shows each ordered item as a data-bound card with two tables built in code. The first table has
 * one row per custom option: a label cell on a grey background, then a value cell. The second has
 * one row per quantity entry: label, colon, then value. Both tables are cleared at the start of
 * each bind, and the two option lists are read directly with size and get.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikulmp.binding.ProductTablesBinding;
import com.lorvilia.mobikulmp.model2.LabelValue;
import com.lorvilia.mobikulmp.model2.OptionEntry;
import com.lorvilia.mobikulmp.model2.OrderItem2;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerOrderedItemAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<OrderItem2> orderedItems;

    public static final class SellerOrderedItemViewHolder extends RecyclerView.ViewHolder {

        private final ProductTablesBinding binding;

        public SellerOrderedItemViewHolder(View itemView) {
            super(itemView);
            this.binding = (ProductTablesBinding) DataBindingUtil.bind(itemView);
        }
    }

    public SellerOrderedItemAdapter(Context context, ArrayList<OrderItem2> orderedItems) {
        this.context = context;
        this.orderedItems = orderedItems;
    }

    @Override
    public final int getItemCount() {
        return this.orderedItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerOrderedItemViewHolder viewHolder = (SellerOrderedItemViewHolder) holder;
        OrderItem2 orderedItem = this.orderedItems.get(position);
        viewHolder.binding.setItem(orderedItem);
        // Recycled holders keep the option rows of the item they showed before, so the table is
        // emptied before rows for this item are added.
        viewHolder.binding.optionsLayout.removeAllViews();
        // customOptions must not be null. An empty list leaves the table empty.
        for (int i = 0; i < orderedItem.customOptions.size(); i++) {
            OptionEntry item = orderedItem.customOptions.get(i);
            TableRow row = new TableRow(this.context);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the table
            // width and takes its content's height.
            row.setLayoutParams(new TableRow.LayoutParams(-1, -2));
            row.setBackgroundResource(R.drawable.shape_rectangular_white_bg_gray_border_1dp);
            row.setGravity(16);
            TextView tv = new TextView(this.context);
            tv.setLayoutParams(new TableRow.LayoutParams(-2, -2));
            // Option labels take at most a fraction of the screen width
            tv.setMaxWidth((int) (((double) DeviceHelper.getScreenWidth()) / 2.5d));
            // setPadding takes raw pixels while setTextSize(float) takes scaled pixels, so the
            // padding does not scale with screen density.
            tv.setPadding(10, 5, 10, 5);
            tv.setTextSize(10.0f);
            tv.setBackgroundResource(R.color.grey_200);
            tv.setText(item.label);
            row.addView(tv);
            tv = new TextView(this.context);
            tv.setLayoutParams(new TableRow.LayoutParams(-2, -2));
            tv.setPadding(10, 5, 10, 5);
            tv.setTextSize(10.0f);
            tv.setText(item.value);
            row.addView(tv);
            viewHolder.binding.optionsLayout.addView(row);
        }
        // Clear the quantity rows for the same reason; qtyOptions must not be null.
        viewHolder.binding.orderedItemsQty.removeAllViews();
        for (int i = 0; i < orderedItem.qtyOptions.size(); i++) {
            LabelValue pair = orderedItem.qtyOptions.get(i);
            TableRow row = new TableRow(this.context);
            row.setLayoutParams(new TableRow.LayoutParams(-1, -2));
            // One LayoutParams with weight 1 is shared by the key and value cells, so the two
            // split the leftover row width equally while the colon between them keeps its natural
            // size.
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -2);
            layoutParams.weight = 1.0f;
            TextView textViewKey = new TextView(this.context);
            textViewKey.setLayoutParams(layoutParams);
            textViewKey.setPadding(14, 0, 0, 0);
            textViewKey.setTextSize(14.0f);
            textViewKey.setText(pair.label);
            row.addView(textViewKey);
            TextView textViewColon = new TextView(this.context);
            textViewColon.setTextSize(14.0f);
            textViewColon.setText(":");
            row.addView(textViewColon);
            TextView textViewValue = new TextView(this.context);
            textViewValue.setLayoutParams(layoutParams);
            textViewValue.setPadding(0, 0, 14, 0);
            textViewValue.setGravity(8388613);
            textViewValue.setTextSize(14.0f);
            textViewValue.setText(pair.value);
            row.addView(textViewValue);
            viewHolder.binding.orderedItemsQty.addView(row);
        }
        // Runs after both tables are built; the hand-made rows are plain views and only the bound
        // item's fields depend on this flush.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerOrderedItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_seller_ordered_item, parent, false));
    }
}
