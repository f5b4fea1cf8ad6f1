/*
 * Declares the base for one street address input binding, holding the address and index variables
 * and the public bordered input layout that subclasses bind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.helper.RoundedBorderedTextInputLayout;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public abstract class StreetAddressBaseBinding extends ViewDataBinding {
    // variables
    protected StreetAddressData address;
    protected Integer index;
    // views
    public final RoundedBorderedTextInputLayout streetLayout;

    protected StreetAddressBaseBinding(DataBindingComponent component, View root, RoundedBorderedTextInputLayout streetLayout) {
        // 1 reserves one observable field slot, which the subclass fills with the address in
        // setAddress.
        super(component, root, 1);
        this.streetLayout = streetLayout;
    }
    public abstract void setAddress(StreetAddressData Address);
    public abstract void setIndex(Integer Index);

}
