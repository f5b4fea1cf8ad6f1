/*
 * Exposes a swatch item's root RelativeLayout and declares setters for the swatch handler and
 * data, which subclasses keep in the protected fields. The 1 passed to ViewDataBinding reserves
 * the one observed slot that the implementation fills with the swatch.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.handler.SwatchHandler;
import com.lorvilia.mobikul.model.catalog.SwatchData;

public abstract class SwatchItemBinding extends ViewDataBinding {
    public final RelativeLayout root;
    protected SwatchHandler handler;
    protected SwatchData swatch;

    public abstract void setHandler(SwatchHandler swatchHandler);

    public abstract void setSwatch(SwatchData swatchData);

    protected SwatchItemBinding(DataBindingComponent bindingComponent, View root, RelativeLayout swatchRoot) {
        super(bindingComponent, root, 1);
        this.root = swatchRoot;
    }
}
