/*
 * Offers a hideKeyboard name that passes the context unchanged to DeviceHelper, which does nothing
 * unless the context is an Activity.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * <h1>KeyboardHelper class</h1>
 * Same as {@link DeviceHelper#hideKeyboard(Context)}.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void hideKeyboard(Context context) {
        DeviceHelper.hideKeyboard(context);
    }
}
