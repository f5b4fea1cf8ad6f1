/*
 * Sets up app-wide services as the process starts: MultiDex in attachBaseContext, then Firebase,
 * vector resources, DeviceHelper, a process-wide cookie manager and a default font in onCreate. It
 * also offers overridable extension points. These are lifecycle and event hooks that do nothing
 * here, getters for activity classes that return HomeActivity, CatalogProductActivity or null, and
 * factories that build the default sign-up and sign-in handlers. Callers of the getters that
 * return null must cope with null unless a subclass overrides them.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragment2.CartCallback;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.handler.SignInHandler;
import com.lorvilia.mobikul.handler.SignUpHandler;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * <h1>MobikulApplication</h1>
 * This class is used to provide an interface to let host application to a replace some
 * class with its own implementation
 */
public class MobikulApplication extends MultiDexApplication {

    /* Handle application start state */
    public void onAppStart(Context context) {
        // do nothing
    }

    /* Handle Application Resume State */
    public void onAppResume(Context context) {
        // do nothing
    }

    /* Handle Application Stop State */
    public void onAppStop(Context context) {
        // do nothing
    }

    public void onUserLogin(Context context) {
        // do nothing
    }

    public void onUserLogout(Context context) {
        // do nothing
    }

    public void onCartUpdated(Context context) {
        // do nothing
    }

    public void onSessionExpired(Context context) {
        // do nothing
    }

    /* Handle Application locale Change */
    public void onLocaleChanged(Context context) {
        // do nothing
    }


    public void onNetworkReady(Context context) {
        // do nothing
    }

    public void onSplashShown(Context context) {
        // do nothing
    }

    public void onHomeShown(Context context) {
        // do nothing
    }

    /* Called before the seller review fragment of getSellerReviewFragment is shown */
    public void prepareSellerReviews() {
        // do nothing
    }

    /**
     * Returns null here, so there is no seller review fragment unless a subclass supplies one;
     * pageType and position are ignored.
     */
    public Fragment getSellerReviewFragment(int pageType, int position) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        DeviceHelper.init(this);

        // With a CookieManager as the process default, java.net HTTP connections store cookies in
        // memory and send them back on later requests, so cookies last only for the lifetime of
        // the process.
        CookieHandler.setDefault(new CookieManager());
        // ViewPump runs every inflated view through the Calligraphy interceptor, which applies the
        // default font from assets unless the view's fontPath attribute names another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/mark_simonson_proxima_nova_alt_bold.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    @Override
    public void attachBaseContext(Context base) {
        // Secondary dex files are loaded before super.attachBaseContext, so the classes in them
        // are available for the rest of startup.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    /**
     * A subclass can return its own activity here; the base class points at HomeActivity.
     */
    public Class getHomeActivityClass() {
        return HomeActivity.class;
    }

    public Class getCatalogProductActivityClass() {
        return CatalogProductActivity.class;
    }

    /**
     * This getter and the ones below return null unless a subclass overrides them.
     */
    public Class getCheckoutActivityClass() {
        return null;
    }

    public Class getLoginActivityClass() {
        return null;
    }

    public Class getSellerReviewFragmentClass() {
        return null;
    }

    public Class getSellerProfileActivity() {
        return null;
    }

    public Class getWishlistActivityClass() {
        return null;
    }

    public Class getSearchActivityClass() {
        return null;
    }

    /**
     * Builds the default sign-up handler from the given fragment and form data; override it to
     * supply a different handler.
     */
    public SignUpHandler createSignupHandler(Context context, int handlerId, SignUpFragment signUpFragment, CreateAccountFormData createAccountFormData) {
        return new SignUpHandler(context, handlerId, signUpFragment, createAccountFormData);
    }

    /**
     * Despite its name, this builds a SignInHandler and passes the cart callback to it.
     */
    public SignInHandler createCartHandler(Context context, CartCallback cartCallback) {
        return new SignInHandler(context, cartCallback);
    }
}
