/*
 * Confirm-click listener that removes a cart cross-sell item from the wishlist. It dismisses the
 * dialog, marks the shared handler busy, pauses the heart animation and sends the removal with the
 * session's customer token and store id. The request runs on the io scheduler and its answer is
 * handled on the main thread. On success the item at handler.position is set to not wishlisted
 * with item id 0. On error or refusal the animation is set to progress 1, the opposite end to the
 * 0 used when an add fails.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CartWishlistRemoveListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    final CartCrossSellHandler handler;
    final View view;
    final int wishlistItemId;

    public CartWishlistRemoveListener(CartCrossSellHandler handler, View view, int wishlistItemId) {
        this.handler = handler;
        this.view = view;
        this.wishlistItemId = wishlistItemId;
    }

    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
        dialog.dismiss();
        // Set before the request starts and cleared in both onError and onNext below, so it is
        // true only while this removal is in flight.
        this.handler.isRequestInProgress = true;
        ((LottieAnimationView) this.view).pauseAnimation();
        // The id removed is the one fixed at construction, while position is read from the handler
        // only when the answer arrives, so it must not change in between.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.handler.activity), SessionHelper.getStoreId(this.handler.activity), this.wishlistItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseModel>(this.handler.activity) {
                    @Override
                    public final void onError(Throwable t) {
                        super.onError(t);
                        CartWishlistRemoveListener.this.handler.isRequestInProgress = false;
                        ((LottieAnimationView) CartWishlistRemoveListener.this.view).cancelAnimation();
                        ((LottieAnimationView) CartWishlistRemoveListener.this.view).setProgress(1.0F);
                    }

                    @Override
                    public final void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        CartWishlistRemoveListener.this.handler.isRequestInProgress = false;
                        // A false isSuccess is a refusal from the server; unlike a transport error
                        // it also raises an alert with the server message under a generic title.
                        if (baseModel.isSuccess()) {
                            CartWishlistRemoveListener.this.handler.activity.cartDetails.getCrossSellList().get(CartWishlistRemoveListener.this.handler.position).setInWishlist(false);
                            // Item id 0 records that the item no longer has a wishlist entry.
                            CartWishlistRemoveListener.this.handler.activity.cartDetails.getCrossSellList().get(CartWishlistRemoveListener.this.handler.position).setWishlistItemId(0);
                        } else {
                            ((LottieAnimationView) CartWishlistRemoveListener.this.view).cancelAnimation();
                            ((LottieAnimationView) CartWishlistRemoveListener.this.view).setProgress(1.0F);
                            AlertHelper.showAlert(CartWishlistRemoveListener.this.handler.activity, 1, CartWishlistRemoveListener.this.handler.activity.getString(R2.Strings.something_went_wrong), baseModel.getMessage());
                        }
                    }
                });
    }
}
