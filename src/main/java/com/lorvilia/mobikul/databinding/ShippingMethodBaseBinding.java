/*
 * Declares the base for a shipping method row binding: public container and radio button views
 * fixed at construction, plus a method variable whose binding subclasses provide.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;

public abstract class ShippingMethodBaseBinding extends ViewDataBinding {
    // variables
    protected ShippingMethodDetailData method;
    // views
    public final LinearLayout container;
    public final RadioButton radioButton;

    /**
     * Passing 0 observable fields to the base class means changes inside the method object are not
     * tracked.
     */
    protected ShippingMethodBaseBinding(DataBindingComponent component, View root, LinearLayout container, RadioButton radioButton) {
        super(component, root, 0);
        this.container = container;
        this.radioButton = radioButton;
    }
    public abstract void setMethod(ShippingMethodDetailData Method);

}
