/*
 * Declares the binding for a credit memo item row. It exposes the quantity text view, holds the
 * CreditMemoItem being shown and leaves setItem to a concrete class.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.CreditMemoItem;

public abstract class ItemQtyBinding extends ViewDataBinding {

    public final TextView qtyText;

    protected CreditMemoItem mItem;

    protected ItemQtyBinding(DataBindingComponent _bindingComponent, View _root
        , TextView qtyText
        ) {
        super(_bindingComponent, _root, 0);
        this.qtyText = qtyText;
    }

    public abstract void setItem(CreditMemoItem item);

}
