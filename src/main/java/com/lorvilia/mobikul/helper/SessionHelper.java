package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;

/**
 * <h1>SessionHelper class</h1>
 * Reads and writes the values the app keeps between launches. Three SharedPreferences files
 * are used: "customerPreference" (the signed-in customer and the cart), "fingerprintPreference"
 * (the credentials saved for fingerprint sign-in) and "configurationPreference" (store, language,
 * currency and display settings).
 * Several values are asked for under more than one name; each such name is a one-line alias of
 * the main member.
 */
public class SessionHelper {

    public static final String CUSTOMER_PREFERENCE = "customerPreference";
    public static final String FINGERPRINT_PREFERENCE = "fingerprintPreference";
    public static final String CONFIGURATION_PREFERENCE = "configurationPreference";

    protected SessionHelper() {
    }

    private static SharedPreferences customer(Context context) {
        return context.getSharedPreferences(CUSTOMER_PREFERENCE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences fingerprint(Context context) {
        return context.getSharedPreferences(FINGERPRINT_PREFERENCE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences configuration(Context context) {
        return context.getSharedPreferences(CONFIGURATION_PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * Returns an editor of the named preference file; the caller applies it.
     */
    public static SharedPreferences.Editor getEditor(Context context, String preferenceName) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context, String preferenceName) {
        return getEditor(context, preferenceName);
    }

    public static SharedPreferences.Editor getPreferenceEditor(Context context, String preferenceName) {
        return getEditor(context, preferenceName);
    }

    public static SharedPreferences.Editor getSharedPreferenceEditor(Context context, String preferenceName) {
        return getEditor(context, preferenceName);
    }

    public static SharedPreferences.Editor getSharedPreferencesEditor(Context context, String preferenceName) {
        return getEditor(context, preferenceName);
    }

    /* ---------------- customer ---------------- */

    public static boolean isLoggedIn(Context context) {
        return customer(context).getBoolean("isLoggedIn", false);
    }

    /**
     * The customer id; 0 for a guest.
     */
    public static int getCustomerId(Context context) {
        return customer(context).getInt("customerId", 0);
    }

    /**
     * The token the store gave at sign-in; empty for a guest.
     */
    public static String getCustomerToken(Context context) {
        return customer(context).getString("customerToken", "");
    }

    public static String getToken(Context context) {
        return getCustomerToken(context);
    }

    public static String getAccessToken(Context context) {
        return getCustomerToken(context);
    }

    public static String getAuthKey(Context context) {
        return getCustomerToken(context);
    }

    public static String getAuthToken(Context context) {
        return getCustomerToken(context);
    }

    public static String getSession(Context context) {
        return getCustomerToken(context);
    }

    public static String getSessionId(Context context) {
        return getCustomerToken(context);
    }

    public static String getCustomerName(Context context) {
        return customer(context).getString("customerName", "");
    }

    public static String getCustomerEmail(Context context) {
        return customer(context).getString("customerEmail", "");
    }

    public static void setCustomerEmail(Context context, String email) {
        customer(context).edit().putString("customerEmail", email).apply();
    }

    public static int getCustomerGroupId(Context context) {
        return customer(context).getInt("customerGroupId", 0);
    }

    public static String getCustomerProfileImage(Context context, String defaultValue) {
        return customer(context).getString("customerProfileImage", defaultValue);
    }

    public static String getCustomerProfileImageColor(Context context, String defaultValue) {
        return customer(context).getString("profileDominantColor", defaultValue);
    }

    public static String getCustomerBannerImage(Context context, String defaultValue) {
        return customer(context).getString("customerBannerImage", defaultValue);
    }

    public static String getCustomerBannerImageColor(Context context, String defaultValue) {
        return customer(context).getString("bannerDominantColor", defaultValue);
    }

    public static int getCartCount(Context context) {
        return customer(context).getInt("cartCount", 0);
    }

    /**
     * The guest cart id; 0 when there is none.
     */
    public static int getQuoteId(Context context) {
        return customer(context).getInt("quoteId", 0);
    }

    public static void setQuoteId(Context context, int quoteId) {
        customer(context).edit().putInt("quoteId", quoteId).apply();
    }

    /* ---------------- fingerprint sign-in ---------------- */

    public static String getFingerprintUsername(Context context) {
        return fingerprint(context).getString("fingerUsername", "");
    }

    public static String getSavedEmail(Context context) {
        return getFingerprintUsername(context);
    }

    public static String getFingerprintPassword(Context context) {
        return fingerprint(context).getString("fingerPassword", "");
    }

    public static String getSavedPassword(Context context) {
        return getFingerprintPassword(context);
    }

    /* ---------------- configuration ---------------- */

    /**
     * The chosen store view; 1 (the store's first view) until one is chosen.
     */
    public static int getStoreId(Context context) {
        return configuration(context).getInt("storeId", 1);
    }

    public static void setStoreId(Context context, int storeId) {
        configuration(context).edit().putInt("storeId", storeId).apply();
    }

    public static String getStoreCode(Context context) {
        return configuration(context).getString("storeCode", "");
    }

    public static void setStoreCode(Context context, String storeCode) {
        configuration(context).edit().putString("storeCode", storeCode).apply();
    }

    /**
     * The chosen currency; empty until the home page or the user sets one.
     */
    public static String getCurrencyCode(Context context) {
        return configuration(context).getString("currencyCode", "");
    }

    public static String getUserKey(Context context) {
        return getCurrencyCode(context);
    }

    public static void setCurrencyCode(Context context, String currencyCode) {
        configuration(context).edit().putString("currencyCode", currencyCode).apply();
    }

    /**
     * The app language, for example "en" or "ar".
     */
    public static String getLanguageCode(Context context) {
        return configuration(context).getString("languageCode", "en");
    }

    public static String getLanguage(Context context) {
        return getLanguageCode(context);
    }

    public static void setLanguageCode(Context context, String languageCode) {
        configuration(context).edit().putString("languageCode", languageCode).apply();
    }

    /**
     * Stores the product list column count ("viewType": 2 for grid, 1 for list).
     */
    public static void setColumnCount(Context context, int columnCount) {
        configuration(context).edit().putInt("viewType", columnCount).apply();
    }

    public static boolean isMobileLoginEnabled(Context context) {
        return configuration(context).getBoolean("mobileLoginEnabled", false);
    }

    public static boolean isPhoneLoginAllowed(Context context) {
        return isMobileLoginEnabled(context);
    }

    public static void setMobileLoginEnabled(Context context, boolean enabled) {
        configuration(context).edit().putBoolean("mobileLoginEnabled", enabled).apply();
    }

    /**
     * Price pattern in which "%s" stands for the amount, for example "$%s".
     */
    public static String getPricePattern(Context context) {
        return configuration(context).getString("pricePattern", "%s");
    }

    /**
     * Number of decimals shown in prices.
     */
    public static int getPricePrecision(Context context) {
        return configuration(context).getInt("pricePrecision", 2);
    }

    /**
     * Keeps the price pattern and precision of the current currency, as the product page receives them.
     */
    public static void setPriceFormat(Context context, String pattern, int precision) {
        configuration(context).edit().putString("pricePattern", pattern).putInt("pricePrecision", precision).apply();
    }

    public static boolean isReorderEnabled(Context context) {
        return configuration(context).getBoolean("reorderEnabled", true);
    }

    /**
     * Whether the push token was already sent to the store.
     */
    public static boolean isDeviceTokenRegistered(Context context) {
        return configuration(context).getBoolean("deviceTokenRegistered", false);
    }

    /**
     * Keeps the session cookies the store sent (used by the seller chat).
     */
    public static void saveCookies(Context context, List<String> cookies) {
        configuration(context).edit().putStringSet("cookies", new HashSet<>(cookies)).apply();
    }
}
