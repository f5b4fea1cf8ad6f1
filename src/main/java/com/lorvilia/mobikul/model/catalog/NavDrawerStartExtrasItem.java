/*
 * Holds one entry of a navigation drawer list: a title, an integer type code and a drawable
 * resource id. It also keeps the Context it needs to turn that id into a Drawable when asked. The
 * TYPE_ constants are the type codes callers can pass in as navItemType.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class NavDrawerStartExtrasItem {
    public static final int TYPE_COMPARE_PRODUCT = 105;
    public static final int TYPE_CURRENCY = 106;
    public static final int TYPE_CONTACT_US = 110;
    public static final int TYPE_ORDERS_AND_RETURNS = 111;
    public static final int TYPE_SCHEDULE_HERE = 113;
    public static final int TYPE_MARKETPLACE = 200;

    private final String mTitle;
    private final int mItemType;
    private final int iconId;
    private Context mContext;

    public NavDrawerStartExtrasItem(Context context, String title, int navItemType, int icon) {
        this.mContext = context;
        mTitle = title;
        mItemType = navItemType;
        iconId = icon;
    }

    /**
     * Stores 0 as the icon id, and getIconId passes that value to ContextCompat.getDrawable
     * unchanged, so only items built with a real icon resource yield a drawable.
     */
    public NavDrawerStartExtrasItem(Context context, String title, int navItemType) {
        this.mContext = context;
        mTitle = title;
        mItemType = navItemType;
        iconId = 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getItemType() {
        return mItemType;
    }

    /**
     * Despite its name, returns the loaded Drawable rather than the id, resolving iconId through
     * the stored Context on each call, so that Context must still be usable.
     */
    public Drawable getIconId() {
        return ContextCompat.getDrawable(mContext, iconId);
    }
}
