/*
 * Handles the reply to an add-to-wishlist request for one related product, with the shared
 * WishlistHandler holding the loading flag, list position and alert title. On success it marks the
 * product at handler.position as wishlisted and stores the returned item id. On a failed reply or
 * an error it stops the Lottie view and resets it to its first frame, and a failed reply also
 * shows an alert.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

public final class AddToWishlistSubscriber extends ApiSubscriber {
    final WishlistHandler handler;
    final View view;

    public AddToWishlistSubscriber(WishlistHandler handler, Context context, View view) {
        super(context);
        this.handler = handler;
        this.view = view;
    }

    @Override
    public final void onNext(Object o) {
        CatalogProductAddToWishlistResponse model = (CatalogProductAddToWishlistResponse) o;
        super.onNext(model);

        // Cleared on both outcomes here, and onError clears it too, so the flag never stays set
        // after a reply.
        handler.loading = false;
        if (model.isSuccess()) {
            // handler.position is read when the reply arrives, not when the request is sent, so
            // changing it while a request is pending would update a different list entry.
            handler.fragment.product.getRelatedProductListData().get(handler.position).setInWishlist(true);
            handler.fragment.product.getRelatedProductListData().get(handler.position).setWishlistItemId(model.getItemId());
        } else {
            ((LottieAnimationView) view).cancelAnimation();
            ((LottieAnimationView) view).setProgress(0f);
            AlertHelper.showAlert(handler.fragment.getContext(), 1, handler.title, model.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        handler.loading = false;
        ((LottieAnimationView) view).cancelAnimation();
        ((LottieAnimationView) view).setProgress(0f);
    }
}
