/*
 * Abstract binding base for a layout that holds an order status item and a date-range presenter,
 * with a getter for the order. Concrete subclasses implement both setters, and the 1 passed to the
 * superclass reserves one observable field slot.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.seller.DateRangeListener;

public abstract class OrderDetailBinding extends ViewDataBinding {
    protected OrderStatusItem order;

    protected DateRangeListener presenter;
    protected OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
    public abstract void setPresenter(DateRangeListener presenter);
    public final OrderStatusItem getOrder() {
        return order;
    }
    public abstract void setOrder(OrderStatusItem order);

}
