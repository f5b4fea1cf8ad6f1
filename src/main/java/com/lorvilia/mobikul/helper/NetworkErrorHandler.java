package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.fragment2.EmptyFragment;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

/**
 * <h1>NetworkErrorHandler class</h1>
 * A generic network error handling functionality. Display appropriate error messages based on the error
 * received from a network call.
 */
public final class NetworkErrorHandler {

    /**
     * method to handle various types of network error by displaying snack bar with appropriate message.
     *
     * @param throwable error.
     * @param activity  activity reference.
     */
    public static void handleError(Throwable throwable, Activity activity) {
        // A null activity has nowhere to show a message, so the error is dropped without
        // dismissing anything.
        if (activity == null) {
            return;
        }
        AlertHelper.dismissAlert(activity);
        throwable.printStackTrace();
        // Timeout is tested before IOException because SocketTimeoutException is itself an
        // IOException; swapping the branches would send timeouts into the connectivity handling.
        if (throwable instanceof SocketTimeoutException) {
            SnackbarUtils.showSnackbar(activity, activity.getString(R2.Strings.error_request_timeout)).show();
        } else if (throwable instanceof IOException) {
            // An I/O failure while a network is still active is shown as a timeout; only a missing
            // network gets the no-network handling below.
            if (isNetworkAvailable(activity)) {
                SnackbarUtils.showSnackbar(activity, activity.getString(R2.Strings.error_request_timeout)).show();
            } else if (activity instanceof HomeActivity) {
                // HomeActivity gets a snackbar, SplashScreenActivity gets nothing, and every other
                // activity is cast to BaseActivity, so it must extend it or the cast throws
                // ClassCastException.
                SnackbarUtils.showSnackbar(activity, activity.getString(R2.Strings.error_no_network)).show();
            } else if (!(activity instanceof SplashScreenActivity)) {
                ((BaseActivity) activity)
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(
                                android.R.id.content,
                                EmptyFragment.newInstanceHidingContinueButton(
                                        R2.Drawable2.ic_no_internet,
                                        activity.getString(R2.Strings.no_internet),
                                        ""),
                                EmptyFragment.class
                                        .getSimpleName())
                        .commit();
            }
        } else {
            // Any throwable that is not an IOException gets the generic failure message.
            SnackbarUtils.showSnackbar(activity, activity.getString(R2.Strings.error_request_failed)).show();
        }
    }

    /**
     * checks for the network availability.
     *
     * @param context for accessing system service.
     * @return true if network available else false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context reports the network as available, so callers go on as if online.
        if (context != null) {
            ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // unavailable.
            return connectivityManager.getActiveNetworkInfo() != null && (connectivityManager.getActiveNetworkInfo().isConnected());
        }
        return true;
    }

    /**
     * Tells whether responses and viewed products are kept on the device for offline use. The
     * setting is "offlineModeEnabled" in "configurationPreference"; it is on unless turned off.
     *
     * @param context for reading the setting.
     * @return true if offline mode is enabled.
     */
    public static boolean isOfflineModeEnabled(Context context) {
        return context.getSharedPreferences(SessionHelper.CONFIGURATION_PREFERENCE, Context.MODE_PRIVATE)
                .getBoolean("offlineModeEnabled", true);
    }

    /**
     * checks response validity.
     * if not valid display snack bar with appropriate message.
     *
     * @param activity activity reference.
     * @param response response to check.
     * @param <T>      type of the response body.
     * @return true if response valid else false.
     */
    public static <T> boolean isResponseValid(Activity activity, Response<T> response) {
        // A null or finishing activity returns false without showing anything.
        if (activity != null && !activity.isFinishing()) {
            // Retrofit leaves the body null for an unsuccessful HTTP status, so error statuses
            // also reach the else branch and show the timeout message.
            if (response != null && response.body() != null) {
                return true;
            } else {
                AlertHelper.dismissAlert(activity);
                SnackbarUtils.showSnackbar(activity, activity.getString(R2.Strings.error_request_timeout)).show();
            }
        }
        return false;
    }
}
