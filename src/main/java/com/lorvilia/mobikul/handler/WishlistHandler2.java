/*
 * Holds the wishlist screen's context and adapter and sends the edited wishlist back to the
 * server. syncWishlist turns each adapter item into a JSON object with its id, description and
 * quantity. It posts that array with the store id and customer token, and on success toasts the
 * reply and has WishlistActivty reload the list. selectedPosition is shared with the removal
 * listener, which reads it when its reply arrives.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WishlistHandler2 {
    public final Context context;
    public final WishlistAdapter adapter;
    /**
     * The adapter index that the removal listener drops after a successful delete.
     */
    public int selectedPosition;
    /**
     * Rebuilt on every sync, so no items from an earlier call are carried over.
     */
    private JSONArray wishlistItems;

    public WishlistHandler2(Context context, WishlistAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public final void syncWishlist(View v) {
        wishlistItems = new JSONArray();
        List<WishlistItemData> items = adapter.items;
        // Each item goes to the same index in the array, so adapter row 0 becomes element 0.
        for (int i = 0; i < items.size(); i++) {
            WishlistItemData item = items.get(i);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", item.getId());
                jsonObject.put("description", item.getDescription());
                jsonObject.put("qty", item.getQty());
                wishlistItems.put(i, jsonObject);
            } catch (JSONException e) {
                // A JSON error skips only that item, and the loop goes on with the next one.
                e.printStackTrace();
            }
        }
        AlertHelper.showProgress(context);
        // The two leading zeros are sent as the first two request arguments as they stand. The
        // store id and token are read through the clicked view's context.
        ApiClient.getClient()
                .create(ApiInterface.class)
                .updateWishlist(
                        0,
                        0,
                        SessionHelper.getStoreId(v.getContext()),
                        SessionHelper.getCustomerToken(v.getContext()),
                        wishlistItems
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(context) {
                    @Override
                    public final void onNext(Object result) {
                        BaseModel baseResponse = (BaseModel) result;
                        super.onNext(baseResponse);
                        // On success the whole list is reloaded by the activity instead of being
                        // patched here, so the context must be a WishlistActivty.
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showToast(context, baseResponse.getMessage(), Toast.LENGTH_LONG);
                            ((WishlistActivty) context).loadWishlist();
                        } else {
                            AlertHelper.showAlert(context, 1, context.getString(R.string.something_went_wrong), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
