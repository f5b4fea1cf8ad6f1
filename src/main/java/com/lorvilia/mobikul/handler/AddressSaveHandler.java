/*
 * Holds the Context that AddressSaveHandler$1 uses for its alerts and to close the screen.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class AddressSaveHandler {

    public final Context context;

    public AddressSaveHandler(Context context) {
        this.context = context;
    }
}
