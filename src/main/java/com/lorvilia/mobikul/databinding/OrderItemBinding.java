/*
 * Abstract binding for one ordered-item row: it holds the OrderItem variable for subclasses and
 * declares setItem, which concrete bindings implement.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.model.customer.order.OrderItem;

public abstract class OrderItemBinding extends ViewDataBinding {

        protected OrderItem item;

    protected OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    public abstract void setItem(OrderItem item);

}
