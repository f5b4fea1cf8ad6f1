/*
 * Declares the abstract binding base for a tabbed dashboard layout. It holds final references to
 * the logo image, root coordinator layout, tab strip, pager and content list, plus two bound
 * variables: dashboard data and a context/model pair. A subclass passes the views to the
 * constructor and implements both setters; SellerStatsBinding, for one, stores each variable and
 * schedules a rebind.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikulmp.model2.SellerDashboardData;
import com.lorvilia.mobikulmp.seller.ContextModelPair;

public abstract class DashboardTabsBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final CoordinatorLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final RecyclerView contentList;
    /**
     * Protected, so only subclass setters write it; getDashboardData returns whatever the last
     * setter stored, or null before the first call.
     */
    protected SellerDashboardData dashboardData;
    /**
     * There is no getter for this field, so outside code can set the pair but only subclasses can
     * read it back.
     */
    protected ContextModelPair dashboardViewModel;

    protected DashboardTabsBinding(DataBindingComponent bindingComponent, View root_, ImageView logoImage, CoordinatorLayout rootLayout,
      TabLayout tabLayout, ViewPager viewPager, RecyclerView contentList) {
        // The 1 reserves one observable slot, which SellerStatsBinding uses as slot 0 for
        // dashboardData.
        super(bindingComponent, root_, 1);
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentList = contentList;
    }

    public abstract void setDashboardViewModel(ContextModelPair dashboardViewModel);

    public abstract void setDashboardData(SellerDashboardData dashboardData);

    public final SellerDashboardData getDashboardData() {
        return dashboardData;
    }

}
