package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertTrue;

import com.lorvilia.mobikul.AppRunner;

import android.view.Gravity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import store.StoreServer;

/**
 * The start command: boots the app from the launcher against the stand-in store (the catalogue
 * file can be given with -Dcatalog=FILE), reaches the home screen, prints what it shows and saves
 * a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static StoreServer store;

    @BeforeClass
    public static void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @AfterClass
    public static void stopStore() {
        store.stop();
    }

    @Test
    public void start() throws Exception {
        HomeActivity home = AppRunner.startApp(false);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ") from " + store.baseUrl());
        System.out.println("Banners: " + home.binding.viewPager.getAdapter().getCount() + " pages");
        String[] parts = {"Screen", "Start drawer", "End drawer"};
        for (int i = 0; i < home.binding.drawerLayout.getChildCount() && i < parts.length; i++) {
            System.out.println(parts[i] + ":");
            if (i > 0) {
                AppRunner.openDrawer(home, i == 1 ? Gravity.START : Gravity.END);
            }
            for (String text : AppRunner.texts(home.binding.drawerLayout.getChildAt(i))) {
                System.out.println("  " + text);
            }
            if (i > 0) {
                // Closed at once, so that the screenshot shows the screen itself.
                home.binding.drawerLayout.closeDrawer(home.binding.drawerLayout.getChildAt(i), false);
                ShadowLooper.idleMainLooper();
            }
        }
        AppRunner.screenshot(home, "target/start.png");
        System.out.println("Screenshot: target/start.png");
        List<String> shown = AppRunner.texts(home.binding.drawerLayout);
        assertTrue(shown.contains(store.catalog().product(1).name.getAsJsonObject().get("en").getAsString()));
    }
}
