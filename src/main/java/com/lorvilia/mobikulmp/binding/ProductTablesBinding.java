/*
 * Abstract holder for a binding that shows an OrderItem2. It keeps the item, leaves setItem() to
 * the concrete binding, and exposes the options and quantity TableLayouts that the concrete
 * constructor passes in.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TableLayout;

import com.lorvilia.mobikulmp.model2.OrderItem2;

public abstract class ProductTablesBinding extends ViewDataBinding {
  
  protected OrderItem2 item;
  public abstract void setItem(OrderItem2 item);
  public final TableLayout optionsLayout;
  public final TableLayout orderedItemsQty;
  protected ProductTablesBinding(DataBindingComponent bindingComponent, View root,
        TableLayout optionsLayout, TableLayout orderedItemsQty) {
    // Zero observable slots are reserved, so the item is never watched for property changes.
    super(bindingComponent, root, 0);
    this.optionsLayout = optionsLayout;
    this.orderedItemsQty = orderedItemsQty;
  }
}
