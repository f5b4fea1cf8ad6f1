/*
 * Completes an add-to-wishlist request for a cross-sell item in the cart, and clears the handler's
 * isRequestInProgress flag on every outcome. On success it marks the item at handler.position in
 * the activity's cart details as wishlisted and stores the returned wishlist item id. On error or
 * a refused request it stops the Lottie heart animation and sets it to progress 0, its start. A
 * refusal also shows an alert with the server message.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

public final class CartWishlistAddSubscriber extends ApiSubscriber {
    final CartCrossSellHandler handler;
    final View view;

    public CartWishlistAddSubscriber(CartCrossSellHandler handler, Context context, View view) {
        super(context);
        this.handler = handler;
        this.view = view;
    }

    public final void onError(Throwable e) {
        super.onError(e);
        this.handler.isRequestInProgress = false;
        ((LottieAnimationView) this.view).cancelAnimation();
        ((LottieAnimationView) this.view).setProgress(0.0F);
    }

    public final void onNext(Object result) {
        result = (CatalogProductAddToWishlistResponse) result;
        super.onNext(result);
        this.handler.isRequestInProgress = false;
        if (((CatalogProductAddToWishlistResponse) result).isSuccess()) {
            // handler.position must still index the same item in the cross-sell list, or get
            // throws IndexOutOfBoundsException.
            this.handler.activity.cartDetails.getCrossSellList().get(this.handler.position).setInWishlist(true);
            this.handler.activity.cartDetails.getCrossSellList().get(this.handler.position).setWishlistItemId(((CatalogProductAddToWishlistResponse) result).getItemId());
            return;
        }
        ((LottieAnimationView) this.view).cancelAnimation();
        ((LottieAnimationView) this.view).setProgress(0.0F);
        AlertHelper.showAlert(this.handler.activity, 1, this.handler.productName, ((CatalogProductAddToWishlistResponse) result).getMessage());
    }
}
