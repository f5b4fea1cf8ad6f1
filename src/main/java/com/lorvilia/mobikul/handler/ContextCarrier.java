/*
 * Wraps one Context reference that is set by the constructor and can be reassigned later.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextCarrier {

    public Context context;

    public ContextCarrier(Context context) {
        this.context = context;
    }
}
