/*
 * Base binding for a layout that pairs a TabLayout with a ViewPager. It declares no variables and
 * exposes both views as public fields.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabs;
    public final ViewPager viewPager;

    protected TabPagerBinding(DataBindingComponent bindingComponent, View root
            , TabLayout tabs
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, 0);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
