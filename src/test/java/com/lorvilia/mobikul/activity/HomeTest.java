/*
 * Covers the app's start and its home page, with a local store server started and stopped around
 * each test. One test makes the first start with its language choice and then a later start that
 * skips it. Another pulls to refresh and expects the data the store changed. A third starts again
 * with the store stopped and expects the saved home page.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonPrimitive;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.StoreServer;

/**
 * The start with its language choice, and the home page from the store, refreshed or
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
        // startApp(true) goes through the language choice; the home activity must then run in the
        // Arabic locale and be the extended home screen.
        assertEquals("ar", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(home instanceof HomeExtendedActivity);
        // Later starts go straight to the home page.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // On a second start the splash screen hides its continue button and moves on by itself.
        assertFalse(again.binding.continueButton.isShown());
        assertTrue(AppRunner.follow(again) instanceof HomeExtendedActivity);
    }

    @Test
    public void pullToRefreshShowsWhatTheStoreHasNow() throws Exception {
        HomeActivity home = AppRunner.startApp(false);
        assertTrue(AppRunner.texts(home.binding.getRoot()).contains("Gentle Foam Cleanser"));
        // The store's data changes while the page still shows the old name, so only a fresh fetch
        // can show the new one.
        store.catalog().product(1).name = new JsonPrimitive("Gentle Foam Cleanser XL");
        // The pull: down from the top of the page, further than the distance that starts a refresh.
        View page = home.binding.swipeRefresh;
        long time = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The finger moves in 20-pixel steps from y 120 to 1080 and lifts at 1100, a pull of 1000
        // pixels from the touch-down at 100.
        for (int y = 120; y < 1100; y += 20) {
            page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1100, 0));
        // Nothing draws frames here: the spinner's settling animation, which ends in the refresh, is
        // drawn frame by frame as the window does.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        // drawChild is protected in ViewGroup, hence the reflective call.
        drawChild.setAccessible(true);
        View spinner = home.binding.swipeRefresh.getChildAt(1);  // the page is child 0
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Frame times step by 16 ms from 0 until the spinner's animation clears, at most 63 frames
        // (0 to 992 ms).
        for (long frame = 0; spinner.getAnimation() != null && frame < 1000; frame += 16) {
            drawChild.invoke(home.binding.swipeRefresh, canvas, spinner, frame);
        }
        AppRunner.waitFor(() -> AppRunner.texts(home.binding.getRoot()).contains("Gentle Foam Cleanser XL"));
        // Once the new name shows, the refresh indicator must be off.
        assertFalse(home.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void storeDownShowsTheSavedHomePage() {
        AppRunner.startApp(false);
        // The first start has saved the home page; with the store down, a new start from the
        // splash screen must show that copy.
        store.stop();
        HomeActivity offline = AppRunner.follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        AppRunner.waitFor(() -> offline.homePageData != null);
        assertTrue(AppRunner.texts(offline.binding.getRoot()).contains("Night Repair Cream"));
    }
}
