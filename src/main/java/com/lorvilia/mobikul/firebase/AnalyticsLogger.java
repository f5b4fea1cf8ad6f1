package com.lorvilia.mobikul.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * <h1>Analytics Logger for Firebase</h1>
 * Firebase Analytics Logger
 */
public final class AnalyticsLogger {

    /**
     * Shared, lazily created instance. Whichever context reaches a log method first creates it,
     * and contexts passed later are ignored.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Method to log/track item added to wishlist
     *
     * @param context Context of the current class where this function is being called
     * @param itemId  Id of the product
     * @param name    Name of the product
     */
    public static void logAddToWishlist(Context context, int itemId, String name) {
        // The null check is repeated in every method so that any of them can be the first call.
        if (AnalyticsLogger.mFirebaseAnalytics == null) {
            AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        // The id is stored as an int and the name as given, null included.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        AnalyticsLogger.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle);
    }

    /**
     * Method to log/track item added to cart
     *
     * @param context Context of the current class where this function is being called
     * @param itemId  Id of the product
     * @param name    Name of the product
     */
    public static void logAddToCart(Context context, int itemId, String name) {
        if (AnalyticsLogger.mFirebaseAnalytics == null) {
            AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        AnalyticsLogger.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    /**
     * Method to log/track the start of checkout
     *
     * @param context Context of the current class where this function is being called
     */
    public static void logBeginCheckout(Context context) {
        if (AnalyticsLogger.mFirebaseAnalytics == null) {
            AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        // Checkout is logged with no parameters.
        AnalyticsLogger.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, null);
    }
}
