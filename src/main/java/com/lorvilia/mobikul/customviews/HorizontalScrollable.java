package com.lorvilia.mobikul.customviews;

/**
 * A view that scrolls its own content horizontally (for example a zoomed image) and tells
 * {@link ExtendedViewPager} whether it can still scroll, so the pager does not take the drag.
 */
public interface HorizontalScrollable {

    /**
     * @param direction negative to check scrolling left, positive to check scrolling right.
     * @return true if the content can still scroll in that direction.
     */
    boolean canScrollHorizontally(int direction);
}
