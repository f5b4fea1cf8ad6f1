package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.BannerImageBinding;
import com.lorvilia.mobikul.handler.BannerImageHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.BannerImage;

import java.util.List;

/**
 * Home banners for a ViewPager. Each page view is inflated when requested and removed again in
 * a().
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
        BannerImageBinding bannerImageBinding = (BannerImageBinding) DataBindingUtil.a(inflater.inflate(R.layout.item_view_pager_home_banner, collection, false));
        bannerImageBinding.setBannerImage(banners.get(position));
        bannerImageBinding.setHandler(new BannerImageHandler());
        bannerImageBinding.a();
        // The adapter must add the page to the container itself. The returned view also serves as
        // the page's key object.
        collection.addView(bannerImageBinding.b);

        // mirror the banner for the Arabic (right-to-left) locale
        if (SessionHelper.getLanguage(context).equals("ar")) {
            bannerImageBinding.bannerContainer.setRotationY(180.0f);
        }
        return bannerImageBinding.b;
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

}
