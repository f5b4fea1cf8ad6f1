/*
 * Abstract binding base that holds the street address model and a street index for a street-entry
 * row; subclasses apply them to views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public abstract class AddressStreetBaseBinding extends ViewDataBinding {
    protected StreetAddressData address;
    protected Integer streetIndex;

    protected AddressStreetBaseBinding(DataBindingComponent dataBindingComponent, View root) {
        // Reserves one observable local field slot, which the subclass fills with the address at
        // index 0.
        super(dataBindingComponent, root, 1);
    }

    public abstract void setAddress(StreetAddressData address);

    public abstract void setStreetIndex(Integer streetIndex);
}
