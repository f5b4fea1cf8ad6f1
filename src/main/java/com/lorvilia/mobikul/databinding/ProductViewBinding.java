/*
 * Exposes the product image viewer's views as public final fields for screen code to fill: the
 * full-screen pager, and the horizontally scrolling strip of small image buttons with its
 * container. Nothing is observed, so zero local fields go to the parent.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.customviews.ExtendedViewPager;

public abstract class ProductViewBinding extends android.databinding.ViewDataBinding {

    public final ExtendedViewPager fullScreenViewPager;
    public final LinearLayout smallImageContainer;
    public final HorizontalScrollView smallImageScroll;

    protected ProductViewBinding(DataBindingComponent bindingComponent, View root
        , ExtendedViewPager fullScreenViewPager
        , HorizontalScrollView smallImageScroll
        , LinearLayout smallImageContainer
    ) {
        super(bindingComponent, root, 0);
        this.fullScreenViewPager = fullScreenViewPager;
        this.smallImageScroll = smallImageScroll;
        this.smallImageContainer = smallImageContainer;
    }
}
