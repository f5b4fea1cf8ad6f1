/*
 * Feeds home banner images into a ViewPager. For each position it inflates and binds one page,
 * adds it to the pager's container and returns the page's root view as the page key. Because the
 * key is the view itself, isViewFromObject compares by identity and destroyItem can remove the key
 * directly. Every page gets an EmptyHandlerThree handler, and pages are mirrored horizontally when
 * the session language is "ar".
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.BannerImageBinding;
import com.lorvilia.mobikul.handler.EmptyHandlerThree;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.BannerImage;

import java.util.List;

/**
 * Home banners for a ViewPager. Each page view is inflated when requested and removed again in
 * destroyItem().
 */
public final class BannerPagerAdapter extends PagerAdapter {

    private List<BannerImage> banners;
    private final Context context;

    public BannerPagerAdapter(Context context, List<BannerImage> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added explicitly below, so the page is added to the
        // container exactly once.
        BannerImageBinding bannerImageBinding = (BannerImageBinding) DataBindingUtil.bind(inflater.inflate(R.layout.item_view_pager_home_banner, collection, false));
        bannerImageBinding.setBannerImage(banners.get(position));
        bannerImageBinding.setHandler(new EmptyHandlerThree());
        bannerImageBinding.executePendingBindings();
        // The page must already be in the container when instantiateItem returns, because
        // PagerAdapter leaves adding it to this method.
        collection.addView(bannerImageBinding.getRoot());

        // mirror the banner for the Arabic (right-to-left) locale
        if (SessionHelper.getLanguage(context).equals("ar")) {
            // Rotating 180 degrees about the Y axis flips the container left to right. The
            // language is checked on every instantiation, so a change applies only to pages
            // created afterwards.
            bannerImageBinding.bannerContainer.setRotationY(180.0f);
        }
        // Returning the root view rather than the binding is what lets isViewFromObject and
        // destroyItem work with plain View identity.
        return bannerImageBinding.getRoot();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
