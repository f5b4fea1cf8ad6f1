/*
 * Base for a plain drawer entry. It has no public views and keeps only the item, which subclasses
 * set through setItem().
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public abstract class NavDrawerItemBaseBinding extends ViewDataBinding {
    protected NavDrawerCustomerItem item;

    protected NavDrawerItemBaseBinding(DataBindingComponent bindingComponent, View root
            ) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(NavDrawerCustomerItem item);

}
