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
 * Base for the cart screen: totals texts, item and coupon lists, checkout button and scroll view.
 * Subclasses bind cartDetails and handler.
 */
public abstract class CartDetailsBinding extends ViewDataBinding {
    // variables
    protected CartDetailsResponse cartDetails;
    protected CartHandler handler;
    // views
    public final TextView subtotalText;
    public final TextView totalText;
    public final ProgressBar progressBar;
    public final TextView shippingText;
    public final RecyclerView cartItemList;
    public final Button checkoutButton;
    public final RecyclerView couponList;
    public final NestedScrollView scrollView;

    protected CartDetailsBinding(DataBindingComponent _bindingComponent, View _root,  TextView subtotalText
, TextView totalText
, ProgressBar progressBar
, TextView shippingText
, RecyclerView cartItemList
, Button checkoutButton
, RecyclerView couponList
, NestedScrollView scrollView
) {
        // One observable local field slot is reserved for subclasses to track.
        super(_bindingComponent, _root, 1);
        this.subtotalText = subtotalText;
        this.totalText = totalText;
        this.progressBar = progressBar;
        this.shippingText = shippingText;
        this.cartItemList = cartItemList;
        this.checkoutButton = checkoutButton;
        this.couponList = couponList;
        this.scrollView = scrollView;
    }

    public abstract void setHandler(CartHandler handler);

    public abstract void setCartDetails(CartDetailsResponse cartDetails);


}
