/*
 * Declares the shipping-method binding's shared shape: the button, scroll view and radio group
 * taken from the layout, the handler and info fields that subclass setters fill, and abstract
 * setters for both.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.handler.HandlerStub;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

public abstract class ShippingMethodBindingBase extends ViewDataBinding {

    public final Button button;
    public final NestedScrollView scrollView;
    public final RadioGroup shippingMethodGroup;

    protected HandlerStub handler;
    protected ShippingMethodInfoData shippingMethodInfo;

    protected ShippingMethodBindingBase(DataBindingComponent bindingComponent, View root,
        Button button, NestedScrollView scrollView, RadioGroup shippingMethodGroup) {
        // The 1 is the count of observable local fields, matching the single slot 0 in which the
        // subclass registers the info object.
        super(bindingComponent, root, 1);
        this.button = button;
        this.scrollView = scrollView;
        this.shippingMethodGroup = shippingMethodGroup;
    }
    public abstract void setHandler(HandlerStub handler);
    public abstract void setShippingMethodInfo(ShippingMethodInfoData shippingMethodInfo);
}
