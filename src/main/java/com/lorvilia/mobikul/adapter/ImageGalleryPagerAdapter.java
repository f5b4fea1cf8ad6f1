/*
 * Gives a ViewPager one bound page per gallery image. instantiateItem inflates a page, binds its
 * position, image, title and a ProductGalleryHandler over the full image list, and adds it to the
 * container. The page's root view is returned as its key; isViewFromObject matches keys by
 * identity, and destroyItem removes that same view.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ImageGalleryBinding;
import com.lorvilia.mobikul.handler.ProductGalleryHandler;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

/**
 * Pager adapter for product gallery images
 */
public final class ImageGalleryPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<ImageGalleryData> images;
    /**
     * The same title is bound on every page.
     */
    private String title;

    /**
     * Constructor
     *
     * @param context {@link Context}
     * @param title   gallery title
     * @param images  {@link ArrayList} of {@link ImageGalleryData}
     */
    public ImageGalleryPagerAdapter(Context context, String title, ArrayList<ImageGalleryData> images) {
        this.context = context;
        this.title = title;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, so the binding root can be added to the container by hand
        // just below.
        ImageGalleryBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_view_pager_product_banner, container, false));
        binding.setGalleryPosition(position);
        binding.setImageGalleryData(images.get(position));
        binding.setGalleryTitle(title);
        // Each page gets its own handler, but every handler holds the whole image list, not only
        // this page's image.
        binding.setGalleryHandler(new ProductGalleryHandler(images));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // The root view doubles as the page key, which is why isViewFromObject compares with ==
        // and destroyItem casts the key back to a View.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
