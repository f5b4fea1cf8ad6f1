/*
 * Confirm-click listener that removes a compare-screen product from the wishlist. It dismisses the
 * dialog, marks the shared handler busy, pauses the heart animation and sends the removal with the
 * session customer token and store id on the io scheduler, handling the answer on the main thread.
 * The product's wishlist state changes only on success, where it becomes not wishlisted with item
 * id 0. On error or refusal the animation is set to progress 1, the opposite end to the 0 used
 * when an add fails.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CompareWishlistRemoveListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    final CompareProductHandler handler;
    final View view;
    final int wishlistItemId;

    public CompareWishlistRemoveListener(CompareProductHandler handler, View view, int wishlistItemId) {
        this.handler = handler;
        this.view = view;
        this.wishlistItemId = wishlistItemId;
    }

    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
        dialog.dismiss();
        // Stays true until onError or onNext below clears it.
        this.handler.isRequestInProgress = true;
        ((LottieAnimationView) this.view).pauseAnimation();
        // The id removed is fixed at construction, while position is read from the handler only
        // when the answer comes, so it must not change while the request runs.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.handler.context), SessionHelper.getStoreId(this.handler.context), this.wishlistItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseModel>(this.handler.context) {
                    @Override
                    public final void onError(Throwable t) {
                        super.onError(t);
                        CompareWishlistRemoveListener.this.handler.isRequestInProgress = false;
                        ((LottieAnimationView) CompareWishlistRemoveListener.this.view).cancelAnimation();
                        ((LottieAnimationView) CompareWishlistRemoveListener.this.view).setProgress(1.0F);
                    }

                    @Override
                    public final void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        CompareWishlistRemoveListener.this.handler.isRequestInProgress = false;
                        // A false isSuccess is a server refusal; unlike a transport error it also
                        // raises an alert with the server message under a generic title.
                        if (baseModel.isSuccess()) {
                            ((CompareProductsActivity) CompareWishlistRemoveListener.this.handler.context).compareData.getProductList().get(CompareWishlistRemoveListener.this.handler.position).setInWishlist(false);
                            ((CompareProductsActivity) CompareWishlistRemoveListener.this.handler.context).compareData.getProductList().get(CompareWishlistRemoveListener.this.handler.position).setWishlistItemId(0);
                        } else {
                            ((LottieAnimationView) CompareWishlistRemoveListener.this.view).cancelAnimation();
                            ((LottieAnimationView) CompareWishlistRemoveListener.this.view).setProgress(1.0F);
                            AlertHelper.showAlert(CompareWishlistRemoveListener.this.handler.context, 1, CompareWishlistRemoveListener.this.handler.context.getString(R2.Strings.something_went_wrong), baseModel.getMessage());
                        }
                    }
                });
    }
}
