/*
 * Confirm-click listener that removes a catalog list item from the wishlist, changing the item
 * before the server answers. It sets the item at handler.position to not wishlisted, marks the
 * handler busy, pauses the heart animation and sends the request on the io scheduler, with the
 * answer handled on the main thread. On success it only clears the wishlist item id to 0. On error
 * or refusal it sets the item back to wishlisted and puts the animation at progress 1, undoing the
 * early change.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CatalogWishlistRemoveListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    final CatalogProductHandler handler;
    final View view;
    final int wishlistItemId;

    public CatalogWishlistRemoveListener(CatalogProductHandler handler, View view, int wishlistItemId) {
        this.handler = handler;
        this.view = view;
        this.wishlistItemId = wishlistItemId;
    }

    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
        // Dismissed first so the dialog is gone before the request and any alert.
        dialog.dismiss();
        // Stays true until onError or onNext below clears it.
        this.handler.isRequestInProgress = true;
        ((CatalogProductActivity)this.handler.context).productData.getCatalogProductCollection().get(this.handler.position).setInWishlist(false);
        ((LottieAnimationView) this.view).pauseAnimation();
        // Store id and customer token are read from the session at click time; wishlistItemId is
        // the one given when the listener was built.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.handler.context), SessionHelper.getStoreId(this.handler.context), this.wishlistItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseModel>(this.handler.context) {
                    @Override
                    public final void onError(Throwable t) {
                        super.onError(t);
                        CatalogWishlistRemoveListener.this.handler.isRequestInProgress = false;
                        ((CatalogProductActivity)CatalogWishlistRemoveListener.this.handler.context).productData.getCatalogProductCollection().get(CatalogWishlistRemoveListener.this.handler.position).setInWishlist(true);
                        ((LottieAnimationView) CatalogWishlistRemoveListener.this.view).cancelAnimation();
                        ((LottieAnimationView) CatalogWishlistRemoveListener.this.view).setProgress(1.0F);
                    }

                    @Override
                    public final void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        CatalogWishlistRemoveListener.this.handler.isRequestInProgress = false;
                        // The in-wishlist flag was already set false at click time, so success
                        // only drops the item id.
                        if (baseModel.isSuccess()) {
                            ((CatalogProductActivity)CatalogWishlistRemoveListener.this.handler.context).productData.getCatalogProductCollection().get(CatalogWishlistRemoveListener.this.handler.position).setWishlistItemId(0);
                        } else {
                            ((CatalogProductActivity)CatalogWishlistRemoveListener.this.handler.context).productData.getCatalogProductCollection().get(CatalogWishlistRemoveListener.this.handler.position).setInWishlist(true);
                            ((LottieAnimationView) CatalogWishlistRemoveListener.this.view).cancelAnimation();
                            ((LottieAnimationView) CatalogWishlistRemoveListener.this.view).setProgress(1.0F);
                            // Title and message both use the same string resource, so the server's
                            // message is not shown.
                            AlertHelper.showAlert(CatalogWishlistRemoveListener.this.handler.context, 1, CatalogWishlistRemoveListener.this.handler.context.getString(R2.Strings.something_went_wrong), CatalogWishlistRemoveListener.this.handler.context.getString(R2.Strings.something_went_wrong));
                        }
                    }
                });
    }
}
