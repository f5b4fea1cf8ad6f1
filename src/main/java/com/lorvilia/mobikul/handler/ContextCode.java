/*
 * Pairs a final Context with an int code; only the code can change after construction.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextCode {

    public final Context context;
    public int code;

    public ContextCode(Context context, int code) {
        this.context = context;
        this.code = code;
    }
}
