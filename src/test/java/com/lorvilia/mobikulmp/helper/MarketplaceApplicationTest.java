/*
 * Boots the app under Robolectric and checks three results of startup: the application class, the
 * process-wide cookie handler, and that the manifest theme's colorPrimary equals the colour
 * resource.
 */
package com.lorvilia.mobikulmp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.youclub.app.R;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketplaceApplicationTest {

    @Test
    public void startsWithManifestAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MarketplaceApplication);
        // onCreate ran through: its last steps set the process-wide cookie store and the font.
        assertTrue(CookieHandler.getDefault() instanceof CookieManager);
        // The manifest's application theme resolves against the linked resources.
        Resources.Theme theme = app.getResources().newTheme();
        // getApplicationInfo().theme is the resource id of the manifest's application theme;
        // force=true lets its values replace any already in the new theme.
        theme.applyStyle(app.getApplicationInfo().theme, true);
        TypedValue value = new TypedValue();
        // resolveRefs=true follows references, so value.data holds the colour int itself, which
        // the next line compares.
        assertTrue(theme.resolveAttribute(R.attr.colorPrimary, value, true));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), value.data);
    }
}
