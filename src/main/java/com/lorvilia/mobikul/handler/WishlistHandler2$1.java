/*
 * Confirmation-click listener that deletes one item from the wishlist screen. It sends the removal
 * request with the session's customer token and store id, then shows a progress dialog. On success
 * it removes the entry at handler.selectedPosition from the adapter and lowers the wishlist total
 * by one. A second later it refreshes the list and rebinds the wishlist data if no items remain.
 * The handler's context must be the WishlistActivty that shows the list.
 */
package com.lorvilia.mobikul.handler;

import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class WishlistHandler2$1 implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {

    final WishlistHandler2 handler;
    final int wishListItemId;

    public WishlistHandler2$1(WishlistHandler2 wishlistHandler, int wishListItemId) {
        handler = wishlistHandler;
        this.wishListItemId = wishListItemId;
    }

    @Override
    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

        // The request runs on the io scheduler, and the reply is handled on the main thread.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(handler.context)
                , SessionHelper.getStoreId(handler.context), wishListItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(handler.context) {

                    @Override
                    public final void onNext(Object result) {
                        BaseModel baseResponse = (BaseModel) result;
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showToast(handler.context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                            // The adapter is taken from the activity's recycler, so it is the list
                            // currently on screen.
                            WishlistAdapter adapter = (WishlistAdapter) ((WishlistActivty) handler.context).binding.wishlistRecycler.getAdapter();
                            // selectedPosition is read only when the reply arrives, so it must
                            // still name the same row then. Removing position 2 of 5 leaves 4
                            // items and animates row 2 away.
                            adapter.items.remove(handler.selectedPosition);
                            adapter.notifyItemRemoved(handler.selectedPosition);
                            ((WishlistActivty) handler.context).wishlistData.setTotalCount(
                                    (((WishlistActivty) handler.context).wishlistData.getTotalCount()) -1);
                            // The full refresh waits 1000 ms so the removal animation can play
                            // first. If the adapter is then empty, the binding gets the wishlist
                            // data with its lowered total and runs its pending bindings at once.
                            new android.os.Handler().postDelayed(() -> {
                                ((WishlistActivty) handler.context).binding.wishlistRecycler.getAdapter().notifyDataSetChanged();
                                if (((WishlistActivty) handler.context).binding.wishlistRecycler.getAdapter().getItemCount() == 0) {
                                    ((WishlistActivty) handler.context).binding.setWishlist(((WishlistActivty) handler.context).wishlistData);
                                    ((WishlistActivty) handler.context).binding.executePendingBindings();
                                }
                            }, 1000);

                        } else {
                            // A failed reply leaves the list untouched and shows the server's
                            // message under a generic title.
                            AlertHelper.showAlert(handler.context, 1, handler.context.getString(R.string.something_went_wrong), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        // The progress dialog is shown after subscribing. Replies come on the main thread, so this
        // line still runs before any callback.
        AlertHelper.showProgress(handler.context);

    }
}
