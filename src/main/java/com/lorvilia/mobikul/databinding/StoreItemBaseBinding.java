/*
 * Base for a store row binding. It exposes the name view and keeps the store, which subclasses set
 * through setStore() and bind into that view.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.model.catalog.StoreData;

public abstract class StoreItemBaseBinding extends ViewDataBinding {
    public final TextView nameView;
    protected StoreData store;

    protected StoreItemBaseBinding(DataBindingComponent bindingComponent, View root
            , TextView nameView
            ) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
    }

    public abstract void setStore(StoreData store);

}
