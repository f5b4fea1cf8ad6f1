/*
 * Completes an add-to-wishlist request from the compare screen and clears the handler's busy flag
 * on every outcome. On success it marks the product at handler.position in
 * CompareProductsActivity's compare data as wishlisted and stores the returned item id. On error
 * or refusal it resets the heart animation to progress 0. A refusal also shows an alert titled
 * with the product name and carrying the server message.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

public final class CompareWishlistAddSubscriber extends ApiSubscriber {
    final CompareProductHandler handler;
    final View view;

    public CompareWishlistAddSubscriber(CompareProductHandler handler, Context context, View view) {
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
        // handler.position must still index the compare product list, or get throws
        // IndexOutOfBoundsException.
        if (((CatalogProductAddToWishlistResponse) result).isSuccess()) {
            ((CompareProductsActivity) this.handler.context).compareData.getProductList().get(this.handler.position).setInWishlist(true);
            ((CompareProductsActivity) this.handler.context).compareData.getProductList().get(this.handler.position).setWishlistItemId(((CatalogProductAddToWishlistResponse) result).getItemId());
            return;
        }
        ((LottieAnimationView) this.view).cancelAnimation();
        ((LottieAnimationView) this.view).setProgress(0.0F);
        AlertHelper.showAlert(this.handler.context, 1, this.handler.productName, ((CatalogProductAddToWishlistResponse) result).getMessage());
    }
}
