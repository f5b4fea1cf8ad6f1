/*
 * Base binding for a layout that holds a RecyclerView. It declares one PaymentTransaction
 * variable, and a subclass implements its setter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikulmp.model2.PaymentTransaction;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView list;
    protected PaymentTransaction order;

    protected RecyclerListBinding(DataBindingComponent bindingComponent, View root
            , RecyclerView list
    ) {
        // Reserves one observable slot, which the subclass uses to watch the order.
        super(bindingComponent, root, 1);
        this.list = list;
    }
    public abstract void setOrder(PaymentTransaction order);

}
