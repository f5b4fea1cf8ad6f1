/*
 * Holds the ChartPoint item that rating row bindings read; the zero passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model.ChartPoint;

public abstract class RatingItemBaseBinding extends ViewDataBinding{
    protected ChartPoint item;

    protected RatingItemBaseBinding(DataBindingComponent _bindingComponent, View _root){
        super(_bindingComponent, _root, 0);
    }
}
