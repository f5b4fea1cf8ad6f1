/*
 * Handles the reply to a reorder request for handler.orderNumber. On success, a dialog titled with
 * the order number offers an OK button that opens the cart and finishes the current screen. On
 * failure, an error alert shows the server's message under the same title.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;

public final class ReorderHandler$1 extends ApiSubscriber {

    final ReorderHandler handler;

    public ReorderHandler$1(ReorderHandler reorderHandler, Context context) {
        super(context);
        handler = reorderHandler;
    }

    @Override
    public final void onNext(Object obj) {
        ReorderResponseData data = (ReorderResponseData) obj;
        // The cart count is refreshed after both branches, even when the reorder fails. That
        // refresh casts the context to BaseActivity.
        super.onNext(data);
        if (data.isSuccess()) {
            // The title is title_activity_order_noX formatted with handler.orderNumber, and the
            // confirm button uses the ok string.
            AlertHelper.showConfirmAlert(handler.context, 0, String.format(handler.context.getString(R2.Strings.title_activity_order_noX), handler.orderNumber), data.getMessage(), handler.context.getString(R2.Strings.ok), "", new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                @Override
                public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                    // Dismissed before finish() so the dialog does not outlive its activity.
                    sweetAlertDialog.dismiss();
                    // The cart is started before the current screen finishes, so it takes that
                    // screen's place.
                    Intent intent = new Intent(handler.context, CartActivity.class);
                    handler.context.startActivity(intent);
                    ((BaseActivity) handler.context).finish();
                }
            }, null);
        } else {
            AlertHelper.showAlert(handler.context, 1, String.format(handler.context.getString(R2.Strings.title_activity_order_noX), handler.orderNumber), data.getMessage());
        }
        ((BaseActivity) handler.context).updateCartCount(data.getCartCount());
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
