/*
 * Abstract base for a navigation drawer row binding. It holds a divider, an icon and a title view,
 * plus an extras item and a handler that subclasses store through the two abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextCarrier;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;

public abstract class NavDrawerItemBinding3 extends ViewDataBinding {
  public final View divider;
  public final ImageView iconView;
  public final TextView titleView;
  // variables
    protected NavDrawerStartExtrasItem extrasItem;
    protected ContextCarrier handler;

  protected NavDrawerItemBinding3(DataBindingComponent bindingComponent, View root,
        View divider,
        ImageView iconView,
        TextView titleView) {
    // Passes 0 as the observable slot count, so this binding registers no observable fields.
    super(bindingComponent, root , 0);
        this.divider = divider;
        this.iconView = iconView;
        this.titleView = titleView;
    }
  // bind methods
  public abstract void setHandler(ContextCarrier Handler);
  public abstract void setExtrasItem(NavDrawerStartExtrasItem ExtrasItem);
}
