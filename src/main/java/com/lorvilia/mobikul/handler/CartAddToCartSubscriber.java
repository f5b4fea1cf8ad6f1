/*
 * Handles the answer to an add-to-cart request started from the cart's cross-sell list. It reads
 * the activity and product name from the shared CartCrossSellHandler. On success it toasts the
 * server message, stores a returned quote id and refreshes the cart badge with the new count. On
 * failure it shows an alert titled with the product name.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

public final class CartAddToCartSubscriber extends ApiSubscriber {
    final CartCrossSellHandler handler;

    public CartAddToCartSubscriber(CartCrossSellHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    public final void onError(Throwable e) {
        super.onError(e);
    }

    public final void onNext(Object result) {
        result = (ProductAddToCartResponse) result;
        super.onNext(result);
        if (((ProductAddToCartResponse) result).getSuccess()) {
            ToastUtils.showToast(this.handler.activity, ((ProductAddToCartResponse) result).getMessage(), Toast.LENGTH_LONG);
            // A quote id of 0 means the response carried none, so the stored session quote is kept
            // rather than overwritten with 0.
            if (((ProductAddToCartResponse) result).getQuoteId() != 0) {
                SessionHelper.setQuoteId(this.handler.activity, ((ProductAddToCartResponse) result).getQuoteId());
            }
            this.handler.activity.updateCartCount(((ProductAddToCartResponse) result).getCartCount());
            // Returning here keeps the failure alert below from also showing after a success.
            return;
        }
        AlertHelper.showAlert(this.handler.activity, 1, this.handler.productName, ((ProductAddToCartResponse) result).getMessage());
    }
}
