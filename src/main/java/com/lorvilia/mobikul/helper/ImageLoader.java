package com.lorvilia.mobikul.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.e_2;
import com.bumptech.glide.f.f;
import com.bumptech.glide.h_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.R;

import java.io.File;

public final class ImageLoader {
    /**
     * Loads url into thumbnail with a placeholder chosen in this order: bgColor as a solid color,
     * then placeholderDrawable, then R.drawable.placeholder.
     */
    public static void loadImage(ImageView thumbnail, String url, Drawable placeholderDrawable, String bgColor) {
        // An empty url is treated the same as null.
        if (url != null && url.isEmpty()) {
            url = null;
        }
        // Read once, so both callbacks act on the parent that was present when the load started.
        final ViewParent parent = thumbnail.getParent();
        final e_2 listener = new e_2<Drawable>() {
            @Override
            public final boolean a() {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).b();
                }
                return false;
            }

            @Override
            public final boolean b() {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).b();
                }
                return false;
            }
        };
        // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // parseColor throws IllegalArgumentException out of this method.
        if (bgColor != null && !bgColor.trim().isEmpty()) {
            h_2 requestBuilder = c_2.b(thumbnail.getContext()).a(url);
            requestBuilder.c = listener;
            requestBuilder.a(new f().a(new ColorDrawable(Color.parseColor(bgColor))).d()).a(thumbnail);
        } else if (placeholderDrawable != null) {
            h_2 requestBuilder = c_2.b(thumbnail.getContext()).a(url);
            requestBuilder.c = listener;
            requestBuilder.a(new f().a(placeholderDrawable).d()).a(thumbnail);
        } else {
            h_2 requestBuilder = c_2.b(thumbnail.getContext()).a(url);
            requestBuilder.c = listener;
            requestBuilder.a(new f().a(R.drawable.placeholder).d()).a(thumbnail);
        }
    }

    /**
     * Like loadImage but for a local file, always with the default placeholder. Unlike loadImage,
     * it also calls a() on a ShimmerFrameLayout parent before the load starts.
     */
    public static void loadImageFile(ImageView imageView, File file) {
        final ViewParent parent = imageView.getParent();
        if (parent instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) parent).a();
        }
        h_2 requestBuilder = c_2.b(imageView.getContext()).a(file);
        requestBuilder.c = new e_2<Drawable>() {
            @Override
            public final boolean a() {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).b();
                }
                return false;
            }

            @Override
            public final boolean b() {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).b();
                }
                return false;
            }
        };
        requestBuilder.a(new f().a(R.drawable.placeholder).d()).a(imageView);
    }
}
