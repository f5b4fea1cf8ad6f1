/*
 * Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps), which is not
 * served here (the served version is AndroidX-based, this app uses the support library). It keeps
 * the API the app calls and does no map rendering.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps its markers in a list and its camera position; nothing is drawn.
 */
public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;
    private LatLng cameraTarget;
    private float cameraZoom;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            // Centre of the rectangle; the zoom that fits it needs the view size, which a map
            // without rendering does not have.
            double lat = (update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2;
            double west = update.bounds.southwest.longitude;
            double east = update.bounds.northeast.longitude;
            if (west > east) {
                east += 360.0D;
            }
            cameraTarget = new LatLng(lat, (west + east) / 2);
        } else {
            cameraTarget = update.target;
            cameraZoom = update.zoom;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    /**
     * Supplies the views of marker info windows.
     */
    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /**
     * Told when a marker's info window is tapped.
     */
    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }
}
