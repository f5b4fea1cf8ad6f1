/*
 * Abstract base for the product filter layout's binding. It publicly exposes the filter options
 * container view and keeps the FragmentHolder supplied through setProduct. The 0 passed up means
 * no observable field slots are reserved.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.seller.FragmentHolder;

public abstract class ProductOptionsBinding extends ViewDataBinding {
    protected FragmentHolder product;
    public final LinearLayout filterOptionsContainer;

    protected ProductOptionsBinding(DataBindingComponent bindingComponent, View root, LinearLayout filterOptionsContainer) {
        super(bindingComponent, root, 0);
        this.filterOptionsContainer = filterOptionsContainer;
    }
    public abstract void setProduct(FragmentHolder product);

}
