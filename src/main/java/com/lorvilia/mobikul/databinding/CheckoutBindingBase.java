/*
 * Declares the checkout step bar binding: it exposes the step icon views and the frame container
 * as public fields, and holds the logged-in flag, checkout data and fragment handler that concrete
 * bindings store in their setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public abstract class CheckoutBindingBase extends android.databinding.ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView paymentIcon;
    public final android.widget.ImageView shippingIcon;
    public final android.widget.ImageView reviewIcon;
    public final android.widget.ImageView stepIcon;
    /**
     * Read by the implementation's executeBindings and onItemClick rather than by this class.
     */
    protected boolean loggedIn;
    protected com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData;
    protected com.lorvilia.mobikul.handler.FragmentHandler handler;

    protected CheckoutBindingBase(android.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.FrameLayout container
        , android.widget.ImageView paymentIcon
        , android.widget.ImageView shippingIcon
        , android.widget.ImageView reviewIcon
        , android.widget.ImageView stepIcon
        ) {
        // The final argument reserves one observable slot, which the implementation uses to
        // observe the checkout data.
        super(bindingComponent, root, 1);
        this.container = container;
        this.paymentIcon = paymentIcon;
        this.shippingIcon = shippingIcon;
        this.reviewIcon = reviewIcon;
        this.stepIcon = stepIcon;
    }

    public abstract void setCheckoutData(com.lorvilia.mobikul.model.checkout.CheckoutActivityData CheckoutData);

    public abstract void setLoggedIn(boolean loggedIn);

    public abstract void setHandler(com.lorvilia.mobikul.handler.FragmentHandler Handler);

}
