/*
 * Redraws every row of the cart list, reached through the subscriber's listener and handler.
 * RemoveItemSubscriber posts it one second after removing an item.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.activity.CartActivity;

final class RemoveItemRefreshRunnable implements Runnable {
    final RemoveItemSubscriber subscriber;

    RemoveItemRefreshRunnable(RemoveItemSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        ((CartActivity) subscriber.listener.handler.context).itemsAdapter.notifyDataSetChanged();
    }
}
