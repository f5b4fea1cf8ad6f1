/*
 * Lists marketplace sellers. onCreate sets up the toolbar and back button, then calls loadSellers.
 * loadSellers asks MpProductApi for sellers using the current searchQuery. The callback binds the
 * banner model, a become-seller launcher and the seller adapter.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikulmp.adapter.SellerListAdapter;
import com.lorvilia.mobikulmp.binding.ShimmerToolbarBinding;
import com.lorvilia.mobikulmp.connection.MpProductApi;
import com.lorvilia.mobikulmp.model.SellerBanner;
import com.lorvilia.mobikulmp.seller.BecomeSellerLauncher;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerListActivity extends BaseActivity {
    public ShimmerToolbarBinding binding;
    /**
     * Sent as the search text on every loadSellers call; it starts out empty.
     */
    public String searchQuery = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_list);

        // set toolbar
        setSupportActionBar(binding.toolbar);

        // enable home button
        enableHomeUp();

        loadSellers();
    }


    /**
     * retrofit callback to handle all seller banner data
     */
    private Callback<SellerBanner> sellerListCallback = new Callback<SellerBanner>() {
        @Override
        public void onResponse(Call<SellerBanner> call, Response<SellerBanner> response) {
            // Invalid responses are left to NetworkErrorHandler and nothing is bound.
            if (!NetworkErrorHandler.isResponseValid(SellerListActivity.this, response)) {
                return;
            }

            AlertHelper.dismissAlert(SellerListActivity.this);

            // A response whose isSuccess is false binds nothing and shows nothing further.
            if (response.body().isSuccess()) {

                // adding model and handler to layout
                binding.setListModel(response.body());
                binding.setListViewModel(new BecomeSellerLauncher(SellerListActivity.this));

                // checking for seller list
                if (response.body().sellersData.size() == 0) {
                    // The adapter is still set with the empty list afterwards, so the recycler
                    // shows no rows and the snackbar explains why.
                    SnackbarUtils.showSnackbar(SellerListActivity.this, getString(R.string.no_seller_found)).show();
                }

                // loading sellers in the recycler view
                binding.recyclerList.setAdapter(new SellerListAdapter(SellerListActivity.this, response.body().sellersData));
            }
        }

        @Override
        public void onFailure(Call<SellerBanner> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerListActivity.this);
        }
    };

    public final void loadSellers() {
        Callback callback = sellerListCallback;
        // The request uses whatever searchQuery holds at the moment of the call.
        MpProductApi.getSellerList(this, searchQuery, callback);
    }
}
