package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertTrue;

import com.lorvilia.mobikul.AppRunner;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        List<String> texts = AppRunner.texts(home.getWindow().getDecorView());
        System.out.println("Home screen of " + home.getClass().getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        AppRunner.screenshot(home, "target/start.png");
        assertTrue(home.homePageData != null && home.homePageData.isSuccess());
    }
}
