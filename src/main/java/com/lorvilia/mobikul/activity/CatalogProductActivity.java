/*
 * Shows a paged product list whose source is chosen from the launching intent: keyword search, a
 * category, an advanced search query, a notification collection or a named collection.
 * initFromIntent resets paging, picks a numeric request type and stores that source's input, then
 * fetchProducts issues the matching request. Each successful result goes through bindProductData,
 * which replaces the bound model on the first page and appends on later pages. setupRecyclerView
 * installs a scroll listener that requests the next page near the end of the loaded items, guarded
 * by the model's lazyLoading flag. Attribute, filter and sort setters restart from page one, and
 * first-page category results are cached locally and reused when that request fails.
 */
package com.lorvilia.mobikul.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CatalogProductAdapter;
import com.lorvilia.mobikul.adapter.CriteriaDataAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.ProductListBindingBase;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.handler.ContextHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ProductDataConverter;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also implements Retrofit's Callback, so a Call can deliver its result to onResponse or
 * onFailure; the Rx requests in fetchProducts use their own subscribers instead.
 */
public class CatalogProductActivity extends BaseActivity implements Callback<CatalogProductData> {

    public ProductListBindingBase binding;
    /**
     * Bound model for the screen. After the first result arrives this object is swapped for the
     * response, with requestType and showBanner copied over, so the request type must be read from
     * here after each replacement.
     */
    public CatalogProductData productData;
    /**
     * Short-form copies of the loaded products, rebuilt on the first page and extended on each
     * later page alongside the full collection.
     */
    public ArrayList<ProductShortData> productList;
    /**
     * True until the scroll listener asks for a further page. It decides whether a result replaces
     * or extends the list, and whether category results are cached or a cached copy may be used on
     * error.
     */
    public boolean firstPage = true;
    /**
     * Page number sent with the next request. It starts at 1 and bindProductData increments it
     * after each result, so the first result makes the next request ask for page 2.
     */
    public int currentPage = 1;
    public int sortOrder;
    /**
     * Input for request type 4, taken from the notificationId extra.
     */
    private String notificationId;
    /**
     * Input for request type 1, either the searchQueryJSON extra or the search manager query.
     */
    private String searchQuery;
    /**
     * Input for request type 3, parsed from the advanceSearchQueryJSON extra.
     */
    private JSONObject advanceSearchQuery;
    /**
     * Sent with every request. An empty filter array is also one of the conditions for showing the
     * empty-catalog screen.
     */
    public JSONArray filters = new JSONArray();
    public JSONArray attributes = new JSONArray();
    /**
     * Holds the support action bar, which showLoading hides and hideLoading shows again.
     */
    private android.support.v7.app.ActionBar loadingDialog;
    public CatalogProductAdapter productAdapter;
    private CriteriaDataAdapter criteriaAdapter;
    /**
     * Input for request type 5; its value picks which collection request fetchProducts sends.
     */
    private String collectionType;
    /**
     * Set when the screen was opened from a URL or a notification; back then starts the home
     * activity in a fresh task.
     */
    private boolean returnToHome = false;
    public HashMap<String, String> requestParams;
    /**
     * Vertical delta from the latest onScrolled call. A positive value means the list last moved
     * toward its end.
     */
    private int scrollY = 0;
    /**
     * Kept so the previous listener can be removed before setupRecyclerView adds a new one.
     */
    private RecyclerView.OnScrollListener productScrollListener;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_catalog);
        enableHomeUp();
        productData = new CatalogProductData();
        // A total of -1 marks that no result has arrived yet. The first bound response replaces
        // this whole object.
        productData.setTotalCount(-1);
        binding.setProduct(productData);
        binding.setHandler(new ContextHandler(this));
        binding.executePendingBindings();
        // The stored view type defaults to 2, which gives a two-column grid. Any other value gives
        // a single-column list, and the back button image switches to the grid icon.
        int viewType = getSharedPreferences("configurationPreference", MODE_PRIVATE).getInt("viewType", 2);
        if (viewType == 2) {
            binding.productRecyclerView.setLayoutManager(new GridLayoutManager(CatalogProductActivity.this, 2));
        } else {
            binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(CatalogProductActivity.this));
            binding.backButton.setImageResource(R.drawable.ic_vector_grid);
        }
        // Placeholder adapter with no data. setupRecyclerView replaces it once the first page has
        // loaded.
        productAdapter = new CatalogProductAdapter(this, null);
        binding.productRecyclerView.setAdapter(productAdapter);
        binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(CatalogProductActivity.this));
        criteriaAdapter = new CriteriaDataAdapter(this, null);
        binding.categoryRecyclerView.setAdapter(criteriaAdapter);
        gson = new Gson();
        // The action bar must be captured before initFromIntent runs, because the show and hide
        // helpers use it.
        loadingDialog = getSupportActionBar();
        requestParams = new HashMap<>();
        // Must run last, because fetchProducts reads requestParams-independent fields such as
        // gson, the adapters and productData, which are set above.
        initFromIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menu.findItem(R.id.menu_item_customer).setVisible(false);
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        //noinspection ConstantConditions
        DeviceHelper.updateCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_item_search) binding.searchView.open();
        return true;
    }

    /**
     * Makes room for the search view by hiding the action bar, if one exists, and showing the
     * search view.
     */
    public final void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        binding.searchView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showLoading. The keyboard is hidden at once, and the view swap waits 150 ms, or 250
     * ms on API 21 and later, before hiding the search view and restoring the action bar.
     */
    public final void hideLoading() {
        DeviceHelper.hideKeyboard(this);
        long delay = 150;
        if (Build.VERSION.SDK_INT >= 21) {
            delay = 250;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                binding.searchView.setVisibility(View.GONE);
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        }, delay);
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        initFromIntent();
    }

    @SuppressWarnings("ConstantConditions")
    protected void initFromIntent() {
        currentPage = 1;
        firstPage = true;
        productData.setLazyLoading(true);
        // Type 1: a keyword search. searchQueryJSON takes precedence over the search manager query
        // when both are present.
        if ((Intent.ACTION_SEARCH.equals(getIntent().getAction()) || getIntent().hasExtra("searchQueryJSON"))) {
            productData.setRequestType(1);
            if (getIntent().hasExtra("searchQueryJSON")) {
                searchQuery = getIntent().getExtras().getString("searchQueryJSON");
            } else {
                searchQuery = getIntent().getStringExtra(SearchManager.QUERY);
            }
            setTitle(searchQuery);
            // The shared analytics instance is created on first use, then a search event is logged
            // with the query as item_name.
            if (AnalyticsLogger.mFirebaseAnalytics == null) {
                AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            }
            Bundle bundle = new Bundle();
            bundle.putString("item_name", searchQuery);
            AnalyticsLogger.mFirebaseAnalytics.logEvent("search", bundle);
        } else if (getIntent().hasExtra("categoryId")) {
            productData.setRequestType(2);
            if (getIntent().hasExtra("calledFromHomeBanner")) {
                productData.setShowBanner(false);
            } else {
                productData.setShowBanner(true);
            }
            setTitle(getIntent().getExtras().getString("categoryName"));
        } else if (getIntent().hasExtra("notificationId")) {
            notificationId = getIntent().getStringExtra("notificationId");
            productData.setRequestType(4);
            setTitle(getResources().getString(R.string.title_activity_custom_collection));
        } else if (getIntent().hasExtra("collectionType")) {
            collectionType = getIntent().getExtras().getString("collectionType");
            productData.setRequestType(5);
        } else if (getIntent().hasExtra("advanceSearchQueryJSON")) {
            productData.setRequestType(3);
            setTitle(getResources().getString(R.string.title_activity_Advance_search));
            try {
                advanceSearchQuery = new JSONObject(getIntent().getExtras().getString("advanceSearchQueryJSON"));
            } catch (JSONException e) {
                e.printStackTrace();
                advanceSearchQuery = new JSONObject();
            }
        }
        // Both launch sources make back return to the home activity. A notification launch also
        // removes its id from the local database and refreshes the notification badge.
        if (getIntent().hasExtra("isFromUrl") || getIntent().hasExtra("fromNotification")) {
            returnToHome = true;
            if (getIntent().hasExtra("fromNotification")) {
                AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(CatalogProductActivity.this);
                appDatabaseHelper.removeNotificationId(getIntent().getStringExtra("notificationId"));
                appDatabaseHelper.close();
                DeviceHelper.updateNotificationBadge(this);
            }
        }
        // Every call path that changes the query ends here. The result replaces the list because
        // firstPage was reset above.
        fetchProducts();
    }

    @SuppressWarnings("ConstantConditions")
    protected void fetchProducts() {
        switch (productData.getRequestType()) {
            // Notification collection. It is the only branch that sends screen density besides the
            // category branch.
            case 4:
                ApiClient.getClient().create(ApiInterface.class)
                        .getCustomCollectionData(0, 0,
                                notificationId,
                                SessionHelper.getStoreId(this),
                                DeviceHelper.getScreenWidth(),
                                currentPage,
                                SessionHelper.getCustomerToken(this),
                                attributes,
                                filters,
                                getResources().getDisplayMetrics().density,
                                SessionHelper.getCustomerId(this))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                            @Override
                            public void onNext(CatalogProductData catalogProductData) {
                                super.onNext(catalogProductData);
                                bindProductData(catalogProductData);
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                productData.setLazyLoading(false);
                            }
                        });
                break;

            case 5:
                if (collectionType != null) {
                    switch (collectionType) {
                        // The featured and new branches differ only in the endpoint and title.
                        // Both also send the currency code and a trailing constant 1.
                        case "featuredProducts":
                            setTitle(getResources().getString(R.string.title_activity_featured_products));
                            ApiClient.getClient().create(ApiInterface.class)
                                    .getFeaturedProductData(0, 0,
                                            SessionHelper.getStoreId(this),
                                            DeviceHelper.getScreenWidth(),
                                            currentPage,
                                            SessionHelper.getCustomerToken(this),
                                            SessionHelper.getCustomerId(this),
                                            attributes,
                                            filters,
                                            SessionHelper.getCurrencyCode(this),
                                            1)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                                        @Override
                                        public void onNext(CatalogProductData catalogProductData) {
                                            super.onNext(catalogProductData);
                                            bindProductData(catalogProductData);
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            super.onError(error);
                                            productData.setLazyLoading(false);
                                        }
                                    });
                            break;
                        case "newProducts":
                            setTitle(getResources().getString(R.string.title_activity_new_products));
                            ApiClient.getClient().create(ApiInterface.class)
                                    .getNewProductData(0, 0,
                                            SessionHelper.getStoreId(this),
                                            DeviceHelper.getScreenWidth(),
                                            currentPage,
                                            SessionHelper.getCustomerToken(this),
                                            SessionHelper.getCustomerId(this),
                                            attributes,
                                            filters,
                                            SessionHelper.getCurrencyCode(this),
                                            1)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                                        @Override
                                        public void onNext(CatalogProductData catalogProductData) {
                                            super.onNext(catalogProductData);
                                            bindProductData(catalogProductData);
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            super.onError(error);
                                            productData.setLazyLoading(false);
                                        }
                                    });
                            break;
                        // hotDeals, signatureProducts and promotionProducts all send the same
                        // request. The signature and promotion titles come from the activityTitle
                        // extra instead of a string resource.
                        case "hotDeals":
                            setTitle(getResources().getString(R.string.title_activity_hot_deals));
                            ApiRequests.getHotDealsProductData2(
                                    SessionHelper.getStoreId(this),
                                    DeviceHelper.getScreenWidth(),
                                    currentPage,
                                    SessionHelper.getCustomerToken(this),
                                    SessionHelper.getCustomerId(this),
                                    attributes,
                                    filters,
                                    SessionHelper.getCurrencyCode(this))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                                        @Override
                                        public void onNext(CatalogProductData catalogProductData) {
                                            super.onNext(catalogProductData);
                                            bindProductData(catalogProductData);
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            super.onError(error);
                                            productData.setLazyLoading(false);
                                        }
                                    });
                            break;
                        case "signatureProducts":
                            setTitle(getIntent().getStringExtra("activityTitle"));
                            ApiRequests.getHotDealsProductData2(
                                    SessionHelper.getStoreId(this),
                                    DeviceHelper.getScreenWidth(),
                                    currentPage,
                                    SessionHelper.getCustomerToken(this),
                                    SessionHelper.getCustomerId(this),
                                    attributes,
                                    filters,
                                    SessionHelper.getCurrencyCode(this))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                                        @Override
                                        public void onNext(CatalogProductData catalogProductData) {
                                            super.onNext(catalogProductData);
                                            bindProductData(catalogProductData);
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            super.onError(error);
                                            productData.setLazyLoading(false);
                                        }
                                    });
                            break;
                        case "promotionProducts":
                            setTitle(getIntent().getStringExtra("activityTitle"));
                            ApiRequests.getHotDealsProductData2(
                                    SessionHelper.getStoreId(this),
                                    DeviceHelper.getScreenWidth(),
                                    currentPage,
                                    SessionHelper.getCustomerToken(this),
                                    SessionHelper.getCustomerId(this),
                                    attributes,
                                    filters,
                                    SessionHelper.getCurrencyCode(this))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                                        @Override
                                        public void onNext(CatalogProductData catalogProductData) {
                                            super.onNext(catalogProductData);
                                            bindProductData(catalogProductData);
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            super.onError(error);
                                            productData.setLazyLoading(false);
                                        }
                                    });
                            break;
                        // Built locally from recently viewed products, with no network call, and
                        // bound synchronously. Its total equals its size, for example 7 of 7, so
                        // the scroll listener's size-below-total check never asks for more.
                        case "recent":
                            setTitle(getString(R.string.recent_product_title));
                            CatalogProductData recentProductData = new CatalogProductData();
                            recentProductData.setCatalogProductCollection(offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(this)), SessionHelper.getCurrencyCode(this)));
                            recentProductData.setTotalCount(recentProductData.getCatalogProductCollection().size());
                            bindProductData(recentProductData);
                            break;
                    }
                }
                break;

            // Advanced search sends the parsed query object along with the attributes and filters.
            case 3:
                ApiClient.getClient().create(ApiInterface.class)
                        .getAdvanceSearchResult(0, 0,
                                SessionHelper.getStoreId(this),
                                advanceSearchQuery,
                                attributes,
                                filters,
                                DeviceHelper.getScreenWidth(),
                                currentPage,
                                SessionHelper.getCurrencyCode(this),
                                1)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                            @Override
                            public void onNext(CatalogProductData catalogProductData) {
                                super.onNext(catalogProductData);
                                bindProductData(catalogProductData);
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                productData.setLazyLoading(false);
                            }
                        });
                break;

            // Category request. The category id is read from the intent on each page.
            case 2:
                ApiClient.getClient().create(ApiInterface.class)
                        .getCatalogProductData(0, 0,
                                getIntent().getExtras().getInt("categoryId"),
                                SessionHelper.getStoreId(this),
                                DeviceHelper.getScreenWidth(),
                                currentPage,
                                SessionHelper.getCustomerToken(this),
                                attributes,
                                filters,
                                getResources().getDisplayMetrics().density,
                                SessionHelper.getCustomerId(this),
                                SessionHelper.getCurrencyCode(this))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                            @Override
                            public void onNext(CatalogProductData catalogProductData) {
                                super.onNext(catalogProductData);
                                bindProductData(catalogProductData);
                            }

                            // The cached row is read even on later pages, but it is only bound on
                            // the first page. Later-page failures fall through to the default
                            // error handling, so an earlier page is not appended twice.
                            @Override
                            public void onError(Throwable error) {
                                // Fall back to the cached category response when offline
                                Cursor cursor = offlineCartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", String.valueOf(getIntent().getExtras().getInt("categoryId")));
                                if (firstPage && cursor != null && cursor.getCount() != 0) {
                                    cursor.moveToFirst();
                                    // Column 0 holds the JSON saved by bindProductData. Binding it
                                    // advances currentPage like a live result would.
                                    bindProductData(gson.fromJson(cursor.getString(0), CatalogProductData.class));
                                } else {
                                    super.onError(error);
                                }
                                // Closed in both paths, because the cursor is opened before the
                                // firstPage check.
                                if (cursor != null) {
                                    cursor.close();
                                }
                                productData.setLazyLoading(false);
                            }
                        });
                break;

            case 1:
                // Keyword search, sending the stored query string.
                ApiClient.getClient().create(ApiInterface.class)
                        .getCatalogSearchResult(0, 0,
                                SessionHelper.getCustomerToken(this),
                                searchQuery,
                                SessionHelper.getStoreId(this),
                                DeviceHelper.getScreenWidth(),
                                currentPage,
                                attributes,
                                filters,
                                SessionHelper.getCurrencyCode(this),
                                1)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CatalogProductData>(this) {
                            @Override
                            public void onNext(CatalogProductData catalogProductData) {
                                super.onNext(catalogProductData);
                                bindProductData(catalogProductData);
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                productData.setLazyLoading(false);
                            }
                        });
                break;
        }
    }

    /**
     * Applies one page of results. On the first page the model is replaced and the list rebuilt;
     * on later pages the items are appended to the existing collection. Criteria data, when
     * present, replaces the criteria list in both cases.
     */
    public final void bindProductData(CatalogProductData catalogProductData) {
        // Only first-page category results are cached, keyed by category id. Nothing is saved
        // while offline, so a cached copy that was just read is not written back.
        if (firstPage && getIntent().hasExtra("categoryId")) {
            String response = gson.toJson(catalogProductData);
            if (NetworkErrorHandler.isNetworkAvailable(CatalogProductActivity.this)) {
                offlineCartHelper.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", response, String.valueOf(getIntent().getExtras().getInt("categoryId")));
            }
        }
        // Counts delivered pages. After the third result, for example, the next request asks for
        // page 4.
        currentPage++;
        productData.setLazyLoading(false);
        AlertHelper.dismissAlert(CatalogProductActivity.this);
        if (firstPage) {
            // The response does not replace these two values, so the request branch and banner
            // choice survive the swap of the model.
            catalogProductData.setRequestType(productData.getRequestType());
            catalogProductData.setShowBanner(productData.isShowBanner());
            productData = catalogProductData;
            binding.setProduct(productData);
            binding.executePendingBindings();
            // A cart count of 0 in the response falls back to the count kept in the session.
            if (productData.getCartCount() == 0) {
                updateCartCount(SessionHelper.getCartCount(CatalogProductActivity.this));
            } else {
                updateCartCount(productData.getCartCount());
            }
            // The logo image is only made visible here; a null or empty banner leaves it as it is.
            if (productData.getBannerImage() != null && !productData.getBannerImage().isEmpty()) {
                binding.logoImage.setVisibility(View.VISIBLE);
            }
            // The empty screen is shown only when no filters are applied, no products came back
            // and there is no banner. With filters active, the list stays so the filters can still
            // be changed.
            if (filters.length() == 0 && ((productData.getCatalogProductCollection() == null || productData.getCatalogProductCollection().size() == 0) &&
                    (productData.getBannerImage() == null || productData.getBannerImage().isEmpty()))) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                        EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog,
                                getString(R.string.empty_product_catalog),
                                getString(R.string.try_different_category_or_search_keyword_maybe)),
                        EmptyFragment.class.getSimpleName()).commit();
            } else {
                // Removes an empty screen left by an earlier load, since a later first page can
                // now have results.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                // Rebuilt rather than extended, so a new query does not keep products from the
                // previous one.
                productList = new ArrayList<>();
                productList.addAll(ProductDataConverter.convertToShortData(catalogProductData.getCatalogProductCollection()));
                setupRecyclerView();
            }
        } else {
            // The adapter was built with this same collection in setupRecyclerView, and the insert
            // notification relies on that. For example, with 20 items already loaded and 10 added,
            // the size becomes 30, so the range starts at 30 - 10 = 20 and has 10 items.
            productData.getCatalogProductCollection().addAll(catalogProductData.getCatalogProductCollection());
            productAdapter.notifyItemRangeInserted(productData.getCatalogProductCollection().size() - catalogProductData.getCatalogProductCollection().size(), catalogProductData.getCatalogProductCollection().size());
            productList.addAll(ProductDataConverter.convertToShortData(catalogProductData.getCatalogProductCollection()));
        }
        // A null or empty criteria list keeps the previous criteria adapter.
        if (catalogProductData.getCriteriaData() != null && catalogProductData.getCriteriaData().size() > 0) {
            criteriaAdapter = new CriteriaDataAdapter(this, catalogProductData.getCriteriaData());
            binding.categoryRecyclerView.setAdapter(criteriaAdapter);
        }
    }

    /**
     * Binds the loaded collection to a new adapter and installs the paging and filter-bar scroll
     * listener. A null collection leaves the previous adapter and listener in place.
     */
    private void setupRecyclerView() {
        if (productData.getCatalogProductCollection() != null) {
            productAdapter = new CatalogProductAdapter(CatalogProductActivity.this, productData.getCatalogProductCollection());
            binding.productRecyclerView.setAdapter(productAdapter);

            // With four or fewer items the spacer is shown. Above that count, the filter bar also
            // starts hiding on scroll.
            if (productData.getCatalogProductCollection().size() <= 4) {
                binding.spacer.setVisibility(View.VISIBLE);
            } else {
                binding.spacer.setVisibility(View.GONE);
            }

            // Each first-page load comes through here, and stacked listeners would each request
            // the next page. The old one is removed first.
            if (productScrollListener != null) {
                binding.productRecyclerView.removeOnScrollListener(productScrollListener);
            }
            productScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollY = dy;
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int lastVisibleItem;
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    } else {
                        lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    }

                    // The filter bar slides down and fades out when the last movement was toward
                    // the end and there are more than four items. In every other case it slides
                    // back in.
                    if (scrollY > 0 && productData.getCatalogProductCollection().size() > 4) {
                        binding.filterContainer.animate().alpha(0)
                                .translationY(binding.filterContainer.getHeight())
                                .setInterpolator(new AccelerateInterpolator(1.4f));
                    } else {
                        binding.filterContainer.animate().alpha(1)
                                .translationY(0)
                                .setInterpolator(new DecelerateInterpolator(1.4f));
                    }

                    // Fetches only when online, with no load pending, more items on the server,
                    // and the last visible position within six of the loaded end. For example,
                    // with 20 of 50 loaded, position 15 passes because 15 > 14, but position 14
                    // does not.
                    if (NetworkErrorHandler.isNetworkAvailable(CatalogProductActivity.this) && !productData.isLazyLoading()
                            && productData.getCatalogProductCollection().size() < productData.getTotalCount()
                            && lastVisibleItem > productData.getCatalogProductCollection().size() - 6
                            && lastVisibleItem < productData.getTotalCount()) {
                        fetchProducts();
                        // The result is delivered on the main thread after this callback returns.
                        // Setting the flag and clearing firstPage after the call still happens
                        // before bindProductData runs, so the new page is appended.
                        productData.setLazyLoading(true);
                        firstPage = false;
                        // One-based position over the total. For example, position 15 with 50
                        // total shows "16 of 50" in the localized wording.
                        ToastUtils.showToast(CatalogProductActivity.this,
                                (lastVisibleItem + 1) + " " + getString(R.string.of_toast_for_no_of_item) + " " + productData.getTotalCount(),
                                1);
                    }
                }
            };
            binding.productRecyclerView.addOnScrollListener(productScrollListener);
        }
    }

    /**
     * Each setter stores its value and restarts from page one through initFromIntent, so the first
     * page of the new query replaces the list.
     */
    public final void setAttributes(JSONArray array) {
        attributes = array;
        initFromIntent();
    }

    public final void setFilters(JSONArray filters) {
        this.filters = filters;
        initFromIntent();
    }

    public final void setSortOrder(int sort) {
        sortOrder = sort;
        initFromIntent();
    }

    @Override
    public void onBackPressed() {
        if (binding.searchView.isOpen) {
            binding.searchView.close();
            DeviceHelper.hideKeyboard(this);
            // Checks the same empty conditions as bindProductData, except for the banner, and
            // shows the empty screen.
            if (filters.length() == 0 && (
                    (productData.getCatalogProductCollection() == null || productData.getCatalogProductCollection().size() == 0))) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                        EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog,
                                getString(R.string.empty_product_catalog),
                                getString(R.string.try_different_category_or_search_keyword_maybe)),
                        EmptyFragment.class.getSimpleName()).commit();
            }
        } else if (returnToHome) {
            // The new-task and clear-task flags together replace the whole task with the home
            // activity, so back does not return to the launching URL or notification context.
            Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {
        if (NetworkErrorHandler.isResponseValid(this, response)) {
            bindProductData(response.body());
        }
    }

    @Override
    public void onFailure(Call<CatalogProductData> call, Throwable t) {
        productData.setLazyLoading(false);
        NetworkErrorHandler.handleError(t, this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 42) {
                ArrayList<String> resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                binding.searchView.setQuery(resultList.get(0));
            } else if (requestCode == 108) {
                String vuforiaQuery = data.getStringExtra("cameraSearchResult");
                binding.searchView.setQuery(vuforiaQuery);
            }
        }
    }
}
