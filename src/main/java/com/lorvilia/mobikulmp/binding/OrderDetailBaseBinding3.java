/*
 * Base for a binding over an email, a name and a TrackingDetail; it only stores the three values,
 * and a subclass implements each setter and all view updates.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.TrackingDetail;

public abstract class OrderDetailBaseBinding3 extends ViewDataBinding {

  protected String email;

  protected TrackingDetail orderDetail;

  protected String name;

  protected OrderDetailBaseBinding3(DataBindingComponent bindingComponent, View root) {
    // No observable fields are tracked.
    super(bindingComponent, root, 0);
  }

  public abstract void setEmail(String Email);
  public abstract void setOrderDetail(TrackingDetail OrderDetail);
  public abstract void setName(String Name);

}
