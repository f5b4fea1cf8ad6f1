/*
 * Subscriber for an add-to-wishlist request on an upsell product. On success it marks the item at
 * handler.productIndex as in the wishlist and stores the returned item id. On a failed reply or an
 * error it resets the Lottie view to progress 0 and clears handler.requestPending.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

public final class ProductActionHandler$2 extends ApiSubscriber {

    final ProductActionHandler handler;
    final View view;

    public ProductActionHandler$2(ProductActionHandler productActionHandler, Context context, View view) {
        super(context);
        handler = productActionHandler;
        this.view = view;
    }

    @Override
    public final void onNext(Object result) {
        CatalogProductAddToWishlistResponse addToWishlistResponse = (CatalogProductAddToWishlistResponse) result;
        super.onNext(addToWishlistResponse);
        // Cleared on every reply so the shared flag does not stay set once the server has
        // answered.
        handler.requestPending = false;
        if (addToWishlistResponse.isSuccess()) {
            handler.host.product.getUpsellProductListData().get(handler.productIndex).setInWishlist(true);
            // The item id issued by the server is stored alongside the in-wishlist flag.
            handler.host.product.getUpsellProductListData().get(handler.productIndex).setWishlistItemId(addToWishlistResponse.getItemId());
        } else {
            ((LottieAnimationView) view).cancelAnimation();
            ((LottieAnimationView) view).setProgress(0);
            // Progress 0 returns the view to its first frame, the reverse of the removal path,
            // which uses 1.
            AlertHelper.showAlert(handler.host.getContext(), 1, handler.host.getContext().getString(R.string.something_went_wrong), addToWishlistResponse.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        handler.requestPending = false;
        ((LottieAnimationView) view).cancelAnimation();
        ((LottieAnimationView) view).setProgress(0);
    }

}
