/*
 * onClick closes the popup and opens a confirm dialog; its yes action, RemoveConfirmAction, marks
 * a wishlist request as running, shows the empty heart and sends the removal, whose reply
 * RemoveSubscriber handles. Both inner classes use the outer fields and the handler's
 * wishlistRequestRunning flag, which is cleared again on every reply and on error. A successful
 * removal marks the product as not in the wishlist with item id 0.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * "Remove" entry of the product page's wishlist popup: closes the popup and, after a confirm
 * dialog, removes the wishlist item. The icon shows the empty heart while the request runs and is
 * set back to the full heart if the removal fails.
 */
public final class ProductPageListener$9 implements View.OnClickListener {

    final ProductPageListener handler;
    final PopupWindow window;
    final View wishlistView;
    /**
     * Id of the wishlist item to remove, sent with the customer token and store id.
     */
    final int wishlistItemId;

    public ProductPageListener$9(ProductPageListener handler, PopupWindow window, View wishlistView, int wishlistItemId) {
        this.handler = handler;
        this.window = window;
        this.wishlistView = wishlistView;
        this.wishlistItemId = wishlistItemId;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
        // Confirm dialog of type 3; only the yes button gets an action, the no button is given
        // null.
        AlertHelper.showConfirmAlert(handler.fragment.getContext(), 3, handler.fragment.getString(R.string.warning_are_you_sure),
                handler.fragment.getString(R.string.question_want_to_remove_this_product_from_whislist),
                handler.fragment.getString(R.string.message_yes_remove_it), handler.fragment.getString(R.string.no),
                new RemoveConfirmAction(), null);
    }

    final class RemoveConfirmAction implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
        @Override
        public void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
            dialog.dismiss();
            // Set before the request, so further wishlist taps are ignored until the reply or
            // error arrives.
            handler.wishlistRequestRunning = true;
            ((LottieAnimationView) wishlistView).cancelAnimation();
            ((LottieAnimationView) wishlistView).setProgress(0.0F);
            // The removal runs on an io thread and its reply is delivered on the main thread,
            // where RemoveSubscriber changes the icon.
            ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(handler.fragment.getContext()),
                    SessionHelper.getStoreId(handler.fragment.getContext()), wishlistItemId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RemoveSubscriber());
        }
    }

    final class RemoveSubscriber extends ApiSubscriber {
        RemoveSubscriber() {
            // Uses the fragment's context as it is when the removal is confirmed.
            super(handler.fragment.getContext());
        }

        @Override
        public void onNext(Object result) {
            BaseModel response = (BaseModel) result;
            super.onNext(response);
            handler.wishlistRequestRunning = false;
            // On success the full heart stays off and the item id is reset; otherwise the icon
            // goes back to the full heart.
            if (response.isSuccess()) {
                handler.fragment.product.setIsInWishlist(false);
                handler.fragment.product.setWishlistItemId(0);
            } else {
                ((LottieAnimationView) wishlistView).setProgress(1.0F);
                // No alert once the fragment has detached.
                if (handler.fragment.getContext() != null) {
                    AlertHelper.showAlert(handler.fragment.getContext(), 1, handler.fragment.getString(R.string.something_went_wrong), response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Cleared on error as well, otherwise wishlist taps would stay blocked; the heart is
            // set back to full.
            handler.wishlistRequestRunning = false;
            ((LottieAnimationView) wishlistView).setProgress(1.0F);
        }
    }
}
