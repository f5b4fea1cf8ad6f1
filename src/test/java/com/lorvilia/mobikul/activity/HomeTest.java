package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.JsonPrimitive;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

/**
 * C1 and C2: the start with its language choice, and the home page from the store, refreshed or
 * saved.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StoreServer store;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    @Test
    public void languageIsAskedOnceAndKept() {
        HomeActivity home = AppRunner.startApp(true);
        assertEquals("ar", SessionHelper.getLanguageCode(home));
        assertTrue(home instanceof HomeExtendedActivity);
        // Later starts go straight to the home page.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertFalse(again.binding.continueButton.isShown());
        assertTrue(AppRunner.follow(again) instanceof HomeExtendedActivity);
    }

    @Test
    public void pullToRefreshShowsWhatTheStoreHasNow() throws Exception {
        HomeActivity home = AppRunner.startApp(false);
        assertTrue(AppRunner.texts(home.binding.getRoot()).contains("Gentle Foam Cleanser"));
        store.catalog().product(1).name = new JsonPrimitive("Gentle Foam Cleanser XL");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.swipeRefresh)).onRefresh();
        AppRunner.waitFor(() -> AppRunner.texts(home.binding.getRoot()).contains("Gentle Foam Cleanser XL"));
        assertFalse(home.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void storeDownShowsTheSavedHomePage() {
        AppRunner.startApp(false);
        System.setProperty(ApiClient.STORE_URL_SETTING, "http://127.0.0.1:1/index.php/");
        HomeActivity offline = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), HomeExtendedActivity.class));
        AppRunner.waitFor(() -> offline.homePageData != null);
        assertTrue(AppRunner.texts(offline.binding.getRoot()).contains("Night Repair Cream"));
    }
}
