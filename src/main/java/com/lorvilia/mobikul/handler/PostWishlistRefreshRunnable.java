/*
 * Redraws every row of the cart list. WishlistMoveSubscriber posts this with a delay after moving
 * an item.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.activity.CartActivity;

final class PostWishlistRefreshRunnable implements Runnable {
    final WishlistMoveSubscriber subscriber;

    PostWishlistRefreshRunnable(WishlistMoveSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        ((CartActivity) subscriber.handler.context).itemsAdapter.notifyDataSetChanged();
    }
}
