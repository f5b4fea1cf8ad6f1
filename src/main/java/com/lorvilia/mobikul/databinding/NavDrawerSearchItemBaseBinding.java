package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextProvider;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

/**
 * Base for a drawer search entry with an icon and a title. A click does nothing while searchItem
 * or handler is null.
 */
public abstract class NavDrawerSearchItemBaseBinding extends ViewDataBinding {
    protected NavDrawerStartSearchMenuData searchItem;
    protected ContextProvider handler;
    public final ImageView iconView;
    public final TextView titleView;

    protected NavDrawerSearchItemBaseBinding(DataBindingComponent bindingComponent, View root
            , ImageView iconView
            , TextView titleView
            ) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setSearchItem(NavDrawerStartSearchMenuData searchItem);

    public abstract void setHandler(ContextProvider handler);

}
