package com.lorvilia.mobikulmp.seller;

import android.content.Context;

/**
 * Wraps a single public Context field set at construction.
 */
public final class ViewContextHolder {

    public Context context;

    public ViewContextHolder(Context context) {
        this.context = context;
    }

}
