/*
 * Shows the shopping cart's items in a RecyclerView and keeps the hosting CartActivity's cart
 * summary in step while rows are bound. onBindViewHolder binds each Item with a fresh
 * CartItemHandler and rebuilds that row's option table by hand. It also writes the
 * downloadable-products flag and the checkout-allowed flag into the activity's cartDetails, so the
 * context must be a CartActivity. CartRefresher sends every item's id and quantity to the
 * updateCart call and reopens CartActivity when the reply arrives. removeItem changes the list and
 * notifies the view with the same index.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.AbstractCartItemBinding;
import com.lorvilia.mobikul.handler.CartItemHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;

public final class CartAdapter extends RecyclerView.Adapter {
    private final List<Item> items;
    private final Context context;
    /**
     * Passed unchanged to setShowQtyControls, so every row shows or hides its quantity controls
     * alike.
     */
    private Boolean flag;
    /**
     * Sends the quantities of the items to the store, then shows the cart again.
     */
    public final CartRefresher cartRefresher = new CartRefresher();

    public CartAdapter(Context context, List<Item> items, Boolean flag) {
        this.context = context;
        this.items = items;
        this.flag = flag;
    }

    /**
     * Returns true at the first item that reports a changed quantity, and false for an empty list
     * or when none changed.
     */
    public final boolean hasQtyChanged() {
        for (Item item : items) {
            if (item.isCartItemQtyChanged()) {
                return true;
            }
        }
        return false;
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The list is changed first, then notifyItemRemoved is called with the same position. Both steps must use the
     * same index.
     */
    public final void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R2.Layout.item_cart, parent, false);
        return new CartViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        CartViewHolder holder = (CartViewHolder) genericHolder;
        Item item = items.get(position);

        // The row index is stored as the view tag, so code that reads these views' tags can map a
        // click back to getItem(position).
        holder.binding.editImage.setTag(position);
        holder.binding.productImage.setTag(position);
        holder.binding.setItem(item);
        holder.binding.setPosition(position);
        holder.binding.setShowQtyControls(flag);
        // A new handler is made on every bind and gets this adapter and the row's binding, so it
        // can reach both the list and the row's views.
        holder.binding.setHandler(new CartItemHandler(context, this, holder.binding));

        holder.binding.itemFreq.setText(item.getMessages().getText());
        // The cast throws ClassCastException if the adapter was built with any other Context. This
        // adapter only ever sets the flag to true, once the first downloadable item is bound.
        if (!((CartActivity) context).cartDetails.isContainsDownloadableProducts() && item.getTypeId().equals("downloadable")) {
            ((CartActivity) context).cartDetails.setContainsDownloadableProducts(true);
        }

        // an item with an error message blocks checkout
        if (item.getMessages().getType() != null && item.getMessages().getType().equals("error")) {
            // The checkout flag is only set to false here, and cartBinding is updated at once so
            // the activity's checkout state shows it without waiting for another bind.
            holder.binding.itemFreq.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
            ((CartActivity) context).cartDetails.setCanProcceedToCheckout(false);
            ((CartActivity) context).cartBinding.setCartDetails(((CartActivity) context).cartDetails);
            ((CartActivity) context).cartBinding.executePendingBindings();
        } else {
            holder.binding.itemFreq.setTextColor(context.getResources().getColor(android.R.color.holo_orange_light));
        }

        // The table is cleared before it is refilled because a recycled holder still holds the
        // option rows of the item it showed before; items with a null or empty option list skip
        // this block.
        if (item.getOptionItems() != null && item.getOptionItems().size() > 0) {
            holder.binding.table.removeAllViews();

            for (int i = 0; i < item.getOptionItems().size(); i++) {

                CartOptionItem optionItem = item.getOptionItems().get(i);

                TableRow row = new TableRow(context);
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                row.setPadding(1, 1, 3, 1);
                row.setBackgroundResource(R2.Drawable2.shape_rectangular_white_bg_gray_border_1dp);
                row.setGravity(Gravity.CENTER_VERTICAL);

                TextView labelView = new TextView(context);
                labelView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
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
                // For values ["Red", "Large"] the text is "Red\nLarge"; get(0) needs at least one
                // value, or it throws IndexOutOfBoundsException.
                for (int j = 1; j < optionItem.getValue().size(); j++) {
                    valueStr += "\n" + optionItem.getValue().get(j);
                }
                valueView.setText(valueStr);
                row.addView(valueView);

                holder.binding.table.addView(row);
            }
        }

        // Forces the bound variables into the views now rather than on the next frame, so a
        // recycled row never shows the old item's data.
        holder.binding.executePendingBindings();
    }

    /**
     * An inner class, so refresh reads this adapter's current items and context at the moment it
     * is called.
     */
    public final class CartRefresher {
        public final void refresh() {
            // The two arrays are filled in the same loop, so index i in both refers to the same
            // item.
            JSONArray itemIds = new JSONArray();
            JSONArray itemQtys = new JSONArray();
            for (Item item : items) {
                itemIds.put(item.getId());
                // The quantity is kept as a string on the item; a value that is not a whole number
                // makes parseInt throw before any request is sent.
                itemQtys.put(Integer.parseInt(item.getQty()));
            }
            // The progress indicator is shown before the request starts.
            AlertHelper.showProgress(context);
            // The call runs on an I/O thread and its result is delivered on the main thread, where
            // the toast and the activity start must run.
            ApiClient.getClient().create(ApiInterface.class)
                    .updateCart(0, 0, SessionHelper.getQuoteId(context), SessionHelper.getStoreId(context), SessionHelper.getToken(context), itemIds, itemQtys)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseModel>(context) {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            // The base subscriber's handling runs first; then the server's message
                            // is shown and CartActivity is started again to reload the cart.
                            super.onNext(baseModel);
                            ToastUtils.showToast(context, baseModel.getMessage(), Toast.LENGTH_SHORT);
                            context.startActivity(new Intent(context, CartActivity.class));
                        }
                    });
        }
    }

    static final class CartViewHolder extends RecyclerView.ViewHolder {
        private final AbstractCartItemBinding binding;

        private CartViewHolder(View itemView) {
            super(itemView);
            // Binds the layout that was already inflated in onCreateViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
