/*
 * Keeps a Context in a private final field with no accessor, so nothing outside can read it back.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

@SuppressWarnings("unused")
public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
