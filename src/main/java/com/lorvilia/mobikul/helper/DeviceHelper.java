package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.lorvilia.mobikul.R;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * <h1>DeviceHelper class</h1>
 * Screen, keyboard and badge helpers. The members without a Context read the application
 * context handed over by {@link #init(Context)} (done in MobikulApplication.onCreate) or the
 * system resources.
 */
public final class DeviceHelper {

    /**
     * Value of {@link #getDeviceType()} for phones.
     */
    public static final int DEVICE_TYPE_PHONE = 0;

    /**
     * Value of {@link #getDeviceType()} for tablets (smallest width of 600 dp or more).
     */
    public static final int DEVICE_TYPE_TABLET = 1;

    private static final String PASSWORD_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    private static Context appContext;

    /**
     * Position of the last list item that was animated by {@link #setAnimation}.
     */
    private static int lastAnimatedPosition = -1;

    private DeviceHelper() {
    }

    /**
     * Keeps the application context for the members that take none.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * {@link #DEVICE_TYPE_TABLET} on large screens, else {@link #DEVICE_TYPE_PHONE}.
     */
    public static int getDeviceType() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600 ? DEVICE_TYPE_TABLET : DEVICE_TYPE_PHONE;
    }

    /**
     * The store id of the session ({@link SessionHelper#getStoreId}).
     */
    public static int getStoreId() {
        return SessionHelper.getStoreId(appContext);
    }

    /**
     * The id the requests send next to the customer; callers pass it where the store id goes
     * (CustomerDashboardActivity sends it where NavHeaderLoggedInFragment sends getStoreId()).
     */
    public static int getDeviceId() {
        return getStoreId();
    }

    /**
     * Converts density-independent pixels to pixels.
     */
    public static float toPixels(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Hides the soft keyboard of the focused view, if the context is an activity.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isConnectedToInternet(Context context) {
        return NetworkErrorHandler.isNetworkAvailable(context);
    }

    /**
     * Shows count on the badge layer (id ic_badge) of a menu icon; 0 hides the badge.
     */
    public static void updateCartBadge(Context context, LayerDrawable icon, int count) {
        BadgeDrawable badge;
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }
        badge.setCount(String.valueOf(count));
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        updateCartBadge(context, icon, count);
    }

    /**
     * Redraws the activity's menu, so its badges show the stored counts again.
     */
    public static void updateNotificationCount(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    public static void updateNotificationBadge(Activity activity) {
        updateNotificationCount(activity);
    }

    /**
     * Plays the animation on a list item the first time its position is shown.
     */
    public static void setAnimation(View view, int position, int animationId, Context context) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, animationId);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * A random 10 character password (for accounts created from a social sign-in).
     */
    public static String generatePassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append(PASSWORD_CHARACTERS.charAt(random.nextInt(PASSWORD_CHARACTERS.length())));
        }
        return password.toString();
    }

    /**
     * Formats a date picked in a DatePicker (month counted from 0) as dd/MM/yyyy.
     */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
    }
}
