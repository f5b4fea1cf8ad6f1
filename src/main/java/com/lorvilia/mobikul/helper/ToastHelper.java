/*
 * Forwards each toast request unchanged to ToastUtils.showToast, so either class name shows the
 * same toast.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * <h1>ToastHelper class</h1>
 * Same as {@link ToastUtils}.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String message, int duration) {
        ToastUtils.showToast(context, message, duration);
    }
}
