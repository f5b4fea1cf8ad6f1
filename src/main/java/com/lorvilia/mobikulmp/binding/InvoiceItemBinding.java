/*
 * Declares the binding for an invoice item row. It holds the OrderItem3 being shown, exposes no
 * views and leaves setItem to a concrete class.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.OrderItem3;

public abstract class InvoiceItemBinding extends ViewDataBinding {

    protected OrderItem3 mItemDetail;

    protected InvoiceItemBinding(DataBindingComponent _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setItem(OrderItem3 item);

}
