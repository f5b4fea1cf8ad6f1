/*
 * Turns a free-text address into a LatLng, first with the platform Geocoder and, if that throws an
 * IOException, by also enqueueing a request to a web geocoding service. Both paths write the
 * static lastLocation: the Geocoder path right away, and the web path later from geocodeCallback.
 * A failed call returns whatever lastLocation holds at that moment, so the result can belong to an
 * earlier address or be null.
 */
package com.lorvilia.mobikulmp.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.MapResponse;
import com.lorvilia.mobikul.model.MapResult;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeocodeHelper {

    /**
     * Most recent location found by either path, shared by all calls; starts as null.
     */
    private static LatLng lastLocation;

    public static LatLng geocodeAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // Up to five matches are requested but only the first is used; a null or empty list
            // returns null and leaves lastLocation unchanged.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            if (address.size() == 0) {
                return null;
            }
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
            lastLocation = p1;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                // fall back to the web geocoding service; the result only arrives asynchronously
                String url = "json?address=".concat(Uri.encode(String.valueOf(strAddress)));
                Call<MapResponse> mapResponseCall = ApiClient.getMapClient().create(ApiInterface.class).getGoogleMapResponse(url);
                mapResponseCall.enqueue(geocodeCallback);
            }
            // The enqueued request cannot have finished yet, so a first-ever failure returns null
            // and later failures return the previous result.
            p1 = lastLocation;
        }
        return p1;
    }

    private static Callback<MapResponse> geocodeCallback = new Callback<MapResponse>() {
        @Override
        public void onResponse(Call<MapResponse> call, Response<MapResponse> response) {
            // The status is compared ignoring case, so "ok" and "OK" both store the first result's
            // coordinates; any other status keeps the old lastLocation.
            if (response.body().getStatus().equalsIgnoreCase("ok")) {
                lastLocation = new LatLng(((MapResult) response.body().getResults().get(0)).getGeometry().getLocation().getLat(), ((MapResult) response.body().getResults().get(0)).getGeometry().getLocation().getLng());
            }
        }

        @Override
        public void onFailure(Call<MapResponse> call, Throwable t) {
            t.printStackTrace();
        }
    };
}
