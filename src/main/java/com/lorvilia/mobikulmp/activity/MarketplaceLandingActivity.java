/*
 * Shows the marketplace landing page and its seller list, either online or from a cached copy.
 * With a network, it requests landing data for the store, screen width and density, renders it,
 * and stores the JSON in the offline table. Without a network, it renders the last stored JSON
 * instead. Both paths end in showLandingPage, so the screen looks the same whichever source
 * supplied it.
 */
package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikulmp.adapter.SellerAdapter;
import com.lorvilia.mobikulmp.binding.ShimmerListBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.landing.LandingPageResponse;
import com.lorvilia.mobikulmp.seller.BecomeSellerHandler2;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketplaceLandingActivity extends BaseActivity {
    private ShimmerListBinding binding;
    private Callback<LandingPageResponse> landingCallback = new Callback<LandingPageResponse>() {
        @Override
        public void onResponse(Call<LandingPageResponse> call, Response<LandingPageResponse> response) {
            if (!NetworkErrorHandler.isResponseValid(MarketplaceLandingActivity.this, response))
                return;
            showLandingPage(response.body());
            // The body is re-serialised with gson so the offline branch in onCreate can parse it
            // back into LandingPageResponse. The key string passed to saveOfflineResponse must
            // match the one passed to getOfflineResponse exactly, or the offline read finds
            // nothing.
            String r = gson.toJson(response.body());
            // save this response to DB for offline access
            offlineCartHelper.saveOfflineResponse("mobikulmphttp/marketplace/landingPageData/", r, null);
        }

        @Override
        public void onFailure(Call<LandingPageResponse> call, Throwable t) {
            NetworkErrorHandler.handleError(t, MarketplaceLandingActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_landing);
        if (NetworkErrorHandler.isNetworkAvailable(this)) {
            // online
            ApiClient.getClient().create(MpApiInterface.class).getLandingPageData(SessionHelper.getStoreId(this)
                    , DeviceHelper.getScreenWidth(), getResources().getDisplayMetrics().density).enqueue(landingCallback);
        } else {
            // try to load last cached response from DB
            Cursor cursor = offlineCartHelper.getOfflineResponse("mobikulmphttp/marketplace/landingPageData/", null);
            // A null cursor or zero rows means nothing was ever saved. In that case the user only
            // gets a no-network snackbar and the layout stays unbound.
            if (cursor != null && cursor.getCount() != 0) {
                // cache found! update view model using cache response
                cursor.moveToFirst();
                // Column 0 of the first row holds the saved JSON string.
                showLandingPage(gson.fromJson(cursor.getString(0), LandingPageResponse.class));
            } else {
                SnackbarUtils.showSnackbar(this, getString(R.string.error_no_network)).show();
            }
        }
    }

    /**
     * Binds the model and the become-seller click handler, then fills the recycler from
     * landingPageData.sellersData. It expects landingPageData to be present in whichever response
     * it receives.
     */
    private void showLandingPage(LandingPageResponse landingPageResponse) {
        // attach data with layout
        binding.setModel(landingPageResponse);

        // attach click handler
        binding.setHandler(new BecomeSellerHandler2(this));

        // populating recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new SellerAdapter(this, landingPageResponse.landingPageData.sellersData));
    }
}
