package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Binding for activity_new_product: the pager that shows one product page per item.
 */
public abstract class ViewPagerBindingBase extends ViewDataBinding {
    public final ViewPager viewPager;

    protected ViewPagerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
