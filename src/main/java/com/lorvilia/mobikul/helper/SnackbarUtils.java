package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R2;

/**
 * <h1>SnackbarUtils class</h1>
 * A generic class for showing snackbar based on activity's reference.
 */
public final class SnackbarUtils {

    /**
     * method for showing customize snack bar.
     *
     * @param activity    activity reference.
     * @param message     snack bar message.
     * @return the snack bar reference.
     */
    public static Snackbar showSnackbar(Activity activity, String message) {
        // This is a color resource id; ContextCompat resolves it to the actual color below.
        int backgroundColor = R2.Color2.snackbar_background;
        // Anchored to android.R.id.content, so the activity must already have its content view
        // set.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), backgroundColor));
        ((TextView) group.findViewById(android.support.design.R.id.snackbar_text)).setTextColor(Color.WHITE);
        // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams; any
        // other type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) group.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        group.setLayoutParams(layoutParams);
        // No click listener is given, so the "Undo" action stays hidden.
        snackbar.setAction("Undo", null);
        snackbar.show();
        return snackbar;
    }
}
