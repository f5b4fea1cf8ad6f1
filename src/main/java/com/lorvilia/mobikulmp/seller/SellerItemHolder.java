/*
 * Bundles a context, an item index and a title, all set in the constructor and kept as public
 * mutable fields.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

public final class SellerItemHolder {
    public Context context;
    public int itemIndex;
    public String itemTitle;

    public SellerItemHolder(Context context, int i, String s) {
        this.context = context;
        this.itemIndex = i;
        this.itemTitle = s;
    }
}
