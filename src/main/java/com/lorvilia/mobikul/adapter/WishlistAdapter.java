/*
 * Lists wishlist items in a RecyclerView. Each bind writes the row index into its
 * WishlistItemData, binds it with a new WishlistHandler2 that gets this adapter, and tags the
 * description and quantity buttons with the index. When an item has options, onBindViewHolder
 * rebuilds a two-column table with one row per option: the label on the left and its values on the
 * right, one per line. getItem lets code that holds this adapter map a position back to its item.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.WishlistItemBinding;
import com.lorvilia.mobikul.handler.WishlistHandler2;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

public final class WishlistAdapter extends RecyclerView.Adapter {
    /**
     * Public and final: the list object cannot be replaced, but its contents can change, and the
     * adapter must be notified when they do.
     */
    public final List<WishlistItemData> items;
    private final Context context;

    public WishlistAdapter(Context context, List<WishlistItemData> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public final WishlistItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R2.Layout.item_wishlist, parent, false);
        return new WishlistViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        WishlistViewHolder holder = (WishlistViewHolder) genericHolder;
        WishlistItemData item = items.get(position);
        // The index is written into the item itself, so code that holds only the item knows its
        // row.
        item.setPosition(position);
        holder.binding.setItem(item);
        // A new handler per bind; it gets this adapter so it can reach the list and getItem.
        holder.binding.setWishlistHandler(new WishlistHandler2(context, this));
        // The three buttons carry the row index as their tag, so a click can be mapped back to
        // getItem(position).
        holder.binding.descriptionButton.setTag(position);
        holder.binding.quantityPlus.setTag(position);
        holder.binding.quantityMinus.setTag(position);

        // The table is emptied only when there are options to show; a recycled holder would
        // otherwise keep the option rows of the item it showed before.
        if (item.getItemOption() != null && item.getItemOption().size() > 0) {
            holder.binding.optionsTable.removeAllViews();
            for (int i = 0; i < item.getItemOption().size(); i++) {

                CartOptionItem optionItem = item.getItemOption().get(i);

                TableRow row = new TableRow(context);
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                row.setPadding(1, 1, 3, 1);
                row.setBackgroundResource(R2.Drawable2.shape_rectangular_white_bg_gray_border_1dp);
                row.setGravity(Gravity.CENTER_VERTICAL);

                TextView labelView = new TextView(context);
                labelView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                // The label may take at most two fifths of the screen width; on a 1080 px wide
                // screen that is (int)(1080 / 2.5) = 432 px.
                labelView.setMaxWidth((int) (DeviceHelper.getScreenWidth() / 2.5));
                labelView.setPadding(10, 5, 10, 5);
                labelView.setTextSize(10);
                labelView.setBackgroundResource(R2.Color2.grey_200);
                labelView.setText(optionItem.getLabel());
                row.addView(labelView);

                TextView valueView = new TextView(context);
                valueView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                valueView.setPadding(10, 5, 10, 5);
                valueView.setTextSize(10);

                // multiple option values are shown one per line
                String valueStr = optionItem.getValue().get(0);
                // For values ["Blue", "XL"] the text becomes "Blue\nXL"; get(0) needs at least one
                // value, or it throws IndexOutOfBoundsException.
                for (int j = 1; j < optionItem.getValue().size(); j++) {
                    valueStr += "\n" + optionItem.getValue().get(j);
                }
                valueView.setText(valueStr);
                row.addView(valueView);

                // Rows are added in option order, so the table lists options in the same order as
                // the item's option list.
                holder.binding.optionsTable.addView(row);
            }
        }
        // Applies the bindings at once, so a recycled row does not show the previous item.
        holder.binding.executePendingBindings();
    }

    static final class WishlistViewHolder extends RecyclerView.ViewHolder {
        private final WishlistItemBinding binding;

        private WishlistViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
