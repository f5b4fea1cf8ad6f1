package com.lorvilia.mobikul.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The type Extended view pager.
 */
public class ExtendedViewPager extends ViewPager {

    /**
     * Instantiates a new Extended view pager.
     *
     * @param context the context
     */
    public ExtendedViewPager(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Extended view pager.
     *
     * @param context the context
     * @param attrs   the attributes set
     */
    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets horizontally scrollable children decide whether they can scroll before the pager does.
     */
    @Override
    public final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // HorizontalScrollable views bypass checkV and the coordinates. dx is negated because a
        // positive drag means checking whether the content can scroll left (direction -1).
        if (v instanceof HorizontalScrollable) {
            return ((HorizontalScrollable) v).canScrollHorizontally(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
