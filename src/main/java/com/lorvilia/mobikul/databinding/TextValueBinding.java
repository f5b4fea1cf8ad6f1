/*
 * Declares the base binding for a layout whose root is a single text view showing one string. It
 * exposes that view, leaves setValue to the subclass and observes no fields.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextValueBinding extends ViewDataBinding {
    protected String mValue;
    public final TextView textView;

    protected TextValueBinding(DataBindingComponent _bindingComponent, View _root,
        TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setValue(String Value);
}
