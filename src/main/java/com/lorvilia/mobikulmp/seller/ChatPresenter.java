package com.lorvilia.mobikulmp.seller;

import android.content.Context;

/**
 * Click handler of one seller row in the admin's seller list (chat_seller_details); the row opens
 * ChatActivity for that seller from this context.
 */
public final class ChatPresenter {

    public final Context context;

    public ChatPresenter(Context context) {
        this.context = context;
    }
}
