/*
 * Declares the abstract binding for the cart screen. It keeps final references to the views that a
 * concrete subclass finds in the inflated layout and passes up through the constructor. The cart
 * response and handler live in protected fields that subclasses fill through the two abstract
 * setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.CartHandler;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

/**
 * Base for the cart screen: coupon controls, item and cross-sell lists, checkout bar and scroll view.
 * Subclasses bind cartDetails and handler.
 */
public abstract class CartDetailsBinding extends ViewDataBinding {
    // variables
    protected CartDetailsResponse cartDetails;
    protected CartHandler handler;
    // views
    /** Apply-coupon control. */
    public final TextView handlerView;
    /** Remove-coupon control. */
    public final TextView retryView;
    public final ProgressBar progressBar;
    public final TextView emptyCartButton;
    public final RecyclerView crossSellRecyclerView;
    /** Checkout bar at the bottom, hidden while scrolling down. */
    public final Button checkoutBar;
    public final RecyclerView itemsRecyclerView;
    public final NestedScrollView scrollView;

    /**
     * The views arrive already resolved, and the constructor only stores them, so a subclass must
     * pass them in the declared parameter order.
     */
    protected CartDetailsBinding(DataBindingComponent _bindingComponent, View _root, TextView handlerView
, TextView retryView
, ProgressBar progressBar
, TextView emptyCartButton
, RecyclerView crossSellRecyclerView
, Button checkoutBar
, RecyclerView itemsRecyclerView
, NestedScrollView scrollView
) {
        // The 1 is the local field count given to ViewDataBinding, so one observable-field slot is
        // reserved for change tracking.
        super(_bindingComponent, _root, 1);
        this.handlerView = handlerView;
        this.retryView = retryView;
        this.progressBar = progressBar;
        this.emptyCartButton = emptyCartButton;
        this.crossSellRecyclerView = crossSellRecyclerView;
        this.checkoutBar = checkoutBar;
        this.itemsRecyclerView = itemsRecyclerView;
        this.scrollView = scrollView;
    }
    /**
     * Assigns the handler; how it reaches the views depends on the subclass's executeBindings.
     */
    public abstract void setHandler(CartHandler handler);

    /**
     * Assigns the cart response that the subclass binds into the views above.
     */
    public abstract void setCartDetails(CartDetailsResponse cartDetails);


}
