/*
 * Holds typed references to a linear-layout container and the ViewPager inside it, which a
 * concrete binding locates and passes in.
 */
package com.lorvilia.mobikul.databinding;

public abstract class ViewPagerBaseBinding extends android.databinding.ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.support.v4.view.ViewPager viewPager;

    protected ViewPagerBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.LinearLayout container
        , android.support.v4.view.ViewPager viewPager
    ) {
        // No observable local fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.viewPager = viewPager;
    }
}
