/*
 * Declares the base for a binding with a public image view and a text variable, whose setter is
 * implemented by subclasses such as ClearFilterBinding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class TextImageBinding extends ViewDataBinding {
    // views
    public final ImageView image;
    // variables
    protected String text;

    protected TextImageBinding(DataBindingComponent component, View root, ImageView image) {
        // 0 means this binding tracks no observable fields.
        super(component, root, 0);
        this.image = image;
    }
    public abstract void setText(String Text);

}
