/*
 * Declares the two variables of the login prompt layout, a logged-in flag and a checkout-sheet
 * handler, and leaves their setters to the concrete binding.
 */
package com.lorvilia.mobikul.databinding;

import com.lorvilia.mobikul.handler.CheckoutSheetHandler;

public abstract class LoginDialogBaseBinding extends android.databinding.ViewDataBinding {
    protected boolean loggedIn;
    protected CheckoutSheetHandler handler;

    protected LoginDialogBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root
    ) {
        // No observable local fields: both variables are plain values that reach the binding only
        // through their setters.
        super(_bindingComponent, _root, 0);
    }
    public abstract void setLoggedIn(boolean loggedIn);
    public abstract void setHandler(CheckoutSheetHandler handler);
}
