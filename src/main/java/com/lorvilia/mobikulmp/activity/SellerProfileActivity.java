/*
 * Shows a seller's public profile. It reads the seller id and title from the intent, requests the
 * profile, and then fills the binding, a recent-products list, a review list and a map with a
 * marker at the shop's geocoded location. The map fragment is added only after the profile
 * arrives, so onMapReady can read profileResponse. The title follows the fragment back stack:
 * entries named after a fragment class plus "backstack" set their own titles, and an empty stack
 * restores the shop title.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.adapter.ProductGridAdapter;
import com.lorvilia.mobikulmp.adapter.SellerFeedbackAdapter;
import com.lorvilia.mobikulmp.binding.HomeLoadingBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.form.ContactSellerFragment;
import com.lorvilia.mobikulmp.form.SellerMakeReviewFragment;
import com.lorvilia.mobikulmp.form.SellerReviewFragment;
import com.lorvilia.mobikulmp.helper.GeocodeHelper;
import com.lorvilia.mobikulmp.model.SellerProfile;
import com.lorvilia.mobikulmp.seller.MapFragmentLauncher;
import com.youclub.app.R;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerProfileActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, OnMapReadyCallback {
    private HomeLoadingBinding binding;
    private SellerProfile profileResponse;
    private int sellerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_profile);
        // Defaults to 0 when the intent carries no seller id.
        sellerId = getIntent().getIntExtra("sellerId", 0);
        setTitle(getIntent().getStringExtra("sellerTitle"));
        enableHomeUp();
        ApiClient.getClient().create(MpApiInterface.class)
                .getSellerProfileData(SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), sellerId, DeviceHelper.getScreenWidth())
                .enqueue(profileCallback);

        // Registered so that pushing or popping the review and contact fragments updates the
        // title.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    private Callback<SellerProfile> profileCallback = new Callback<SellerProfile>() {
        @Override
        public void onResponse(Call<SellerProfile> call, final Response<SellerProfile> response) {
            // Only a non-null body flagged as success fills the screen; anything else leaves it
            // unfilled.
            if (response.body() != null && response.body().isSuccess()) {
                profileResponse = response.body();
                binding.setCustomer(profileResponse);
                binding.setHomeViewModel(new MapFragmentLauncher(SellerProfileActivity.this, sellerId));
                setTitle(profileResponse.shopTitle);
                binding.categoryList.setAdapter(new ProductGridAdapter(SellerProfileActivity.this, profileResponse.recentProductList));
                // In a right-to-left locale, the product list's layout is reversed.
                if (isRtlLocale(Locale.getDefault())) {
                    ((LinearLayoutManager) binding.categoryList.getLayoutManager()).setReverseLayout(true);
                }
                // Any exception while adding the map is printed, and the review list below is
                // still set up.
                try {
                    SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.map, mapFragment);
                    transaction.commit();
                    mapFragment.getMapAsync(SellerProfileActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.recentList.setLayoutManager(new LinearLayoutManager(SellerProfileActivity.this));
                binding.recentList.setAdapter(new SellerFeedbackAdapter(SellerProfileActivity.this, profileResponse.reviewList));
            }
        }

        @Override
        public void onFailure(Call<SellerProfile> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerProfileActivity.this);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every bound expression each time the screen returns to the foreground.
        binding.notifyChange();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The location is trimmed before geocoding. A null result leaves the map without a marker;
        // otherwise the camera centres on the location at zoom 10.
        if (profileResponse.location != null) {
            LatLng latLng = GeocodeHelper.geocodeAddress(this, profileResponse.location.trim());
            if (latLng != null) {
                googleMap.addMarker(new MarkerOptions().position(latLng));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setTitle(profileResponse.shopTitle);
            return;
        }
        // Only the top entry's name decides the title, for example "SellerReviewFragmentbackstack"
        // gives the seller reviews title. Unknown names keep the current title.
        String backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        if (backEntry.equals(SellerMakeReviewFragment.class.getSimpleName() + "backstack")) {
            setTitle(getString(R.string.write_your_review));
        } else if (backEntry.equals(SellerReviewFragment.class.getSimpleName() + "backstack")) {
            setTitle(getString(R.string.seller_reviews));
        } else {
            if (backEntry.equals(ContactSellerFragment.class.getSimpleName() + "backstack")) {
                setTitle(getString(R.string.contact));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public static boolean isRtlLocale(Locale locale) {
        // Judges direction from the first character of the locale's display name. An Arabic-script
        // name gives an Arabic right-to-left directionality, so the method returns true.
        int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC);
    }
}
