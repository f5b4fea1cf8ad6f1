package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.graphics.Color;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * <h1>ToastUtils class</h1>
 * A generic class for showing a toast with the accent background and white text.
 */
public final class ToastUtils {

    /**
     * method for showing toast.
     *
     * @param context  context object is required to retrieve resources.
     * @param message  toast body message.
     * @param duration duration of the toast.
     */
    public static void showToast(Context context, String message, int duration) {
        // The context must be a BaseActivity; any other context throws ClassCastException.
        BaseActivity activity = ((BaseActivity) context);
        // Each activity keeps only its latest toast in apiCall, and the previous one is handled
        // before it is replaced.
        if (activity.apiCall != null) {
            activity.apiCall.cancel();
        }
        StyleableToast.Builder toast = new StyleableToast.Builder(context);
        toast.text(message);
        toast.textColor(Color.WHITE);
        toast.backgroundColor(context.getResources().getColor(R2.Color2.colorAccent));
        toast.length(duration);
        activity.apiCall = toast.build();
        activity.apiCall.show();
    }
}
