/*
 * Binding contract for one address row: it exposes the delete icon and the edit button, and it
 * holds an address, a delete handler and a position that a subclass receives through the three
 * abstract setters and binds to the views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorvilia.mobikul.handler.DeleteAddressHandler;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

public abstract class AddressItemBinding extends ViewDataBinding {
  public final ImageView deleteIcon;

  public final Button editButton;

  protected BillingShippingAddress address;

  protected DeleteAddressHandler addressHandler;

  protected Integer addressPosition;

  protected AddressItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView deleteIcon, Button editButton) {
    // The 0 tells the base binding to reserve no observed-object slots.
    super(_bindingComponent, _root, 0);
    this.deleteIcon = deleteIcon;
    this.editButton = editButton;
  }

  public abstract void setAddress(BillingShippingAddress address);

  public abstract void setAddressHandler(DeleteAddressHandler addressHandler);

  public abstract void setAddressPosition(Integer addressPosition);
}
