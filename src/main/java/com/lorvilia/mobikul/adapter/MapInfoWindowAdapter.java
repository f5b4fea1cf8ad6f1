package com.lorvilia.mobikul.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.SellerLocationDatum;

import java.util.HashMap;

/**
 * MapInfoWindowAdapter class is responsible for window info content
 */

public final class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    /**
     * One inflated view is reused for every marker's info window.
     */
    private View view = null;
    private LayoutInflater inflater = null;
    private HashMap<String, Uri> uriCache = null;
    private Marker selectedMarker = null;

    public MapInfoWindowAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    @SuppressLint("InflateParams")
    @Override
    public View a(Marker marker) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_map_info_window, null);
        }
        // Content is rebuilt only when the marker differs from the last one, as compared by a().
        // Showing the same marker again returns the view unchanged.
        if (selectedMarker == null || !selectedMarker.a().equals(marker.a())) {
            selectedMarker = marker;
            // The marker's tag must be a SellerLocationDatum. Any other type throws
            // ClassCastException, and a null tag fails on the next line.
            SellerLocationDatum markerData = (SellerLocationDatum) marker.getTag();
            ((TextView) view.findViewById(R.id.tv_address)).setText(markerData.getAddress());

            String imagePath = markerData.getImgUrl();
            ImageView infoWindowImage = view.findViewById(R.id.image_view);
            // A null image URL hides the image. Any other value is trimmed and loaded into the
            // image view, with a placeholder until it arrives.
            if (imagePath == null) {
                infoWindowImage.setVisibility(View.GONE);
            } else {
                infoWindowImage.setVisibility(View.VISIBLE);
                imagePath = imagePath.trim();
                RequestBuilder<Bitmap> builder = Glide.with(context)
                        .asBitmap().load(imagePath);
                RequestOptions requestOptions = new RequestOptions();
                DownsampleStrategy downsampleStrategy = DownsampleStrategy.b;
                com.bumptech.glide.load.resource.bitmap.h transformation = new com.bumptech.glide.load.resource.bitmap.h();
                for (; requestOptions.v; requestOptions = requestOptions.b()) {}
                requestOptions.downsample(downsampleStrategy);
                RequestBuilder requestManager = builder.apply(requestOptions.a(transformation).a(context.getResources().getDrawable(R.drawable.placeholder)).d());
                // The listener keeps the marker so it can act on it once the load has ended.
                requestManager.listener(new MarkerImageRequestListener(marker));
                requestManager.into(infoWindowImage);
            }
        }
        return view;
    }

    /**
     * Image request listener that acts on the marker's info window shortly after the request ends
     */
    static final class MarkerImageRequestListener implements RequestListener<Bitmap> {

        Marker marker;

        MarkerImageRequestListener(Marker markerArgument) {
            this.marker = markerArgument;
        }

        @Override
        public final boolean b() {
            if (marker != null && marker.b()) {
                // Runs 100 ms later on the looper of the calling thread and checks b() again then,
                // because the marker may have changed in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(marker.b()){
                            try {
                                marker.a.b();
                            } catch (RemoteException e) {
                                // Rethrown unchecked because Runnable.run cannot throw a checked
                                // exception.
                                throw new RuntimeRemoteException(e);
                            }
                        }
                    }
                }, 100);

            }
            // Both callbacks return false, which leaves Glide to deliver the result to the target
            // as usual.
            return false;
        }

        @Override
        public final boolean a() {
            return false;
        }
    }
}
