package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.maps.SupportMapFragment;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;

/**
 * This class shows a google map fragment over the content of the {@link SellerProfileActivity} screen
 * from the {@link #showMapFragment()} method.
 */

public final class MapFragmentLauncher {

    /**
     * This must be a SellerProfileActivity. showMapFragment casts it for the fragment manager and
     * for the map callback.
     */
    public Context context;
    public int containerId;

    public MapFragmentLauncher(Context context, int containerId) {
        this.context = context;
        this.containerId = containerId;
    }

    /**
     * This method adds the map fragment to the back stack and requests the map for the activity
     */
    public final void showMapFragment() {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();

        FragmentTransaction fragmentTransaction = ((SellerProfileActivity) context).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.add(android.R.id.content, mapFragment, SupportMapFragment.class.getSimpleName());
        // Thanks to the back stack entry, Back removes the map and shows the profile screen again.
        fragmentTransaction.addToBackStack(SupportMapFragment.class.getSimpleName() + "backstack");
        fragmentTransaction.commit();

        // The map is delivered to the activity's callback later, possibly after this method has
        // returned.
        mapFragment.getMapAsync((SellerProfileActivity) context);
    }

}
