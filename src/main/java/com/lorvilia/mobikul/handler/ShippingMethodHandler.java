package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.fragment2.BillingShippingFragment;

/**
 * Holds the checkout context and the billing/shipping fragment; backstackEnabled decides which
 * screen ShippingMethodSubscriber opens on a successful response.
 */
@SuppressWarnings("WeakerAccess")
public final class ShippingMethodHandler {

    /**
     * Whether the payment method screen is shown instead of the shipping method screen
     */
    public boolean backstackEnabled = false;
    /**
     * Listener to facilitate required actions
     */
    private final BillingShippingFragment listener;
    public Context context;

    public ShippingMethodHandler(Context context, BillingShippingFragment listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Passes the given state on to the listener
     *
     * @param state state to pass on
     */
    public final void setLoading(boolean state) {
        listener.requestLocation(state);
    }
}
