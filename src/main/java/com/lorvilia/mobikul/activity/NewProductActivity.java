package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ViewPagerBindingBase;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Handles the product pages</h1>
 */
public class NewProductActivity extends BaseActivity {
    /**
     * actual data binding
     */
    public ViewPagerBindingBase binding;
    /**
     * fromDeepLink is set if the activity was opened from a URL or a notification
     */
    private boolean fromDeepLink = false;
    /**
     * productList contains the list of products to be displayed in the ViewPager
     */
    public ArrayList<ProductShortData> productList;
    /**
     * selectedPosition used to determine the current product to be displayed
     */
    private int selectedPosition = 0;
    /**
     * initial title to be displayed
     */
    private String productName = "";
    /**
     * dominant color of the initial product
     */
    private String dominantColor = "";
    /**
     * Current productId
     */
    private int productId = 0;
    /**
     * itemId may or may not be set in case of edit
     */
    private int itemId = 0;
    /**
     * edit flag passed on to the product fragment
     */
    private boolean editProduct = false;

    /**
     * Builds one ProductFragment per product. Two intent shapes are accepted: a
     * "productPageDataList" list with a start index, or a single product given by id, name and
     * colour. Editing extras are read only in the single-product shape, so list pages always get
     * editProduct false and itemId 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_product);

        if (getIntent().hasExtra("productPageDataList")) {
            productList = getIntent().getParcelableArrayListExtra("productPageDataList");
            // "selectedProductnumber" must be a valid index into the list, since the title is read
            // from that entry straight away.
            selectedPosition = getIntent().getIntExtra("selectedProductnumber", 0);
            productName = productList.get(selectedPosition).getName();
        } else {
            productId = getIntent().getIntExtra("productId", 0);
            productName = getIntent().getStringExtra("productName");
            dominantColor = getIntent().getStringExtra("dominantColor");
            if (getIntent().hasExtra("editProduct")) {
                editProduct = getIntent().getBooleanExtra("editProduct", false);
                itemId = getIntent().getIntExtra("itemId", 0);
            }
        }

        gson = new Gson();

        setToolbarTitle(productName);

        // Either extra marks a deep link, which changes what Back does.
        if (getIntent().hasExtra("isFromUrl") || getIntent().hasExtra("fromNotification")) {
            fromDeepLink = true;
            // Opening from a notification removes its stored id and then refreshes the stored
            // notification count.
            if (getIntent().hasExtra("fromNotification")) {
                String notificationId = getIntent().getStringExtra("notificationId");
                AppDatabaseHelper dbHelper = new AppDatabaseHelper(this);
                dbHelper.removeNotificationId(notificationId);
                dbHelper.close();
                DeviceHelper.updateNotificationCount(this);
            }
        }

        try {
            ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportFragmentManager());
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    adapter.addFragment(ProductFragment.newInstance(productList.get(i).getEntityId(),
                            editProduct, itemId, productList.get(i).getName(), productList.get(i).getDominantColor()));
                }
            } else {
                adapter.addFragment(ProductFragment.newInstance(productId, editProduct, itemId, productName, dominantColor));
            }

            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(selectedPosition);
            // Keeps two pages on each side of the current one alive.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.viewPager.addOnPageChangeListener(pageChangeListener);

            // The first page gets the same delayed caching that every later page change triggers.
            scheduleCurrentPageRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A deep-linked screen has no app screens behind it, so Back starts the home activity in a
        // cleared task instead of finishing.
        if (fromDeepLink) {
            Intent i = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs 500 ms later on the main thread, as every other use of the page's database does. The fragment is
     * found by the "android:switcher:<pager id>:<position>" tag, so the id used must be the
     * pager's id; a page not yet attached is skipped.
     */
    private void scheduleCurrentPageRefresh() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProductFragment currentFragment = (ProductFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_product_view_pager + ":" + binding.viewPager.getCurrentItem());
                    if (currentFragment != null) {
                        currentFragment.cacheProductPage();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Each page change retitles the toolbar and schedules caching of the newly shown page.
            setToolbarTitle(productList.get(position).getName());
            scheduleCurrentPageRefresh();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Holds fragments in insertion order; getItem(position) returns the fragment at that index and
     * getCount() the count, so pages map one-to-one to addFragment calls.
     */
    protected final class ProductPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        ProductPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        final void addFragment(Fragment fragment) {
            this.fragments.add(fragment);
        }
    }

    /**
     * Expects the current page's fragment to be attached under the same pager tag used by the
     * timer task.
     */
    public final void refreshCurrentFragment() {
        ProductFragment currentFragment = (ProductFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_product_view_pager + ":" + binding.viewPager.getCurrentItem());
        currentFragment.binding.reviewRecycler.getAdapter().notifyDataSetChanged();
    }
}
