/*
 * Completes an add-to-wishlist request from the catalog list by updating the item at
 * handler.position in CatalogProductActivity's product data. On success it only stores the
 * returned item id and leaves the in-wishlist flag as it stands. On error or refusal it sets that
 * flag false and resets the heart animation to progress 0. A refusal also shows an alert titled
 * with the product name. The handler's isRequestInProgress flag is cleared on every outcome.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

public final class CatalogWishlistAddSubscriber extends ApiSubscriber {
    final CatalogProductHandler handler;
    final View view;

    public CatalogWishlistAddSubscriber(CatalogProductHandler handler, Context context, View view) {
        super(context);
        this.handler = handler;
        this.view = view;
    }

    public final void onError(Throwable e) {
        super.onError(e);
        // Cleared before the list and view updates, so the handler is freed even if one of them
        // throws.
        this.handler.isRequestInProgress = false;
        ((CatalogProductActivity)this.handler.context).productData.getCatalogProductCollection().get(this.handler.position).setInWishlist(false);
        ((LottieAnimationView) this.view).cancelAnimation();
        ((LottieAnimationView) this.view).setProgress(0.0F);
    }

    public final void onNext(Object result) {
        result = (CatalogProductAddToWishlistResponse) result;
        super.onNext(result);
        this.handler.isRequestInProgress = false;
        if (((CatalogProductAddToWishlistResponse) result).isSuccess()) {
            ((CatalogProductActivity)this.handler.context).productData.getCatalogProductCollection().get(this.handler.position).setWishlistItemId(((CatalogProductAddToWishlistResponse) result).getItemId());
            return;
        }
        ((CatalogProductActivity)this.handler.context).productData.getCatalogProductCollection().get(this.handler.position).setInWishlist(false);
        ((LottieAnimationView) this.view).cancelAnimation();
        ((LottieAnimationView) this.view).setProgress(0.0F);
        // Only a server refusal reaches this alert; a transport error in onError updates the item
        // and the animation without one.
        AlertHelper.showAlert(this.handler.context, 1, this.handler.productName, ((CatalogProductAddToWishlistResponse) result).getMessage());
    }
}
