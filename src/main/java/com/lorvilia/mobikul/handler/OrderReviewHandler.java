/*
 * Holds the payment method fragment that OrderReviewHandler$1 reads, and an order note that starts
 * empty.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.fragment2.PaymentMethodFragment;

public final class OrderReviewHandler {

    public String note = "";
    public PaymentMethodFragment checkoutFragment;

    public OrderReviewHandler(PaymentMethodFragment paymentMethodFragment)
    {
        checkoutFragment = paymentMethodFragment;
    }
}
