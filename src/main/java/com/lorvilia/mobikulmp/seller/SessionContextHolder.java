package com.lorvilia.mobikulmp.seller;

import android.content.Context;

/**
 * Holds one public Context for callers to read and has no other state or behavior.
 */
public final class SessionContextHolder {

    public Context context;

    public SessionContextHolder(Context context) {
        this.context = context;
    }
}
