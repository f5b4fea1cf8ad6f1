/*
 * Wraps Glide to load an image from a URL or a local file into an ImageView without animation. It
 * chooses a placeholder and, when the view sits inside a ShimmerFrameLayout, stops that shimmer
 * once the load succeeds or fails. For URLs, the placeholder is a solid background color if one is
 * given, otherwise the caller's drawable, otherwise the app's default placeholder.
 */
package com.lorvilia.mobikul.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.R;

import java.io.File;

public final class ImageLoader {
    public static void loadImage(ImageView thumbnail, String url, Drawable placeholderDrawable, String bgColor) {
        // An empty URL is passed to Glide as null, the same as having no URL at all.
        if (url != null && url.isEmpty()) {
            url = null;
        }
        // The parent is read once, before loading, and captured by the listener that runs later.
        final ViewParent parent = thumbnail.getParent();
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).stopShimmer();
                }
                // Returning false lets Glide go on to update the view itself, so the placeholder
                // or the result is still shown; the listener only stops the shimmer.
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).stopShimmer();
                }
                return false;
            }
        };
        // A color string such as "#FF0000" becomes a red placeholder; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, and that exception is not caught
        // here.
        if (bgColor != null && !bgColor.trim().isEmpty()) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(thumbnail.getContext()).load(url);
            requestBuilder.listener(listener);
            // dontAnimate shows the loaded image at once rather than with a transition.
            requestBuilder.apply(new RequestOptions().placeholder(new ColorDrawable(Color.parseColor(bgColor))).dontAnimate()).into(thumbnail);
        } else if (placeholderDrawable != null) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(thumbnail.getContext()).load(url);
            requestBuilder.listener(listener);
            requestBuilder.apply(new RequestOptions().placeholder(placeholderDrawable).dontAnimate()).into(thumbnail);
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(thumbnail.getContext()).load(url);
            requestBuilder.listener(listener);
            requestBuilder.apply(new RequestOptions().placeholder(R.drawable.placeholder).dontAnimate()).into(thumbnail);
        }
    }

    /**
     * Like loadImage but for a local file, always with the default placeholder. Unlike loadImage,
     * it also calls startShimmer() on a ShimmerFrameLayout parent before the load starts.
     */
    public static void loadImageFile(ImageView imageView, File file) {
        final ViewParent parent = imageView.getParent();
        // The shimmer started here runs until one of the listener callbacks below stops it.
        if (parent instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) parent).startShimmer();
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(file);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).stopShimmer();
                }
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).stopShimmer();
                }
                return false;
            }
        });
        requestBuilder.apply(new RequestOptions().placeholder(R.drawable.placeholder).dontAnimate()).into(imageView);
    }
}
