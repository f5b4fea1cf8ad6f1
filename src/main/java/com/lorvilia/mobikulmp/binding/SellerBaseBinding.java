/*
 * Abstract base for a seller layout binding. It holds the SellerSummary to display and a
 * ContextHolder presenter, which subclasses store through the abstract setters and read when
 * binding or handling clicks.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model.SellerSummary;
import com.lorvilia.mobikulmp.seller.ContextHolder;

public abstract class SellerBaseBinding extends ViewDataBinding {
    protected SellerSummary seller;

    protected SellerBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setSeller(SellerSummary Seller);

    protected ContextHolder presenter;

    public abstract void setPresenter(ContextHolder Presenter);

}
