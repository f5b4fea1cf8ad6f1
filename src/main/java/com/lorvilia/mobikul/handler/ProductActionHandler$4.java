/*
 * Subscriber for an add-to-cart reply. On success it toasts the message, saves any new quote id in
 * the session and updates the cart count on the host's activity. On failure it shows an alert
 * titled with handler.errorTitle.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

public final class ProductActionHandler$4 extends ApiSubscriber {
    final ProductActionHandler handler;

    public ProductActionHandler$4(ProductActionHandler productActionHandler, Context context) {
        super(context);
        handler = productActionHandler;
    }

    @Override
    public final void onNext(Object result) {
        ProductAddToCartResponse productAddToCartResponse = (ProductAddToCartResponse) result;
        super.onNext(productAddToCartResponse);
        // The host fragment's context must be a BaseActivity, because the success path casts it to
        // update the cart count.
        if (productAddToCartResponse.getSuccess()) {
            ToastUtils.showToast(handler.host.getContext(), productAddToCartResponse.getMessage(), Toast.LENGTH_LONG);

            // A quote id of 0 is skipped, so the stored quote id is kept instead of being
            // overwritten with 0.
            if (productAddToCartResponse.getQuoteId() != 0) {
                SessionHelper.setQuoteId(handler.host.getContext(), productAddToCartResponse.getQuoteId());
            }
            ((BaseActivity) handler.host.getContext()).updateCartCount(productAddToCartResponse.getCartCount());

        } else {
            // errorTitle is read when the reply arrives, so it must be set on the handler before
            // the request is sent.
            AlertHelper.showAlert(handler.host.getContext(), 1, handler.errorTitle, productAddToCartResponse.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

}
