package com.lorvilia.mobikulmp.clicks;

import android.view.View;

/**
 * This class is the OnClick Listener implementation, delivers callback for clicks on adapter items
 * <p>
 * This will pass the position of adapter item on {@link PositionClickCallback#onItemClick(int, View)} method
 */

public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    /**
     * The position is fixed when the listener is built, so a click reports that stored index even
     * if the item has since moved in the adapter.
     */
    final int position;

    /**
     * Click listener for adapter items
     *
     * @param callback The callback to given item has been clicked
     * @param idx      The position on an adapter item
     */

    public PositionClickListener(PositionClickCallback callback, int idx) {
        this.callback = callback;
        this.position = idx;
    }

    /**
     * Click listener method implementation, passing the callback to item has been clicked and position
     *
     * @param view View that has been clicked
     */
    @Override
    public final void onClick(View view) {
        callback.onItemClick(position, view);
    }

    /**
     * Inner Adapter callback interface
     */
    public interface PositionClickCallback {
        /**
         * The stored adapter position comes first and the clicked view second.
         */
        void onItemClick(int pos, View view);
    }
}
