/*
 * Declares the order-list screen's recycler view handle and two inputs, the order list data and a
 * visible flag. One observable slot is reserved, which the implementation fills with the order
 * list.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

public abstract class OrderListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected Boolean mVisible;

  protected OrderListResponseData mOrderList;

  protected OrderListBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setOrderList(OrderListResponseData orderList);

  public abstract void setVisible(Boolean visible);

  /**
   * Returns the raw boxed value, which is null before setVisible runs, whereas the bindings treat
   * null as false.
   */
  public final Boolean getVisible() {
    return mVisible;
  }
}
