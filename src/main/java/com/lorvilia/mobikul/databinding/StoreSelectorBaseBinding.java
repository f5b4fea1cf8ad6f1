/*
 * Base for a store selector entry. It exposes an icon view and a name view and keeps the store, a
 * selected flag and a handler, each set by subclasses through the abstract setters. Because
 * selected is a primitive boolean, it starts as false until setSelected() is called.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.StubHandler;
import com.lorvilia.mobikul.model.catalog.Store;

public abstract class StoreSelectorBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    protected Store store;
    public final TextView nameView;
    protected boolean selected;
    protected StubHandler handler;

    protected StoreSelectorBaseBinding(DataBindingComponent bindingComponent, View root
            , ImageView iconView
            , TextView nameView
            ) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    public abstract void setStore(Store store);

    public abstract void setSelected(boolean selected);

    public abstract void setHandler(StubHandler handler);

}
