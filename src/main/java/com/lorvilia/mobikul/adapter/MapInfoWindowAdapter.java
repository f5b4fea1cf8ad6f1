package com.lorvilia.mobikul.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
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

    /**
     * No own frame: the default info window frame is used around getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getInfoContents(Marker marker) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_map_info_window, null);
        }
        // Content is rebuilt only when the marker differs from the last one, as compared by getId().
        // Showing the same marker again returns the view unchanged.
        if (selectedMarker == null || !selectedMarker.getId().equals(marker.getId())) {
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
                DownsampleStrategy downsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE;
                CenterCrop transformation = new CenterCrop();
                requestOptions.downsample(downsampleStrategy);
                RequestBuilder requestManager = builder.apply(requestOptions.optionalTransform(transformation).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).dontAnimate());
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
        public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            if (marker != null && marker.isInfoWindowShown()) {
                // Runs 100 ms later on the looper of the calling thread and checks isInfoWindowShown() again then,
                // because the marker may have changed in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(marker.isInfoWindowShown()){
                            // Re-showing the window redraws it with the loaded image.
                            marker.showInfoWindow();
                        }
                    }
                }, 100);

            }
            // Both callbacks return false, which leaves Glide to deliver the result to the target
            // as usual.
            return false;
        }

        @Override
        public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }
    }
}
