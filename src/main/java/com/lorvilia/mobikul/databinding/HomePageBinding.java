/*
 * Declares the home screen's binding. It exposes every id-bearing view of the drawer layout as a
 * public final field: tabs, pager, toolbar, search, the product and category lists, the footer
 * texts and two included bindings. It also keeps two layout variables, the home page data and a
 * launcher handler, for a subclass to store and apply. The subclass builds the views and passes
 * them into this constructor, and it must implement both setters. The two included bindings are
 * registered as contained bindings, so their rebind requests go through this binding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.handler.CollectionLauncher;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

public abstract class HomePageBinding extends android.databinding.ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Holds the binding of an included layout rather than a plain view; its views are reached
     * through that binding.
     */
    public final NavDrawerItemBinding3 headerView;
    public final DrawerLayout drawerLayout;
    public final RecyclerView categoriesList;
    public final RecyclerView bannerList;
    public final RecyclerView featuredList;
    public final RelativeLayout searchContainer;
    public final RelativeLayout mainContainer;
    public final LinearLayout footerContainer;
    /**
     * Holds a second included layout's binding and is linked to this binding the same way as the
     * header.
     */
    public final NavDrawerItemBaseBinding2 promoBanner;
    /** Customer menu list of the end drawer (nav_drawer_end_recycler_view). */
    public final RecyclerView navigationView;
    public final RecyclerView bestSellersList;
    public final RecyclerView trendingList;
    public final RecyclerView hotDealsList;
    public final RecyclerView categoryGrid;
    public final RecyclerView brandList;
    public final RecyclerView wishlistList;
    public final NestedScrollView scrollContainer;
    /**
     * One of two drawer navigation views; the end drawer's menu list itself is the navigationView
     * field above.
     */
    public final NavigationView endNavigationView;
    public final NavigationView secondaryNavigationView;
    public final RecyclerView recentlyViewedList;
    public final TextView emptyMessage;
    public final RecyclerView offersList;
    public final LinearLayout offersContainer;
    public final RecyclerView dealsList;
    public final RelativeLayout dealsContainer;
    public final NestedScrollView contentScrollView;
    public final MaterialSearchView searchView;
    public final RecyclerView searchResultsList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView copyrightText;
    public final Toolbar toolbar;
    /**
     * Storage for the layout variable set through setHomePageData(); it is protected so the
     * subclass can write and read it, and it is null until set.
     */
    protected HomePageResponseData homePageData;
    /**
     * Storage for the handler variable set through setHandler(); it is null until set, like the
     * page data.
     */
    protected CollectionLauncher handler;

    protected HomePageBinding(DataBindingComponent bindingComponent, View root
        , TabLayout tabLayout
        , ViewPager viewPager
        , NavDrawerItemBinding3 headerView
        , DrawerLayout drawerLayout
        , RecyclerView categoriesList
        , RecyclerView bannerList
        , RecyclerView featuredList
        , RelativeLayout searchContainer
        , RelativeLayout mainContainer
        , LinearLayout footerContainer
        , NavDrawerItemBaseBinding2 promoBanner
        , RecyclerView navigationView
        , RecyclerView bestSellersList
        , RecyclerView trendingList
        , RecyclerView hotDealsList
        , RecyclerView categoryGrid
        , RecyclerView brandList
        , RecyclerView wishlistList
        , NestedScrollView scrollContainer
        , NavigationView endNavigationView
        , NavigationView secondaryNavigationView
        , RecyclerView recentlyViewedList
        , TextView emptyMessage
        , RecyclerView offersList
        , LinearLayout offersContainer
        , RecyclerView dealsList
        , RelativeLayout dealsContainer
        , NestedScrollView contentScrollView
        , MaterialSearchView searchView
        , RecyclerView searchResultsList
        , SwipeRefreshLayout swipeRefresh
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
        , TextView copyrightText
        , Toolbar toolbar
    ) {
        // Three observable local fields, ids 0–2. The subclass's registrations and its onFieldChange() cases
        // must stay within this count.
        super(bindingComponent, root, 3);
        // Plain views are only stored; only the two included bindings need the extra registration
        // below.
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.headerView = headerView;
        // Marks the header binding as contained in this one, so its rebind requests are routed
        // through this binding instead of being scheduled on their own; it must follow the field
        // assignment because it uses the stored reference.
        setContainedBinding(this.headerView);
        this.drawerLayout = drawerLayout;
        this.categoriesList = categoriesList;
        this.bannerList = bannerList;
        this.featuredList = featuredList;
        this.searchContainer = searchContainer;
        this.mainContainer = mainContainer;
        this.footerContainer = footerContainer;
        this.promoBanner = promoBanner;
        // Links the second included binding the same way, for the same reason.
        setContainedBinding(this.promoBanner);
        this.navigationView = navigationView;
        this.bestSellersList = bestSellersList;
        this.trendingList = trendingList;
        this.hotDealsList = hotDealsList;
        this.categoryGrid = categoryGrid;
        this.brandList = brandList;
        this.wishlistList = wishlistList;
        this.scrollContainer = scrollContainer;
        this.endNavigationView = endNavigationView;
        this.secondaryNavigationView = secondaryNavigationView;
        this.recentlyViewedList = recentlyViewedList;
        this.emptyMessage = emptyMessage;
        this.offersList = offersList;
        this.offersContainer = offersContainer;
        this.dealsList = dealsList;
        this.dealsContainer = dealsContainer;
        this.contentScrollView = contentScrollView;
        this.searchView = searchView;
        this.searchResultsList = searchResultsList;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.copyrightText = copyrightText;
        this.toolbar = toolbar;
    }

    /**
     * Must be implemented by the subclass to accept the page data layout variable; the protected
     * field above is its storage.
     */
    public abstract void setHomePageData(HomePageResponseData homePageData);

    /**
     * Must be implemented by the subclass to accept the handler variable, stored in the protected
     * handler field.
     */
    public abstract void setHandler(CollectionLauncher handler);
}
