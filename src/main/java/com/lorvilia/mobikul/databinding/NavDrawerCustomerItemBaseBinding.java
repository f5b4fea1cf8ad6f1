/*
 * Base for a drawer customer entry. It holds a single title view plus the navigation handler and
 * item, which subclasses set through the abstract setters and read when binding or handling a
 * click.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public abstract class NavDrawerCustomerItemBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    protected NavigationHandler handler;
    protected NavDrawerCustomerItem item;

    protected NavDrawerCustomerItemBaseBinding(DataBindingComponent bindingComponent, View root
            , TextView titleView
            ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public abstract void setHandler(NavigationHandler handler);

    public abstract void setItem(NavDrawerCustomerItem item);

}
