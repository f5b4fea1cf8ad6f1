/*
 * Declares the typed view handles and bindable inputs for an address screen: a list and two
 * buttons exposed to callers, plus the address data, a click handler and an empty flag, whose
 * setters the implementing class provides. One observable slot is reserved, and the implementation
 * fills it with the address data so that object's own change notices can trigger a refresh.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lorvilia.mobikul.handler.ContextHolder2;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

public abstract class AddressBookBinding extends ViewDataBinding {
  public final RecyclerView addressList;

  public final Button addAddressButton;

  public final Button setDefaultButton;

  protected AddressBookResponseData mAddressBook;

  protected ContextHolder2 mHandler;

  protected Boolean mIsEmpty;

  protected AddressBookBinding(DataBindingComponent _bindingComponent,
      View _root, RecyclerView addressList, Button addAddressButton,
      Button setDefaultButton) {
    super(_bindingComponent, _root, 1);
    this.addressList = addressList;
    this.addAddressButton = addAddressButton;
    this.setDefaultButton = setDefaultButton;
  }

  public abstract void setAddressBook(AddressBookResponseData addressBook);

  public abstract void setHandler(ContextHolder2 handler);

  public abstract void setEmpty(Boolean isEmpty);
}
