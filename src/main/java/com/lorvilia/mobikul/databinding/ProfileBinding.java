/*
 * Exposes the profile screen's views as public final fields for screen code to fill. These are the
 * coordinator, the app bar, the collapsing toolbar with its banner and round profile image, the
 * email text, the toolbar, the tabs and the pager. The subclass finds the views and passes them
 * in; this class only stores them and reserves one observable local field.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ProfileBinding extends android.databinding.ViewDataBinding {

    /**
     * Layout root; with the app bar below, it is one of the two views the subclass finds by tag
     * instead of by id.
     */
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final TextView customerEmail;
    /**
     * Round image view from the circleimageview library, as the package name shows; here it is
     * only stored.
     */
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.support.design.widget.TabLayout tabs;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewPager;

    protected ProfileBinding(DataBindingComponent bindingComponent, View root
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.support.design.widget.AppBarLayout appBarLayout
        , ImageView bannerImage
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , TextView customerEmail
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , android.support.design.widget.TabLayout tabs
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v4.view.ViewPager viewPager
    ) {
        // One observable local field, id 0. This matches the single case in
        // ProfileBindingImpl.onFieldChange().
        super(bindingComponent, root, 1);
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.customerEmail = customerEmail;
        this.profileImage = profileImage;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
