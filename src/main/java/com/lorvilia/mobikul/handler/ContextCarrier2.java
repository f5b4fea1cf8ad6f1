/*
 * Holds a single Context, set once at construction.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextCarrier2 {
    public final Context context;

    public ContextCarrier2(Context context) {
        this.context = context;
    }
}
