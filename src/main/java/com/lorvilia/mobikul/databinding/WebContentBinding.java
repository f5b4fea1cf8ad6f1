/*
 * Declares the abstract binding for a web content row, holding the protected content string and
 * position that subclasses set through the two abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class WebContentBinding extends ViewDataBinding {
    protected String content;
    protected Integer position;

    protected WebContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
    }

    public abstract void setContent(String content);
    public abstract void setPosition(Integer position);
}
