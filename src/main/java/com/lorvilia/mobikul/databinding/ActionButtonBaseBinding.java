/*
 * Abstract data-binding base for a layout holding one Button: it stores that button and a
 * ContextHolderAlt handler slot, observes no fields (count 0), and leaves the handler setter to
 * subclasses.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {

    public final android.widget.Button button;
    // variables
    protected com.lorvilia.mobikul.handler.ContextHolderAlt handler;

    protected ActionButtonBaseBinding(DataBindingComponent bindingComponent, View root_, android.widget.Button button) {
        super(bindingComponent, root_, 0);
        this.button = button;
    }
    public abstract void setHandler(com.lorvilia.mobikul.handler.ContextHolderAlt handler);
}
