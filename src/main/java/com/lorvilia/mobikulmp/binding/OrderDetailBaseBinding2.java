/*
 * Abstract base for an order detail layout binding. It holds the product list container and order
 * id view passed in by a subclass, plus the order and presenter variables. Subclasses store these
 * through the two abstract setters and read them when binding.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.OrderModel;
import com.lorvilia.mobikulmp.seller.EmptyMarker;

public abstract class OrderDetailBaseBinding2 extends ViewDataBinding {
    public final LinearLayout productListContainer;
    public final TextView orderIdView;
    protected OrderModel order;

    protected OrderDetailBaseBinding2(DataBindingComponent bindingComponent, View root, LinearLayout productListContainer, TextView orderIdView) {
        super(bindingComponent, root, 0);
        this.productListContainer = productListContainer;
        this.orderIdView = orderIdView;
    }

    public abstract void setOrder(OrderModel Order);

    protected EmptyMarker presenter;

    public abstract void setPresenter(EmptyMarker Presenter);

}
