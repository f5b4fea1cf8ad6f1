/*
 * Seller dashboard screen. On creation it marks the user as an approved seller, shows a progress
 * alert and requests dashboard data for the session's customer and store. The response drives
 * three parts of the screen: the bound dashboard fields, an optional top-selling products list,
 * and a tabbed pager of sales statistics. The pager is built from two parallel lists of per-period
 * reports.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.adapter.SalesPagerAdapter;
import com.lorvilia.mobikulmp.adapter.TopSellingProductAdapter;
import com.lorvilia.mobikulmp.binding.DashboardTabsBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.lorvilia.mobikulmp.model2.SellerDashboardData;
import com.lorvilia.mobikulmp.seller.ContextModelPair;
import com.youclub.app.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerDashboardActivity extends BaseActivity {

    private DashboardTabsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard);

        // show back button in the toolbar
        enableHomeUp();

        // consider the user as a seller
        SellerPreferences.setSeller(this, true);
        // Setting the seller flag and clearing the pending flag together makes the home drawer in
        // HomeExtendedActivity show the full seller menu instead of the pending-status entry.
        SellerPreferences.setPendingSeller(this, false);

        loadDashboard();
    }

    /**
     * retrofit2 callback for getting seller dashboard data
     */
    private Callback<SellerDashboardData> dashboardCallback = new Callback<SellerDashboardData>() {
        @Override
        public void onResponse(Call<SellerDashboardData> call, Response<SellerDashboardData> response) {
            // dismissing progressbar
            AlertHelper.dismissAlert(SellerDashboardActivity.this);
            // On an invalid response nothing is bound; only the progress alert has been dismissed.
            if (NetworkErrorHandler.isResponseValid(SellerDashboardActivity.this, response)) {
                binding.setDashboardData(response.body());
                // The products list is attached only when it is non-empty. Nested scrolling is
                // turned off so the list scrolls with the surrounding dashboard rather than on its
                // own.
                if (response.body().topSellingProducts != null && response.body().topSellingProducts.size() > 0) {
                    binding.contentList.setAdapter(new TopSellingProductAdapter(SellerDashboardActivity.this, response.body().topSellingProducts));
                    binding.contentList.setNestedScrollingEnabled(false);
                }
                // Both lists are filled in the same order: yearly, monthly, weekly, daily. Index 0
                // of each therefore belongs to the yearly period and index 3 to the daily one, and
                // the pager adapter receives them side by side.
                ArrayList<String> locationStatList = new ArrayList<>();
                locationStatList.add(response.body().yearlySalesLocationReport);
                locationStatList.add(response.body().monthlySalesLocationReport);
                locationStatList.add(response.body().weeklySalesLocationReport);
                locationStatList.add(response.body().dailySalesLocationReport);
                ArrayList<String> chartStatList = new ArrayList<>();
                chartStatList.add(response.body().yearlySalesStats);
                chartStatList.add(response.body().monthlySalesStats);
                chartStatList.add(response.body().weeklySalesStats);
                chartStatList.add(response.body().dailySalesStats);

                binding.viewPager.setAdapter(new SalesPagerAdapter(SellerDashboardActivity.this, locationStatList, chartStatList, response.body().categoryChart));
                // Keeps up to two pages on each side of the visible page built, instead of
                // recreating them when the user swipes.
                binding.viewPager.setOffscreenPageLimit(2);
                // adding tab layout
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                //adding handler for dashboard buttons
                binding.setDashboardViewModel(new ContextModelPair(SellerDashboardActivity.this, binding.getDashboardData()));
            }
        }

        @Override
        public void onFailure(Call<SellerDashboardData> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerDashboardActivity.this);
        }
    };

    private void loadDashboard() {
        Callback<SellerDashboardData> callback = dashboardCallback;
        AlertHelper.showProgress(this);
        ApiClient.getClient().create(MpApiInterface.class).getsellerdashboardData(SessionHelper.getCustomerId(this), SessionHelper.getStoreId(this), 700, 1).enqueue(callback);
    }

    /**
     * Returns true without calling the base implementation or adding items, so no inherited menu
     * is built for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in onResume so it is reapplied every time the screen comes back to the
        // foreground.
        setToolbarTitle(getString(R.string.activity_title_seller_dashboard));
    }
}
