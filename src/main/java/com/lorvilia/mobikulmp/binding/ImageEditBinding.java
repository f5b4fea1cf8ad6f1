/*
 * Base binding for a layout with one ImageView. It holds a StoreEntry item and an ImageFilter that
 * a subclass binds, and gives the base class zero observable slots.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikulmp.model2.StoreEntry;
import com.lorvilia.mobikulmp.seller.ImageFilter;

public abstract class ImageEditBinding extends ViewDataBinding {

    public final ImageView image;
    protected StoreEntry item;
    protected ImageFilter filter;

    protected ImageEditBinding(DataBindingComponent bindingComponent, View root
            , ImageView image
    ) {
        super(bindingComponent, root, 0);
        this.image = image;
    }
    public abstract void setItem(StoreEntry item);
    public abstract void setFilter(ImageFilter filter);

}
