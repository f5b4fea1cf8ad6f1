/*
 * Offers the showProgressDialog name and passes its context unchanged to AlertHelper; the private
 * constructor keeps the class from being instantiated.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * <h1>DialogHelper class</h1>
 * Same as {@link AlertHelper#showProgress(Context)}.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void showProgressDialog(Context context) {
        AlertHelper.showProgress(context);
    }
}
