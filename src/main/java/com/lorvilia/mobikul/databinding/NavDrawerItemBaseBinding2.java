/*
 * Abstract binding base for a navigation drawer customer row, holding its NavDrawerCustomerItem,
 * the NavigationHandler, and the icon and title views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public abstract class NavDrawerItemBaseBinding2 extends ViewDataBinding {

    protected NavDrawerCustomerItem item;
    protected NavigationHandler handler;
    public final ImageView icon;
    public final TextView title;

    protected NavDrawerItemBaseBinding2(DataBindingComponent dataBindingComponent, View root, ImageView icon, TextView title) {
        // No observable slots: item and handler are plain protected fields that the subclass reads
        // when binding or handling a click.
        super(dataBindingComponent, root, 0);
        this.icon = (ImageView) icon;
        this.title = (TextView) title;
    }
}
