/*
 * Holds one mutable Context reference for other code to read.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

public final class ContextHolder {
    public Context context;
    public ContextHolder(Context context) {
        this.context = context;
    }
}
