/*
 * Stores the given Android context in a public final field for later reads.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextHolderAlt {
    public final Context context;
    public ContextHolderAlt(Context s){
        this.context = s;
    }

}
