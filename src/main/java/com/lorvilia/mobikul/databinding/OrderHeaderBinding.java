/*
 * Abstract binding for an order header row: it keeps the order and handler variables for
 * subclasses, exposes the order-id TextView, and declares setters that concrete bindings
 * implement.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.OrderListHandler;
import com.lorvilia.mobikul.model.customer.order.OrderList;

public abstract class OrderHeaderBinding extends ViewDataBinding {

        protected OrderList order;

        /**
         * Supplied by the subclass constructor from the mapped view array.
         */
        public final TextView orderIdView;

        protected OrderListHandler handler;

    protected OrderHeaderBinding(DataBindingComponent bindingComponent, View root, TextView orderIdView) {
        super(bindingComponent, root, 0);
        this.orderIdView = orderIdView;
    }
    public abstract void setOrder(OrderList order);
    public abstract void setHandler(OrderListHandler handler);

}
