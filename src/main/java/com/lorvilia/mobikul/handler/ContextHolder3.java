/*
 * Keeps the Android context passed to its constructor in a final public field.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextHolder3 {
    public final Context context;
    public ContextHolder3(Context s){
        this.context = s;
    }
}
