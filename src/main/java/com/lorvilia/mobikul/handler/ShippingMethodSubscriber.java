/*
 * Handles the reply to a shipping-information request during checkout. On success it builds a
 * screen from the reply, adds it to the container and puts it on the back stack. The handler's
 * backstackEnabled flag decides whether that is a payment method screen or a shipping method
 * screen. On failure it shows the message, and it closes checkout if the cart is empty. The
 * handler's context must be a CheckoutActivity.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.PaymentMethodFragment;
import com.lorvilia.mobikul.fragment2.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.R2;

public final class ShippingMethodSubscriber extends ApiSubscriber {

    /**
     * Used to access members of parent class
     */
    final ShippingMethodHandler handler;

    public ShippingMethodSubscriber(ShippingMethodHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public final void onNext(Object o) {
        ShippingMethodInfoData shippinginfo = (ShippingMethodInfoData) o;
        super.onNext(shippinginfo);
        if (shippinginfo.isSuccess()) {
            FragmentTransaction transaction = ((CheckoutActivity) handler.context).getSupportFragmentManager().beginTransaction();
            // For example, true adds PaymentMethodFragment with the tag PaymentMethodFragment and
            // back stack name PaymentMethodFragmentbackstack. False does the same with
            // ShippingMethodFragment.
            if (handler.backstackEnabled) {
                // add, unlike replace, keeps the current fragment in place beneath the new one.
                // Back then pops the transaction and shows it again.
                transaction.add(R2.Id.container, PaymentMethodFragment.newInstance(shippinginfo),
                        PaymentMethodFragment.class.getSimpleName());
                transaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
            } else {
                transaction.add(R2.Id.container,
                        ShippingMethodFragment.newInstance(shippinginfo),
                        ShippingMethodFragment.class.getSimpleName());
                transaction.addToBackStack(ShippingMethodFragment.class.getSimpleName() + "backstack");
            }
            // commit throws if the activity has already saved its state.
            transaction.commit();
        } else {
            ToastUtils.showToast(handler.context, shippinginfo.getMessage(), Toast.LENGTH_LONG);
            // A reply count of zero leaves nothing to check out, so the activity finishes after
            // the toast.
            if (shippinginfo.getCartCount() == 0) {
                ((CheckoutActivity) handler.context).finish();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }
}
