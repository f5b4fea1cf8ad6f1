/*
 * Declares the base binding for a layout that shows one string value, with no observed fields;
 * subclasses implement setValue and read mValue when binding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class StringValueBinding extends ViewDataBinding {
    protected String mValue;

    protected StringValueBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setValue(String Value);
}
