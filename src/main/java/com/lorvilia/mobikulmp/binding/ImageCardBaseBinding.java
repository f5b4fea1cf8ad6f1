/*
 * Declares the card and image views and the ProductListItem item for image card bindings;
 * subclasses implement setItem, and the zero passed to ViewDataBinding means no observable fields
 * are tracked.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikulmp.model2.ProductListItem;

public abstract class ImageCardBaseBinding extends ViewDataBinding{
    public final CardView card;
    public final ImageView image;

    protected ProductListItem item;

    protected ImageCardBaseBinding(DataBindingComponent _bindingComponent, View _root, CardView card, ImageView image){
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
    }
    public abstract void setItem(ProductListItem item);

}
