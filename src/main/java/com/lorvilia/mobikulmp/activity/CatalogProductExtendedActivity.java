/*
 * Extends the catalog product list so it can also show one seller's collection, chosen when the
 * launching intent carries a "sellerId" extra. Without that extra, the behaviour is the parent's
 * unchanged. With it, the request type is switched to 6 and products come from the
 * seller-collection endpoint. Offline, they come instead from a stored response keyed as
 * "sellerCollection" plus the seller id. Successful first-page responses are written back under
 * that same key, so the offline branch of fetchProducts can later read them.
 */
package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Response;

public class CatalogProductExtendedActivity extends CatalogProductActivity {
    /**
     * to initialize view from intent
     */
    @Override
    public final void initFromIntent() {
        // The parent runs first and sets up productData, so the request type and title set below
        // overwrite what it chose.
        super.initFromIntent();
        if (getIntent().hasExtra("sellerId")) {
            productData.setRequestType(6);
            setTitle(getIntent().getExtras().getString("categoryName"));
        }
    }


    /**
     * to fetch products (seller collection products); offline it falls back to the cached response
     */
    @Override
    public final void fetchProducts() {
        // The parent fetch still runs first. When a seller id is present, the request type is
        // forced to 6 again afterwards, since the parent may have reset it.
        super.fetchProducts();
        if (getIntent().hasExtra("sellerId")) {
            productData.setRequestType(6);
            if (NetworkErrorHandler.isNetworkAvailable(this)) {
                Call<CatalogProductData> call = ApiClient.getClient().create(MpApiInterface.class).getSellerCollectionData(
                        SessionHelper.getAccessToken(this),
                        SessionHelper.getCustomerId(this),
                        getIntent().getExtras().getInt("sellerId"),
                        String.valueOf(DeviceHelper.getDeviceId()),
                        currentPage,
                        sortOrder);
                // The activity itself is the Retrofit callback, so the result arrives in
                // onResponse below.
                call.enqueue(this);
            } else {
                // The cache key must match the one used in onResponse, for example
                // "sellerCollection42" for seller id 42. Otherwise a stored page is never found.
                Cursor cursor = offlineCartHelper.getOfflineResponse(
                        "mobikulhttp/catalog/categoryProductList",
                        "sellerCollection" + getIntent().getExtras().getInt("sellerId")
                );
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    // Only the first column of the first row is read, as the JSON of a whole
                    // CatalogProductData.
                    bindProductData(gson.fromJson(cursor.getString(0), CatalogProductData.class));
                } else {
                    SnackbarUtils.showSnackbar(this, getString(R.string.error_no_network)).show();
                }
                // The cursor is closed on both the found and not-found paths. A null cursor skips
                // the close.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {
        // The parent handles binding the response. The code below only decides whether to cache
        // it.
        super.onResponse(call, response);
        if(!NetworkErrorHandler.isResponseValid(this, response))return;
        // Only the first page is cached, so the offline fallback can only ever show page one of a
        // seller's collection.
        if (firstPage && getIntent().hasExtra("sellerId")) {
            String responseData = gson.toJson(response.body());
            if (NetworkErrorHandler.isNetworkAvailable(this)) {
                offlineCartHelper.saveOfflineResponse(
                        "mobikulhttp/catalog/categoryProductList",
                        responseData,
                        "sellerCollection" + getIntent().getExtras().getInt("sellerId")
                );
            }
        }
    }
}
