/*
 * Feeds a view pager with three fixed sales pages, titled from string resources: sales by
 * locations, sales stats and top selling category. Each page is one inflated data-binding layout
 * given its position and an image URL. The first two pages also get a SellerSelectionHolder built
 * over their full string list, while the third shows only the single category string.
 * instantiateItem adds the page's root view to the container and returns that same view as the
 * page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.MediaBaseBinding;
import com.lorvilia.mobikulmp.seller.SellerSelectionHolder;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SalesPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> salesByLocations;
    private final ArrayList<String> salesStats;
    private final String topSellingCategory;
    private final String[] titles;

    public SalesPagerAdapter(Context context, ArrayList<String> salesByLocations, ArrayList<String> salesStats, String topSellingCategory) {
        this.context = context;
        this.salesByLocations = salesByLocations;
        this.salesStats = salesStats;
        this.topSellingCategory = topSellingCategory;
        // The length of this array, three, sets the page count, so a new page needs both a title
        // here and a case in instantiateItem.
        this.titles = new String[]{this.context.getString(R.string.sales_by_locations), this.context.getString(R.string.sales_stats), this.context.getString(R.string.top_selling_category)};
    }

    @Override
    public final int getCount() {
        return this.titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        MediaBaseBinding binding = (MediaBaseBinding) DataBindingUtil.bind(LayoutInflater.from(this.context).inflate(R.layout.item_seller_sales_pager, container, false));
        binding.setPosition(position);
        switch (position) {
            case 0:
                // Only the first entry is used as the image URL, so the list must hold at least
                // one element or get(0) throws.
                binding.setImageUrl(this.salesByLocations.get(0));
                binding.setStats(new SellerSelectionHolder(binding, this.salesByLocations));
                break;
            case 1:
                binding.setImageUrl(this.salesStats.get(0));
                binding.setStats(new SellerSelectionHolder(binding, this.salesStats));
                break;
            case 2:
                binding.setImageUrl(this.topSellingCategory);
                break;
        }
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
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
