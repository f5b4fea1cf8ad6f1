/*
 * Shows an order's store and shipping addresses on a MapView. newInstance stores the order id and
 * both addresses as arguments, and onCreateView reads them back and starts the map. onMapReady
 * geocodes both addresses on a background thread, then draws the markers on the UI thread. The
 * lifecycle overrides forward each callback to the MapView, which it needs in order to render and
 * save its state.
 */
package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.MapBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map of an order's delivery: the store (admin) address and the shipping address are looked up
 * with the Geocoder and shown as two markers, with the camera fitted to both.
 */
public class DeliveryBoyTrackingFragment extends Fragment implements OnMapReadyCallback {

    public MapBinding binding;
    public String orderId;
    public String adminAddress;
    public String shippingAddress;

    /**
     * Use this instead of the constructor: onCreateView reads all three values from the arguments,
     * so they survive the fragment being recreated.
     */
    public static DeliveryBoyTrackingFragment newInstance(String orderId, String adminAddress, String shippingAddress) {
        DeliveryBoyTrackingFragment fragment = new DeliveryBoyTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("adminAddress", adminAddress);
        bundle.putString("shippingAddress", shippingAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_delivery_boy, container, false);
        orderId = getArguments().getString("orderId");
        adminAddress = getArguments().getString("adminAddress");
        shippingAddress = getArguments().getString("shippingAddress");
        // The MapView must get onCreate before getMapAsync; savedInstanceState restores the map
        // state written by onSaveInstanceState, and onMapReady runs later once the map is ready.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The Geocoder may go to the network, so the lookups run off the main thread and the
        // markers are added back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LatLng storeLocation = findLocation(adminAddress);
                final LatLng shippingLocation = findLocation(shippingAddress);
                // The fragment may have been detached while geocoding ran; without an activity
                // there is no UI thread to post to, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLocations(googleMap, storeLocation, shippingLocation);
                    }
                });
            }
        }).start();
    }

    private LatLng findLocation(String address) {
        // No context, or a null or empty address, yields null, which showLocations treats as a
        // point to skip.
        if (getContext() == null || address == null || address.isEmpty()) {
            return null;
        }
        try {
            // Asks for at most one match and uses it. An address with no match, or a lookup that
            // fails with IOException, also gives null.
            List<Address> addresses = new Geocoder(getContext(), Locale.getDefault()).getFromLocationName(address, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showLocations(GoogleMap googleMap, LatLng storeLocation, LatLng shippingLocation) {
        // Clearing first removes markers from any earlier call before the new ones are added.
        googleMap.clear();
        List<LatLng> points = new ArrayList<>();
        if (storeLocation != null) {
            googleMap.addMarker(new MarkerOptions().position(storeLocation).title(adminAddress));
            points.add(storeLocation);
        }
        if (shippingLocation != null) {
            googleMap.addMarker(new MarkerOptions().position(shippingLocation).title(shippingAddress));
            points.add(shippingLocation);
        }
        // Zero points leaves the camera as it was. One point centers on it at zoom 12, since
        // bounds around a single point have no size. Two points are fitted with padding of a fifth
        // of the screen width: a screen 1080 pixels wide gives 216 pixels.
        if (points.size() == 1) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 12.0F));
        } else if (points.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                builder.include(point);
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels / 5));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded by hand; onResume starts its rendering,
        // and onPause below stops it before the fragment pauses.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroyed with the view rather than the fragment, because the MapView belongs to the
        // binding that onCreateView recreates.
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // binding is null until onCreateView runs, and state can be saved before that.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }
}
