/*
 * Base for bindings that expose a single String value: subclasses implement setValue to store it
 * and schedule a rebind, and getValue returns whatever was stored last.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ValueBinding extends ViewDataBinding
{

    protected ValueBinding(DataBindingComponent bindingComponent, View view)
    {
        // Zero local fields, because the value is a plain String and no observable is tracked.
        super(bindingComponent, view, 0);
    }

    public final String getValue()
    {
        return value;
    }

    public abstract void setValue(String s);
    protected String value;
}
