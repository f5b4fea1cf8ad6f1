/*
 * Base type for a list row bound to one TrackingInfo and its AddressPresenter; a subclass
 * implements both setters and reads the two protected fields when binding views or handling
 * clicks.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.TrackingInfo;
import com.lorvilia.mobikulmp.seller.AddressPresenter;

public abstract class AddressItemBaseBinding extends ViewDataBinding {

  protected TrackingInfo address;

  protected AddressPresenter presenter;

  protected AddressItemBaseBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable fields are tracked, so values reach the views only through the setters.
    super(bindingComponent, root, 0);
  }

  public abstract void setAddress(TrackingInfo Address);
  public abstract void setPresenter(AddressPresenter Presenter);

}
