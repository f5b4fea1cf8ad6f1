/*
 * Abstract binding that holds a title text, a container and an item list and declares setters for
 * two Boolean flags, showSort and showFilter, for a subclass to implement.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FilterToggleBinding extends ViewDataBinding {
  protected Boolean showSort;

  protected Boolean showFilter;

  public final TextView titleText;

  public final LinearLayout container;

  public final RecyclerView itemList;

  protected FilterToggleBinding(DataBindingComponent bindingComponent, View root_,
      TextView titleText, LinearLayout container, RecyclerView itemList) {
    // Zero observable slots: the Boolean flags are plain values, so they reach the views only
    // through the setters.
    super(bindingComponent, root_, 0);
    this.titleText = titleText;
    this.container = container;
    this.itemList = itemList;
  }
  public abstract void setShowSort(Boolean showSort);

  public abstract void setShowFilter(Boolean showFilter);

}
