package com.lorvilia.mobikul.click;

import android.view.View;

/**
 * <h1>Custom listener for Long Click events</h1>
 * A custom listener class that passes the long click on an item, together with its position, to a callback
 *
 */
public final class LongClickListener implements View.OnLongClickListener {

    final LongClickCallback listener;
    /**
     * Captured once, like the click listener's position. Rebuild the listener when the item's
     * index changes.
     */
    final int position;

    /**
     * Constructor for LongClickListener
     *
     * @param listener A callback interface object that receives the long click
     * @param position position of the clicked item
     */
    public LongClickListener(LongClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The callback's result goes back to the view. True consumes the long press; false lets
        // the ordinary click also fire on release.
        return listener.onItemLongClick(position, v);
    }

    /**
     * <h1>Callback</h1>
     * A callback interface to allow other classes to
     * implement the long click events of an item
     *
     */
    public interface LongClickCallback {
        /**
         * The function declaration to implement the long click event functions
         *
         * @param position position of the clicked item
         * @param v view of the clicked item
         * @return whether the long click was consumed
         */
        boolean onItemLongClick(int position, View v);
    }
}
