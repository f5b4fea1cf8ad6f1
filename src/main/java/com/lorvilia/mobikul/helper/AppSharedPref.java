package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * <h1>AppSharedPref class</h1>
 * Session values under the names some screens use; see {@link SessionHelper}.
 */
public final class AppSharedPref {

    private AppSharedPref() {
    }

    public static int getStoreId(Context context) {
        return SessionHelper.getStoreId(context);
    }

    public static String getCustomerToken(Context context) {
        return SessionHelper.getCustomerToken(context);
    }
}
