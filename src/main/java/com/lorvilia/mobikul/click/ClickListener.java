package com.lorvilia.mobikul.click;

import android.view.View;

/**
 * <h1>Custom listener for Click events</h1>
 * A custom listener class that passes the click on an item, together with its position, to a callback
 *
 */
public final class ClickListener implements View.OnClickListener {

    final ClickCallback callback;
    /**
     * Fixed at construction. If the item moves, create a new listener, or the callback will
     * receive the old index.
     */
    final int position;

    /**
     * Constructor for ClickListener
     *
     * @param callback A callback interface object that receives the click
     * @param position position of the clicked item
     */
    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback must be non-null. It receives the stored position, not one looked up at
        // click time.
        callback.onItemClick(position, v);
    }

    /**
     * <h1>Callback</h1>
     * A callback interface to allow other classes to
     * implement the click event listeners for an item
     *
     */
    public interface ClickCallback {

        /**
         * The function declaration to implement the click event functions
         *
         * @param position position of the clicked item
         * @param v view of the clicked item
         */
        void onItemClick(int position, View v);
    }
}
