/*
 * Abstract base for the order details binding, holding the tab layout, view pager and content
 * container views and the loading flag, with setLoading left for the subclass to implement.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public abstract class OrderDetailsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    protected Boolean mLoading;

    // setters
    public abstract void setLoading(@Nullable Boolean loading);

    protected OrderDetailsBindingBase(DataBindingComponent bindingComponent, View root
        , TabLayout tabs
        , ViewPager pager
        , LinearLayout container
        ) {
        // Zero observable slots: the only variable is a plain Boolean, so nothing is registered
        // for change callbacks.
        super(bindingComponent, root, 0);
        this.tabs = tabs;
        this.pager = pager;
        this.container = container;
    }
}
