/*
 * Holds one Context, fixed at construction, with no other state or behaviour.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
