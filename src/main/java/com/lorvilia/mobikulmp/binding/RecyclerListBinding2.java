/*
 * Declares the binding for a layout with one RecyclerView. It exposes that view and holds an item
 * list and a presenter, both set through abstract setters that a concrete class implements;
 * nothing here fills the list.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikulmp.model.landing.ItemList;
import com.lorvilia.mobikulmp.seller.ViewContextHolder;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ItemList itemList;
    protected ViewContextHolder listPresenter;

    protected RecyclerListBinding2(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(ViewContextHolder listPresenter);

    public abstract void setItemList(ItemList itemList);

}
