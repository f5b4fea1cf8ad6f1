/*
 * Subscriber for the save-order request of the order review screen. On success it stores the reply
 * on OrderSaveHandler, sets the stored quote id and the cached cart count to 0, and opens the
 * order placed screen. On a refused reply it shows the message and closes checkout when the
 * returned cart count is 0.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

public final class OrderSaveHandler$1 extends ApiSubscriber {


    final com.lorvilia.mobikul.handler.OrderSaveHandler this$0;

    @Override
    public final void onNext(Object obj)
    {
        obj = (SaveOrderResponse)obj;
        super.onNext(obj);
        if (((SaveOrderResponse) (obj)).isSuccess())
        {
            // Must be set before startOrderPlacedActivity runs, because that method sends this
            // field as the intent extra.
            this$0.orderResponse = ((SaveOrderResponse) (obj));
            SessionHelper.setQuoteId(this$0.fragment.getContext(), 0);
            // apply() writes the preference in the background, but later reads through the same
            // preferences see 0 at once.
            SessionHelper.getSharedPreferencesEditor(this$0.fragment.getContext(), "customerPreference").putInt("cartCount", 0).apply();
            // Every payment method leads to the order placed screen
            switch (this$0.fragment.paymentMethodCode.hashCode())
            {
            default:
                this$0.startOrderPlacedActivity();
                break;
            }
        } else
        {
            ToastUtils.showToast(this$0.fragment.getContext(), ((SaveOrderResponse) (obj)).getMessage(), 1);
            if (((SaveOrderResponse) (obj)).getCartCount() == 0)
            {
                ((CheckoutActivity)this$0.fragment.getContext()).finish();
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
    }

    public OrderSaveHandler$1(com.lorvilia.mobikul.handler.OrderSaveHandler ordersavehandler, Context context)
    {
        super(context);
        this.this$0 = ordersavehandler;
    }
}
