/*
 * Supplies the account dashboard's three tabs to a ViewPager: address book, orders and reviews.
 * The tab titles are resolved from string resources once, in the constructor, and cached in an
 * array. getItem builds a new fragment for a position and getPageTitle reads the cached title at
 * the same index, so the two must keep the same order.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment2.AddressBookFragment;
import com.lorvilia.mobikul.fragment2.OrderListFragment;
import com.lorvilia.mobikul.fragment2.ReviewListFragment;

public final class AccountTabsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * The pager asks getCount for this fixed number, so it must match the length of tabTitles and
     * the cases handled in getItem.
     */
    private final int tabCount = 3;
    private final String[] tabTitles;

    public AccountTabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        tabTitles = new String[]{
                context.getString(R.string.dashboard_tab_my_address),
                context.getString(R.string.dashboard_tab_my_orders),
                context.getString(R.string.dashboard_tab_title_my_reviews)
        };
    }

    @Override
    public final Fragment getItem(int position) {
        // Index order matches tabTitles: 0 is the address book, 1 orders and 2 reviews.
        switch (position) {
            case 0:
                return AddressBookFragment.newInstance();
            case 1:
                return OrderListFragment.newInstance();
            case 2:
                return ReviewListFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public final int getCount() {
        return tabCount;
    }

}
