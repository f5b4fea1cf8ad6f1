package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Customer menu entry of the drawer. getIconId builds the icon Drawable from the stored id.
 */
public class NavDrawerCustomerItem {

    private final String mTitle;
    private final int mItemType;
    private final int iconId;
    private Context mContext;

    public NavDrawerCustomerItem(Context context, String title, int navItemType, int icon) {
        this.mContext = context;
        mTitle = title;
        mItemType = navItemType;
        iconId = icon;
    }

    /**
     * An entry without an icon, such as a section label.
     */
    public NavDrawerCustomerItem(Context context, String title, int navItemType) {
        this(context, title, navItemType, 0);
    }

    public String getTitle() {
        return mTitle;
    }

    public int getItemType() {
        return mItemType;
    }

    /**
     * Returns null for an entry built without an icon.
     */
    public Drawable getIconId() {
        return iconId == 0 ? null : ContextCompat.getDrawable(mContext, iconId);
    }
}
