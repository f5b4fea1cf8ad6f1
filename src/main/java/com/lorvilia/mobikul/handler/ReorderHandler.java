/*
 * Carries the Context and order number that ReorderHandler$1 uses for alert titles and navigation.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ReorderHandler {

    public final Context context;
    public String orderNumber;

    public ReorderHandler(Context context) {
        this.context = context;
    }
}
