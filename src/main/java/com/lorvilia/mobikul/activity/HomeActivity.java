/*
 * Builds and drives the store's home screen: it gets the home page response from the launching
 * intent, the network or a cached copy, then fills the drawers, banners, product lists and a
 * seller map from it. populateHomePage is the hub, and it runs in two passes: with no data it
 * starts a request whose callback stores the result and calls it again, and with data it binds
 * every section. Pull-to-refresh follows the same path by replacing homePageData and calling
 * populateHomePage. A Timer advances the banner pager, and onResume keeps the drawer header and
 * the recently viewed list in step with the session.
 */
package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.MapInfoWindowAdapter;
import com.lorvilia.mobikul.adapter.ProductGridAdapter;
import com.lorvilia.mobikul.adapter.FeaturedCategoryAdapter;
import com.lorvilia.mobikul.adapter.FeaturedProductAdapter;
import com.lorvilia.mobikul.adapter.BannerPagerAdapter;
import com.lorvilia.mobikul.adapter.HotDealsAdapter;
import com.lorvilia.mobikul.adapter.DrawerCategoryAdapter;
import com.lorvilia.mobikul.adapter.StoreAdapter;
import com.lorvilia.mobikul.adapter.NavDrawerCustomerAdapter;
import com.lorvilia.mobikul.adapter.NavDrawerExtrasAdapter;
import com.lorvilia.mobikul.adapter.NavDrawerSearchAdapter;
import com.lorvilia.mobikul.adapter.ProductGridAdapter2;
import com.lorvilia.mobikul.databinding.HomePageBinding;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedInFragment;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.handler.WorkaroundMapFragment;
import com.lorvilia.mobikul.handler.ContextCarrier;
import com.lorvilia.mobikul.handler.CollectionLauncher;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.BannerPageTransformer;
import com.lorvilia.mobikul.model.HomePageCategory;
import com.lorvilia.mobikul.model.SellerLocationDatum;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;
import com.lorvilia.mobikul.model.catalog.StoreData;
import com.lorvilia.mobikul.model.catalog.SubCategory;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen activity, also serving as the map-ready callback and the info window click listener
 * for the seller map embedded in the layout.
 */
public class HomeActivity extends BaseActivity implements GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

    /**
     * Data-binding root for the activity layout; every view touched here is reached through it, so
     * it must be set before any other member runs.
     */
    public HomePageBinding binding;
    /**
     * Current home page response; null means nothing has loaded yet, and populateHomePage then
     * fetches instead of binding.
     */
    public HomePageResponseData homePageData;
    /**
     * Links the toolbar's home button to the start drawer; it needs syncState after restore and a
     * forwarded configuration change to show the right indicator.
     */
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    /**
     * Rebuilt on each onMapReady call to collect every seller position for the initial camera fit.
     */
    private LatLngBounds.Builder boundsBuilder;

    /**
     * Drives automatic banner paging; replaced by startBannerRotation and cancelled in onDestroy.
     */
    Timer refreshTimer;


    /**
     * Inflates the bound layout, takes any home page data passed in the intent and wires the
     * drawer toggle and pull-to-refresh before the first populateHomePage call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (HomePageBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Absent in the intent, this stays null and the populateHomePage call below fetches the
        // data instead.
        homePageData = getIntent().getParcelableExtra("HomePageResponseData");

        drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // Pull distance before a refresh starts, in pixels as the SwipeRefreshLayout API defines
        // it.
        binding.swipeRefresh.setDistanceToTriggerSync(400);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // Refresh uses the same request and session values as the first load; on success the
            // new response replaces homePageData and the whole page is rebuilt.
            ApiRequests.getHomePageData2(SessionHelper.getStoreId(HomeActivity.this),
                    SessionHelper.getCustomerId(HomeActivity.this),
                    SessionHelper.getCustomerToken(HomeActivity.this),
                    DeviceHelper.getDeviceType(),
                    getResources().getDisplayMetrics().density, 0, "",
                    SessionHelper.getCurrencyCode(HomeActivity.this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(HomeActivity.this) {
                        @Override
                        public void onNext(Object response) {
                            HomePageResponseData data = (HomePageResponseData) response;
                            super.onNext(data);
                            homePageData = data;
                            // populateHomePage clears the refresh spinner once it binds the new
                            // data.
                            populateHomePage();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the base subscriber handles the error, and the spinner is
                            // stopped here so the pull gesture can be used again.
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    });
            // Turns the spinner on after the request is subscribed; it stays on until the success
            // path or the error path turns it off.
            binding.swipeRefresh.setRefreshing(true);
        });

        populateHomePage();
    }

    /**
     * Called when the activity is reused for a new intent; only a search action is acted on, by
     * opening the search view.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is read as a string and compared with the platform search action; any other
        // action, or none, leaves the screen unchanged.
        if (intent.hasExtra("action") && intent.getStringExtra("action").equals(Intent.ACTION_SEARCH)) {
            // Opening is queued on the view's message queue instead of running at once, so it
            // happens after the work already pending for that view.
            binding.searchView.post(new Runnable() {
                @Override
                public void run() {
                    binding.searchView.open();
                }
            });
        }
    }

    /**
     * Binds the whole page from homePageData. When that is null it shows progress, requests the
     * data and returns; the callback stores the response and calls this method again, so the
     * binding half only ever runs with data present.
     */
    public final void populateHomePage() {
        if (homePageData == null) {
            // On a first launch with no data, a search action in the launching intent still opens
            // the search view right away, without waiting for the request.
            if (getIntent().hasExtra("action") && getIntent().getStringExtra("action").equals(Intent.ACTION_SEARCH)) {
                binding.searchView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.searchView.open();
                    }
                });
            }

            // Hidden until data exists; updateRecentlyViewed shows it again when stored products
            // are found.
            binding.dealsContainer.setVisibility(View.GONE);
            AlertHelper.showProgress(this);
            ApiRequests.getHomePageData2(SessionHelper.getStoreId(this),
                    SessionHelper.getCustomerId(this),
                    SessionHelper.getCustomerToken(this),
                    DeviceHelper.getDeviceType(),
                    getResources().getDisplayMetrics().density, 0, "",
                    SessionHelper.getCurrencyCode(this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(this) {
                        @Override
                        public void onNext(Object response) {
                            HomePageResponseData data = (HomePageResponseData) response;
                            super.onNext(data);
                            homePageData = data;
                            // A response flagged as unsuccessful is kept in homePageData, but only
                            // its message is shown as a toast and nothing is bound.
                            if (homePageData.isSuccess()) {
                                populateHomePage();
                            } else {
                                ToastUtils.showToast(HomeActivity.this, homePageData.getMessage(), Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Fall back to the cached home page response when offline
                            Cursor cursor = offlineCartHelper.getOfflineResponse("mobikulhttp/catalog/homePageData", null);
                            // The first column of the first row holds the saved JSON, which gson
                            // turns back into a response before the page is rebuilt and the
                            // progress alert is dismissed; with no cursor or no rows the base
                            // error handling runs instead.
                            if (cursor != null) {
                                if (cursor.getCount() != 0) {
                                    cursor.moveToFirst();
                                    homePageData = gson.fromJson(cursor.getString(0), HomePageResponseData.class);
                                    populateHomePage();
                                    AlertHelper.dismissAlert(HomeActivity.this);
                                } else {
                                    super.onError(e);
                                }
                                // Closed in both row cases once the cursor was obtained.
                                cursor.close();
                            } else {
                                super.onError(e);
                            }
                        }
                    });
            // Stops here; the binding below waits for the callback to call this method again with
            // data.
            return;
        }

        ((WorkaroundMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        // Clearing the spinner here also means the isRefreshing check further down is false, so
        // the drawer header setup runs on each pass.
        binding.swipeRefresh.setRefreshing(false);
        setSupportActionBar(binding.toolbar);
        enableHomeUp();
        setupToolbar();
        // Empty title, so the logo set on the next line stands in for it.
        setToolbarTitle("");

        getSupportActionBar().setLogo(R.drawable.logo_you_beauty_club);


        // Copies the server's mobile login flag into the session for other screens to read.
        SessionHelper.setMobileLoginEnabled(this, homePageData.isMobileLoginEnable());

        // Only fills an empty currency, so a currency the user already chose survives each reload.
        if (SessionHelper.getCurrencyCode(this).isEmpty()) {
            SessionHelper.setCurrencyCode(this, homePageData.getDefaultCurrency());
        }


        binding.setHomePageData(homePageData);
        // The layout receives the data and a click handler through data binding;
        // executePendingBindings at the end applies them at once.
        binding.setHandler(new CollectionLauncher());
        // Uses the cart count the server sent in this response.
        updateCartCount(homePageData.getCartCount());

        if (!binding.swipeRefresh.isRefreshing()) {
            if (SessionHelper.isLoggedIn(this)) {
                // The logged-in path first saves the server's customer details, then always
                // replaces the header with a new logged-in fragment and rebuilds the end drawer
                // menu.
                saveCustomerPreferences();
                NavHeaderLoggedInFragment loggedInFragment = new NavHeaderLoggedInFragment();
                // commitAllowingStateLoss lets the swap go through even if the activity state was
                // already saved, which can happen when this runs from an asynchronous callback; in
                // that case the change is not part of the saved state.
                getSupportFragmentManager().beginTransaction().replace(R.id.login_layout, loggedInFragment, NavHeaderLoggedInFragment.class.getSimpleName()).commitAllowingStateLoss();
                setupCustomerMenu();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName());
                // The logged-out header is added only when it is not already attached, so a reload
                // does not recreate it.
                if (fragment == null || !fragment.isAdded()) {
                    NavHeaderLoggedOutFragment loggedOutFragment = new NavHeaderLoggedOutFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.login_layout, loggedOutFragment, NavHeaderLoggedOutFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
            }
        }


        // Only with a default category tree: each parent gets its extra entry added first, then
        // the tree goes to the category adapter with the category images.
        if (homePageData.getDefaultCategory() != null && homePageData.getDefaultCategory().getCategoriesData() != null) {
            addAllCategoryEntries();
            binding.bestSellersList.setAdapter(new DrawerCategoryAdapter(this, homePageData.getDefaultCategory().getCategoriesData(),  homePageData.getCategoryImages()));
            binding.bestSellersList.setNestedScrollingEnabled(false);
        }

        // Header row of the start drawer showing the current currency code, with item type 106 and
        // the currency icon.
        binding.headerView.setExtrasItem(new NavDrawerStartExtrasItem(this, SessionHelper.getCurrencyCode(this), 106, R.drawable.ic_vector_nav_currency));
        binding.headerView.setHandler(new ContextCarrier(this));
        binding.headerView.divider.setVisibility(View.GONE);

        // The allowed currencies from the response are listed under that header.
        binding.hotDealsList.setAdapter(new CurrencyAdapter(this, homePageData.getAllowedCurrencies()));
        binding.hotDealsList.setNestedScrollingEnabled(false);


        // The store list is shown only when the first store group holds more than one store; with
        // a single store there is nothing to switch to.
        if (homePageData.getStoreData() != null && homePageData.getStoreData().size() > 0 && homePageData.getStoreData().get(0).getStores().size() > 1) {
            binding.wishlistList.setAdapter(new StoreAdapter(this, homePageData.getStoreData()));
            binding.wishlistList.setNestedScrollingEnabled(false);
        }



        // The extras shown below the categories in the start drawer. Each item carries a numeric
        // type that its adapter acts on, and the schedule entry is added only for a logged-in
        // customer.
        List<NavDrawerStartExtrasItem> list = new ArrayList<>();
        list.add(new NavDrawerStartExtrasItem(this, getString(R.string.contact_us), 110, R.drawable.ic_vector_nav_email));
        if (SessionHelper.isLoggedIn(this)) {
            list.add(new NavDrawerStartExtrasItem(this, getString(R.string.schedule_here), 113, R.drawable.ic_vector_schedule_here));
        }
        // The guest order, marketplace and compare entries are always shown too (a customer who
        // picks the guest order entry is told it is for guests).
        list.add(new NavDrawerStartExtrasItem(this, getString(R.string.title_activity_orders_and_returns), 111, R.drawable.ic_vector_orders_and_returns));
        // Type 200 opens the application's getLoginActivityClass(): the marketplace landing page.
        list.add(new NavDrawerStartExtrasItem(this, getString(R.string.marketplace), 200, R.drawable.ic_want_to_become_seller_wrapper));
        list.add(new NavDrawerStartExtrasItem(this, getString(R.string.title_activity_compare_products), 105, R.drawable.ic_vector_nav_compare));
        binding.categoryGrid.setAdapter(new NavDrawerExtrasAdapter(this, list));
        binding.categoryGrid.setNestedScrollingEnabled(false);

        // The search entries on top of the start drawer: popular terms (type 0), advanced search (type 1).
        List<NavDrawerStartSearchMenuData> searchItems = new ArrayList<>();
        searchItems.add(new NavDrawerStartSearchMenuData(getString(R.string.title_activity_search_terms), R.drawable.ic_vector_search_terms, 0));
        searchItems.add(new NavDrawerStartSearchMenuData(getString(R.string.title_activity_Advance_search), R.drawable.ic_vector_advance_search, 1));
        binding.brandList.setAdapter(new NavDrawerSearchAdapter(this, searchItems));
        binding.brandList.setNestedScrollingEnabled(false);

        // CMS pages go into a vertical list, and only when the response has at least one.
        if (homePageData.getCmsData() != null && homePageData.getCmsData().size() > 0) {
            binding.trendingList.setLayoutManager(new LinearLayoutManager(this));
            binding.trendingList.setAdapter(new CmsPageAdapter(this, homePageData.getCmsData()));
            binding.trendingList.setNestedScrollingEnabled(false);
        }

        // Each section from here on is bound only when its list is present and non-empty, so a
        // missing section keeps whatever the layout shows by default.
        if (homePageData.getFeaturedCategories() != null && homePageData.getFeaturedCategories().size() > 0) {
            binding.categoriesList.setAdapter(new FeaturedCategoryAdapter(this, homePageData.getFeaturedCategories()));
        }

        if (homePageData.getBannerImages() != null && homePageData.getBannerImages().size() > 0) {
            binding.viewPager.setAdapter(new BannerPagerAdapter(this, homePageData.getBannerImages()));
            binding.viewPager.setPageTransformer(false, new BannerPageTransformer());
            // Keeps two pages on each side of the current one alive, so the neighbouring banners
            // are drawn.
            binding.viewPager.setOffscreenPageLimit(2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // A negative margin of one eighth of the screen width overlaps the pages; for
                // example, a 1080 px wide screen gives -135, so the side banners peek in next to
                // the current one.
                binding.viewPager.setPageMargin(getResources().getDisplayMetrics().widthPixels / -8);
            }
            // Passing false means the tabs follow the pager's pages without being recreated when
            // the adapter changes.
            binding.tabLayout.setupWithViewPager(binding.viewPager, false);
            if (SessionHelper.getLanguageCode(this).equals("ar")) {
                // For the "ar" language code the pager is mirrored on the Y axis, so the banners
                // run in the opposite direction.
                binding.viewPager.setRotationY(180);
            }
            // Restarts automatic paging sized to this response's banner count.
            startBannerRotation(homePageData.getBannerImages().size());
        }

        if (homePageData.getFeaturedProductDatas() != null && homePageData.getFeaturedProductDatas().size() > 0) {
            binding.bannerList.setAdapter(new FeaturedProductAdapter(this, homePageData.getFeaturedProductDatas()));
        }

        if (homePageData.getNewProducts() != null && homePageData.getNewProducts().size() > 0) {
            // New products use the second grid adapter, not the featured product adapter.
            binding.recentlyViewedList.setAdapter(new ProductGridAdapter2(this, homePageData.getNewProducts()));
        }

        if (homePageData.getHotDeals() != null && homePageData.getHotDeals().size() > 0) {
            binding.featuredList.setAdapter(new HotDealsAdapter(this, homePageData.getHotDeals()));
            binding.featuredList.setNestedScrollingEnabled(false);
        }


        // The first home page category fills the main container with its name and products; the
        // second fills the search container only when it also has products.
        if (homePageData != null && homePageData.getHomePageCategories() != null && homePageData.getHomePageCategories().size() > 0) {
            binding.mainContainer.setVisibility(View.VISIBLE);
            binding.copyrightText.setText(homePageData.getHomePageCategories().get(0).getName());
            binding.searchResultsList.setAdapter(new FeaturedProductAdapter(this, homePageData.getHomePageCategories().get(0).getProductList()));

            if (homePageData.getHomePageCategories().size() > 1
                    && homePageData.getHomePageCategories().get(1).getProductList() != null
                    && homePageData.getHomePageCategories().get(1).getProductList().size() > 0) {
                binding.searchContainer.setVisibility(View.VISIBLE);
                binding.footerText.setText(homePageData.getHomePageCategories().get(1).getName());
                binding.offersList.setAdapter(new FeaturedProductAdapter(this, homePageData.getHomePageCategories().get(1).getProductList()));
            }
        }

        // The recently viewed list is refreshed from local storage, then pending data binding
        // changes are applied right away, not on the next frame.
        updateRecentlyViewed();
        binding.executePendingBindings();
    }

    /**
     * Closes any open quick view dialog, then shows the locally stored recently viewed products
     * for the current store and currency, or hides the section when there are none.
     */
    private void updateRecentlyViewed() {
        // Any failure while finding or dismissing the dialog is only printed, so it never blocks
        // the list update below.
        try {
            QuickViewDialogFragment quickViewDialogFragment = (QuickViewDialogFragment) getSupportFragmentManager().findFragmentByTag(QuickViewDialogFragment.class.getSimpleName());
            if(quickViewDialogFragment!=null){
                quickViewDialogFragment.dismiss();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The lookup key is the store id as a string plus the currency code; the same query runs
        // again on the next line to build the adapter.
        if (homePageData != null && offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(this)), SessionHelper.getCurrencyCode(this)).size() > 0) {
            binding.dealsList.setAdapter(new ProductGridAdapter(this, 0, offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(this)), SessionHelper.getCurrencyCode(this))));
            binding.dealsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.dealsContainer.setVisibility(View.GONE);
        }
    }


    /**
     * For each top-level category that has children, prepends a child that points at the parent
     * itself, named with the "all" string plus the parent's name. Example: a parent "Shoes" with
     * two children ends with three, the first being the "all" string followed by " Shoes" with the
     * parent's id and no children. It changes homePageData in place, so it must run before the
     * category adapter is built.
     */
    private void addAllCategoryEntries() {
        for (int i = 0; i < homePageData.getDefaultCategory().getCategoriesData().size(); i++) {
            if (homePageData.getDefaultCategory().getCategoriesData().get(i).getChildren().size() > 0) {
                SubCategory category = new SubCategory();
                category.setCategoryId(homePageData.getDefaultCategory().getCategoriesData().get(i).getCategoryId());
                category.setName(getString(R.string.all) + " " + homePageData.getDefaultCategory().getCategoriesData().get(i).getName());
                category.setIsActive(String.valueOf(homePageData.getDefaultCategory().getCategoriesData().get(i).getIsActive()));
                category.setPosition(String.valueOf(homePageData.getDefaultCategory().getCategoriesData().get(i).getPosition()));
                category.setLevel(String.valueOf(homePageData.getDefaultCategory().getCategoriesData().get(i).getLevel()));
                // An empty child list, so the added entry counts as a leaf.
                category.setChildren(new ArrayList<SubCategory>() {
                });
                // Index 0 places the entry ahead of the real children.
                homePageData.getDefaultCategory().getCategoriesData().get(i).getChildren().add(0, category);
            }
        }
    }

    /**
     * Inflates the home menu and draws the stored cart count as a badge on the cart icon; the
     * balance item is shown only for a logged-in customer.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        // The cart icon is cast to LayerDrawable, so the menu resource must provide a layer list
        // for it.
        DeviceHelper.updateCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));
        if (SessionHelper.isLoggedIn(this)) {
            balanceMenuItem = menu.findItem(R.id.menu_item_balance);
            balanceMenuItem.setVisible(true);
        }
        return true;
    }


    /**
     * Builds the end drawer's customer menu: a label row with type 999 followed by the account
     * entries, each with a type code and an icon for its adapter.
     */
    public void setupCustomerMenu() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        // A reversed linear layout draws item 0 at the bottom, so the label row ends up last on
        // screen and the last added item, logout, first.
        binding.navigationView.setLayoutManager(layoutManager);

        List<NavDrawerCustomerItem> list = new ArrayList<>();
        list.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_customer_label), 999));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.dashboard),  102, R.drawable.ic_vector_dashboard_wrapper));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.schedule_here),  113, R.drawable.ic_vector_schedule_here));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.account_info),  104, R.drawable.ic_vector_account_infor_wrapper));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.title_activity_my_wishlist), 108, R.drawable.ic_vector_wishlist_wrapper));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.title_activity_my_downloadable_product), 103, R.drawable.ic_vector_downloadable_products_wrapper));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.notifications), 101, R.drawable.ic_vector_notification_wrapper));
        list.add(new NavDrawerCustomerItem(this, getString(R.string.logout), 107, R.drawable.ic_vector_sign_out_wrapper));
        binding.navigationView.setAdapter(new NavDrawerCustomerAdapter(this, list));
        binding.navigationView.setNestedScrollingEnabled(false);
    }


    /**
     * Routes toolbar actions: the customer item opens the end drawer and search opens the search
     * view; both then still pass to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Let the drawer toggle handle the home button while its indicator is enabled
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled()) {
            drawerToggle.onOptionsItemSelected(item);
            return true;
        } else if (item.getItemId() == R.id.menu_item_customer) {
            binding.drawerLayout.openDrawer(Gravity.END);
        } else if (item.getItemId() == R.id.menu_item_search) {
            binding.searchView.open();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Syncs the toggle's indicator with whether the drawer is open, after any restored state has
     * been applied.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reload the theme's up indicator unless a custom one is set, then resync the toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Starts paging the banners every 5 seconds, cancelling any earlier timer first so repeated
     * populates never leave two timers running.
     */
    private void startBannerRotation(final int size) {
        try {
            // Runs on the Timer's own thread and hands each page change to the UI thread, since
            // the pager may only be touched there.
            class BannerRotationTask extends TimerTask {

                boolean skipFirstTick = true;

                public void run() {
                    try {
                        HomeActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // Trace with size 3: the first tick at page 0 leaves it there, the
                                // next moves to 1, then 2, and from the last page it wraps to 0.
                                // With a single banner every tick just sets page 0 again.
                                if (binding.viewPager.getCurrentItem() == size - 1) {
                                    binding.viewPager.setCurrentItem(0);
                                } else {
                                    // The first tick arrives at once because the delay is 0, so
                                    // skipping it keeps the first banner on screen for a full
                                    // period.
                                    if (skipFirstTick) {
                                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem());
                                        skipFirstTick = false;
                                    } else {
                                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (refreshTimer != null) {
                refreshTimer.cancel();
                // purge drops the cancelled tasks from the old timer's queue.
                refreshTimer.purge();
            }
            refreshTimer = new Timer();
            // Period 2500 * 2 = 5000 ms.
            refreshTimer.scheduleAtFixedRate(new BannerRotationTask(), 0, 2500 * 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the banner timer so no page change is posted after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; zero until the first one.
     */
    private long lastBackPressMillis;

    /**
     * Back closes, in order, the open search view, the start drawer and the end drawer; only when
     * none is open does the double-press-to-exit check apply.
     */
    @Override
    public void onBackPressed() {
        if (binding.searchView.isOpen) {
            binding.searchView.close();
            DeviceHelper.hideKeyboard(this);
            return;
        }

        if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }

        if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END);
            return;
        }

        long time = System.currentTimeMillis();
        // The first press shows a toast and records the time, and a second press within 2000 ms
        // finishes. Example: pressing at 10000 with 0 stored shows the toast; pressing again at
        // 11500 gives a 1500 ms gap, so the activity finishes.
        if (time - lastBackPressMillis > 2000) {
            lastBackPressMillis = time;
            ToastUtils.showToast(this, getResources().getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT);
            return;
        }
        finish();
    }


    /**
     * Brings the drawer after the session again on each resume, since a login may have happened in
     * another screen, then refreshes the recently viewed list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SessionHelper.isLoggedIn(this)) {
            NavDrawerEndData data = new NavDrawerEndData();
            data.setCustomerName(SessionHelper.getCustomerName(this));
            data.setCustomerEmail(SessionHelper.getCustomerEmail(this));
            NavHeaderLoggedInFragment loggedInFragment = (NavHeaderLoggedInFragment) getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedInFragment.class.getSimpleName());
            NavHeaderLoggedOutFragment loggedOutFragment = (NavHeaderLoggedOutFragment) getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName());
            // An existing logged-in header is refreshed with the session's name and email and
            // reloads its images; a logged-out one is removed and replaced with a new logged-in
            // header.
            if (loggedInFragment != null) {
                loggedInFragment.binding.setData(data);
                loggedInFragment.loadProfileImage();
                loggedInFragment.loadBannerImage();
            } else if (loggedOutFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(loggedOutFragment).commit();
                NavHeaderLoggedInFragment newLoggedInFragment = new NavHeaderLoggedInFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.login_layout, newLoggedInFragment, NavHeaderLoggedInFragment.class.getSimpleName()).commit();
            }
            // Rebuilt on every resume while logged in, so the customer menu shows even if the
            // header was swapped just now.
            setupCustomerMenu();
        }

        updateRecentlyViewed();
    }


    /**
     * Swaps the toolbar for the search view and turns off pull-to-refresh while searching.
     */
    public final void showSearchMode() {
        binding.swipeRefresh.setEnabled(false);
        binding.toolbar.setVisibility(View.GONE);
        binding.searchView.setVisibility(View.VISIBLE);
    }

    public final void hideSearchMode() {
        // Waits 250 ms from Lollipop on and 150 ms before it before restoring the toolbar and
        // pull-to-refresh, so the search view can finish closing first.
        long delay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 250 : 150;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.GONE);
                binding.swipeRefresh.setEnabled(true);
            }
        }, delay);
    }


    /**
     * Handles three returning requests, and only with RESULT_OK: 42 fills the search query with
     * the first speech recognition result, 108 with the camera search result extra, and 100
     * restarts the application's home activity as a new task that clears the old one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 42) {
                // Reads the result list that RecognizerIntent returns; its first entry is used as
                // the query.
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                binding.searchView.setQuery(result.get(0));
            } else if (requestCode == 108) {
                binding.searchView.setQuery(data.getStringExtra("cameraSearchResult"));
            } else if (requestCode == 100) {
                Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
                // The two flags together start the activity in a fresh task and clear all
                // activities in the old one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Map setup happens only when seller locations are present.
        if(homePageData!=null && homePageData.getSellerLocationData()!= null && homePageData.getSellerLocationData().size() > 0) {
            // Clears earlier markers, so a repeated call does not add them twice.
            googleMap.clear();
            boundsBuilder = new LatLngBounds.Builder();

            // Each seller gets a marker with the shared marker icon at its lat/lng. Its position
            // is then folded into the running bounds.
            for (int i = 0; i < homePageData.getSellerLocationData().size(); i++) {

                LatLng latLng = new LatLng(homePageData.getSellerLocationData().get(i).getLat(), homePageData.getSellerLocationData().get(i).getLng());
                SellerLocationDatum sellerLocationDatum = homePageData.getSellerLocationData().get(i);
                // The marker bitmap is decoded from the drawable again for each seller.
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.map_marker));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng).icon(icon);
                Marker marker = googleMap.addMarker(markerOptions);
                // The tag carries the seller record on the marker, for whatever reads the marker
                // later, such as the info window adapter.
                marker.setTag(sellerLocationDatum);
                // Extend the bounds by the marker position (the builder widens the longitude range
                // on the side that needs less extension, across the 180th meridian if needed)
                boundsBuilder.include(markerOptions.getPosition());
            }
            // build() fails with "no included points" when nothing was added.
            LatLngBounds latLngBounds = boundsBuilder.build();
            // Zero padding fits the bounds right up to the map's edges.
            CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0);
            googleMap.moveCamera(boundsUpdate);
            ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).touchListener = new WorkaroundMapFragment.TouchListener() {
                @Override
                public void onTouch() {
                    // Once the map is touched, the outer scroll view is asked not to intercept the
                    // gesture, so dragging pans the map instead of scrolling the page.
                    binding.contentScrollView.requestDisallowInterceptTouchEvent(true);
                }
            };

            // Info windows are drawn by the custom adapter with this activity's layout inflater.
            MapInfoWindowAdapter infoWindowAdapter = new MapInfoWindowAdapter(this, getLayoutInflater());
            googleMap.setInfoWindowAdapter(infoWindowAdapter);

            googleMap.setOnInfoWindowClickListener(this);

            // Then animates to a fixed coordinate at zoom 12, moving the camera away from the
            // bounds fit applied just above.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(-23.54867, -46.638248), 12.0F);
            googleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Registered as the info window click listener in onMapReady. The decompiled class declared the
     * interface but carried no body for it, so a tap on an info window does nothing.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Stores the server's cart count and customer profile fields in the "customerPreference"
     * preferences. apply writes them asynchronously, and any exception is only printed.
     */
    private void saveCustomerPreferences() {
        try {
            SharedPreferences.Editor editor = SessionHelper.getPreferenceEditor(this, "customerPreference");
            editor.putInt("cartCount", homePageData.getCartCount());
            editor.putString("customerName", homePageData.getCustomerName());
            editor.putString("customerEmail", homePageData.getCustomerEmail());
            editor.putString("customerProfileImage", homePageData.getCustomerProfileImage());
            editor.putString("profileDominantColor", homePageData.getProfileDominantColor());
            editor.putString("customerBannerImage", homePageData.getCustomerBannerImage());
            editor.putString("bannerDominantColor", homePageData.getBannerDominantColor());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
