/*
 * Runs when the user confirms removing a related product from the wishlist. It dismisses the
 * dialog, sets the shared loading flag and pauses the Lottie view, then sends the remove request
 * with the customer token and store id. A successful reply clears the wishlist state of the
 * product at handler.position. A failed reply or an error moves the animation back to its end
 * frame, so the view still shows the item as wishlisted.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class RemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final WishlistHandler handler;
    final View view;
    final int wishlistItemId;

    public RemoveConfirmListener(WishlistHandler handler, View view, int wishlistItemId) {
        this.handler = handler;
        this.view = view;
        this.wishlistItemId = wishlistItemId;
    }

    /**
     * Removes the item from the wishlist once the user confirms; the animation is reverted on failure.
     */
    @Override

    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Set before the request starts; both the success and error paths of the subscriber below
        // reset it to false.
        handler.loading = true;
        ((LottieAnimationView) view).pauseAnimation();

        // The request runs on Schedulers.io(), and the callbacks run on the Android main thread
        // because they change views and the fragment's product list.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(handler.fragment.getContext()), SessionHelper.getStoreId(handler.fragment.getContext()), wishlistItemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(handler.fragment.getContext()) {
                    @Override
                    public final void onNext(Object o) {
                        BaseModel model = (BaseModel) o;
                        super.onNext(model);

                        handler.loading = false;
                        if (model.isSuccess()) {
                            handler.fragment.product.getRelatedProductListData().get(handler.position).setInWishlist(false);
                            // Writing item id 0 together with inWishlist false leaves no stale id
                            // on this entry.
                            handler.fragment.product.getRelatedProductListData().get(handler.position).setWishlistItemId(0);
                        } else {
                            ((LottieAnimationView) view).cancelAnimation();
                            ((LottieAnimationView) view).setProgress(1f);
                            // Unlike the add path, the alert title comes from a string resource
                            // rather than handler.title.
                            AlertHelper.showAlert(handler.fragment.getContext(), 1, handler.fragment.getContext().getString(R.string.something_went_wrong), model.getMessage());
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);

                        handler.loading = false;
                        ((LottieAnimationView) view).cancelAnimation();
                        ((LottieAnimationView) view).setProgress(1f);
                    }
                });
    }
}
