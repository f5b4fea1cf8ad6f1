package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Small view helpers used by the form validation of the seller screens.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Shakes the view sideways to point the user at a field that failed validation.
     *
     * @param context The context of the screen showing the view
     * @param view    The view to shake
     */
    public static void showShakeError(Context context, View view) {
        // About 10 dp to each side, repeated 5 times within half a second.
        float offset = DeviceHelper.toPixels(10, context);
        TranslateAnimation shake = new TranslateAnimation(0, offset, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
    }

    /**
     * Shows the error message on the text of the spinner's selected item, as TextView errors do.
     *
     * @param spinner The spinner that has no valid selection
     * @param error   The message to show
     */
    public static void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError(error);
            selectedTextView.requestFocus();
        }
    }
}
