/*
 * Abstract base for a row binding showing an OrderedProduct. It holds the item and a
 * SellerMediaHolder presenter, each stored by a subclass through its abstract setter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.OrderedProduct;
import com.lorvilia.mobikulmp.seller.SellerMediaHolder;

public abstract class RowBaseBinding extends ViewDataBinding {
    protected OrderedProduct item;

    protected RowBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(OrderedProduct Item);

    protected SellerMediaHolder presenter;

    public abstract void setPresenter(SellerMediaHolder Presenter);

}
