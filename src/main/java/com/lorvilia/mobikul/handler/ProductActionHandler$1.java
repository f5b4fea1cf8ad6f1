/*
 * Confirmation-click listener that removes an upsell product from the wishlist. It dismisses the
 * dialog, sends the removal request with the session's customer token and store id, and pauses the
 * Lottie view while the request runs. The reply is handled on the main thread. There the shared
 * requestPending flag on ProductActionHandler is cleared. Then either the upsell item at
 * handler.productIndex is marked as out of the wishlist, or the view is reset and an alert is
 * shown.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class ProductActionHandler$1 implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {

    final ProductActionHandler handler;
    final int wishlistItemId;
    final View view;

    public ProductActionHandler$1(ProductActionHandler productActionHandler, int wishlistItemId, View view) {
        handler = productActionHandler;
        this.wishlistItemId = wishlistItemId;
        this.view = view;
    }

    @Override
    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed before the request is built, and the request itself runs on the
        // io scheduler.
        sweetAlertDialog.dismiss();
        ApiRequests
                .removeFromWishlist(SessionHelper.getCustomerToken((handler.host.getContext()))
                        , SessionHelper.getStoreId(handler.host.getContext()), wishlistItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(handler.host.getContext()) {
                    @Override
                    public final void onNext(Object result) {
                        BaseModel baseResponse = (BaseModel) result;
                        super.onNext(baseResponse);
                        // Cleared on every reply, success or not, so the flag does not stay set
                        // after a response.
                        handler.requestPending = false;
                        // On success the entry at productIndex is changed in place, so
                        // productIndex must still point at the same upsell product when the reply
                        // arrives.
                        if (baseResponse.isSuccess()) {
                            handler.host.product.getUpsellProductListData().get(handler.productIndex).setInWishlist(false);
                            // The stored wishlist item id is reset to 0 together with the
                            // in-wishlist flag.
                            handler.host.product.getUpsellProductListData().get(handler.productIndex).setWishlistItemId(0);
                        } else {
                            ((LottieAnimationView) view).cancelAnimation();
                            ((LottieAnimationView) view).setProgress(1);
                            // The server's message is shown under a generic title. Before that,
                            // the view is stopped and moved to progress 1, its last frame, which
                            // undoes the pause.
                            AlertHelper.showAlert(handler.host.getContext(), 1, handler.host.getContext().getString(R.string.something_went_wrong), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                        // On an error the flag is also cleared and the view is set back to
                        // progress 1. Only the superclass's onError reports the error.
                        handler.requestPending = false;
                        ((LottieAnimationView) view).cancelAnimation();
                        ((LottieAnimationView) view).setProgress(1);
                    }
                });
        // Set after subscribe returns. Results are delivered on the main thread, where this click
        // also runs, so no callback can clear the flag before this line sets it.
        handler.requestPending = true;
        ((LottieAnimationView) view).pauseAnimation();

    }
}
