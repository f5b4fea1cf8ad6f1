/*
 * Declares the views of an order detail list layout binding (a container, a RecyclerView, a footer
 * and an actions row) and the OrderDetail item and CreditMemoDetailsHandler that subclasses store
 * through the abstract setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler;
import com.lorvilia.mobikulmp.model2.OrderDetail;

public abstract class ListLayoutBinding extends ViewDataBinding
{
    public final LinearLayout actions;
    public final LinearLayout container;
    public final LinearLayout footer;
    public final RecyclerView recyclerView;

    /**
     * textView is stored as the footer; one observed local field is reserved for the subclass.
     */
    protected ListLayoutBinding(DataBindingComponent bindingComponent, View view, LinearLayout container, RecyclerView recyclerView, 
            LinearLayout textView, LinearLayout actions)
    {
        super(bindingComponent, view, 1);
        this.container = container;
        this.recyclerView = recyclerView;
        this.footer = textView;
        this.actions = actions;
    }

    public abstract void setHandler(CreditMemoDetailsHandler handler);

    public abstract void setItem(OrderDetail item);
    protected OrderDetail item;
    protected CreditMemoDetailsHandler handler;
}
