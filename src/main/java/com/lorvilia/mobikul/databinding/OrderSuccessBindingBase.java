/*
 * Declares the views and the two variables of the order-placed screen. The setters are abstract so
 * the subclass can mark its dirty bits and schedule a rebind; the getters return the last values
 * set, which are null before any set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.handler.OrderPlacedHandler;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

/**
 * Binding for activity_order_placed: the message text and the action controls that OrderPlacedHandler$1 updates.
 */
public abstract class OrderSuccessBindingBase extends ViewDataBinding {
    public final TextView messageText;
    public final View actionLayout;
    public final Button actionButton;

    /**
     * Written only by setOrder in the subclass; executeBindings reads it to fill messageText.
     */
    protected SaveOrderResponse mOrder;

    /**
     * Stored for getHandler; the subclass's executeBindings does not read it.
     */
    protected OrderPlacedHandler mHandler;

    protected OrderSuccessBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView messageText, View actionLayout, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
    }

    public abstract void setOrder(SaveOrderResponse order);

    public SaveOrderResponse getOrder() {
        return mOrder;
    }

    public abstract void setHandler(OrderPlacedHandler handler);

    public OrderPlacedHandler getHandler() {
        return mHandler;
    }
}
