/*
 * Abstract base for a title layout binding that holds one text value set through setText. It
 * reserves no observable field slots.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TitleBinding extends ViewDataBinding {
    protected String text;

    protected TitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    public abstract void setText(String text);

}
