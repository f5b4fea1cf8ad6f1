package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * <h1>UIUtils class</h1>
 * Shows a short message from any context: a snackbar on an activity, a toast elsewhere (for
 * example from a service, which has no view to anchor a snackbar).
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static void showSnackbar(Context context, String message) {
        if (context instanceof Activity) {
            SnackbarUtils.showSnackbar((Activity) context, message).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
