package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikulmp.form.ContactSellerFragment;
import com.lorvilia.mobikulmp.form.SellerReviewFragment;
import com.youclub.app.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import store.Catalog;
import store.StoreServer;

/**
 * M01 to M09: the marketplace storefront, from the marketplace entry of the home screen's drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MarketplaceJobsTest.DeviceGeocoder.class)
public class MarketplaceJobsTest {

    /**
     * The geocoder of a device without a geocoding service, which reports the error at once (the
     * app then asks the web service). Robolectric leaves the request unanswered for a minute.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected void getFromLocationName(String name, int max, double south, double west, double north, double east,
                Geocoder.GeocodeListener listener) {
            listener.onError("Service not Available");
        }
    }

    private StoreServer store;
    private HomeActivity home;

    @Before
    public void startApp() throws Exception {
        store = AppRunner.startStore();
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    private static List<String> shown(Activity activity) {
        return AppRunner.texts(activity.getWindow().getDecorView());
    }

    private static void waitToShow(Activity activity, String text) {
        AppRunner.waitFor(() -> shown(activity).contains(text));
    }

    /** The view that a tap on the text of the screen reaches. */
    private static View tap(Activity activity, String text) {
        View view = AppRunner.withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the view and opens the activity it starts. */
    private static <T extends Activity> T open(Activity from, View view) {
        assertTrue(AppRunner.click(view));
        return AppRunner.open(shadowOf(from).getNextStartedActivity());
    }

    /** The drawer's marketplace entry (after contact us, for a guest). */
    private MarketplaceLandingActivity landing() {
        MarketplaceLandingActivity landing = open(home, AppRunner.row(home.binding.categoryGrid, 1));
        waitToShow(landing, "Rose House");
        return landing;
    }

    private SellerProfileActivity profile(String shop) {
        MarketplaceLandingActivity landing = landing();
        SellerProfileActivity profile = open(landing, tap(landing, shop));
        waitToShow(profile, "Olaya St, Riyadh");
        return profile;
    }

    /** Clicks a button of the profile and returns the form it shows over the profile. */
    private static <T extends Fragment> T form(AppCompatActivity profile, int button, Class<T> type) {
        profile.findViewById(button).performClick();
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(profile.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    @Test
    public void landingPageShowsTheApprovedSellersWithTheirProducts() {
        MarketplaceLandingActivity landing = landing();
        List<String> texts = shown(landing);
        assertTrue(texts.contains("Sell on Lorvilia"));
        assertTrue(texts.contains("Open your shop"));
        assertTrue(texts.containsAll(java.util.Arrays.asList("Red Sea Beauty", "3 products", "Gentle Foam Cleanser", "Vitamin C Serum")));
        // The shop that waits for approval is not shown.
        assertFalse(texts.contains("Amber Corner"));
    }

    @Test
    public void sellerListSearchesByShopName() {
        MarketplaceLandingActivity landing = landing();
        SellerListActivity list = open(landing, AppRunner.withText(landing.getWindow().getDecorView(), landing.getString(R.string.view_all_sellers)));
        AppRunner.waitFor(() -> list.binding.recyclerList.getAdapter() != null);
        assertEquals(4, list.binding.recyclerList.getAdapter().getItemCount());
        list.binding.searchInput.setText("SEA");
        AppRunner.withText(list.getWindow().getDecorView(), list.getString(R.string.search)).performClick();
        AppRunner.waitFor(() -> list.binding.recyclerList.getAdapter().getItemCount() == 1);
        assertTrue(AppRunner.texts(AppRunner.row(list.binding.recyclerList, 0)).contains("Red Sea Beauty"));
        // No shop matches: the list empties.
        list.binding.searchInput.setText("perfumery");
        AppRunner.withText(list.getWindow().getDecorView(), list.getString(R.string.search)).performClick();
        AppRunner.waitFor(() -> list.binding.recyclerList.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, list.binding.recyclerList.getVisibility());
    }

    @Test
    public void sellerProfileShowsTheShopAndItsPlaceOnTheMap() throws Exception {
        SellerProfileActivity profile = profile("Rose House");
        List<String> texts = shown(profile);
        assertTrue(texts.containsAll(java.util.Arrays.asList("Rose House", "Oud Intense", "Rose Eau de Parfum", "3.7/5 (2)")));
        assertEquals("Rose House", profile.getSupportActionBar().getTitle());
        assertEquals(1, form(profile, R.id.contact_seller, ContactSellerFragment.class).getArguments().getInt("sellerId"));
        profile.onBackPressed();
        // The map over the whole screen shows the shop's address, which the store geocodes.
        profile.findViewById(R.id.map).performClick();
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("SupportMapFragment") != null);
        Field mapField = SupportMapFragment.class.getDeclaredField("map");
        mapField.setAccessible(true);
        GoogleMap map = (GoogleMap) mapField.get(profile.getSupportFragmentManager().findFragmentByTag("SupportMapFragment"));
        Field markers = GoogleMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        AppRunner.waitFor(() -> {
            try {
                return !((List<?>) markers.get(map)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void sellerCollectionShowsOnlyThatSellersProducts() {
        MarketplaceLandingActivity landing = landing();
        View row = AppRunner.withText(landing.getWindow().getDecorView(), "Rose House");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        CatalogProductExtendedActivity products = open(landing, AppRunner.withText(row, landing.getString(R.string.view_all)));
        waitToShow(products, "3 results found");
        assertTrue(shown(products).contains("Oud Intense"));
        assertFalse(shown(products).contains("Gentle Foam Cleanser"));
    }

    @Test
    public void sellerReviewsAreListed() {
        SellerProfileActivity profile = profile("Rose House");
        SellerReviewFragment reviews = form(profile, R.id.view_all_reviews, SellerReviewFragment.class);
        AppRunner.waitFor(() -> AppRunner.texts(reviews.getView()).contains("2 results found"));
        assertTrue(AppRunner.texts(reviews.getView()).contains("Slow delivery"));
        assertEquals(profile.getString(R.string.seller_reviews), profile.getSupportActionBar().getTitle());
    }

    @Test
    public void contactFormTellsTheSellerAboutTheProduct() {
        NewProductActivity page = productPage();
        assertTrue(AppRunner.click(tap(page, page.getString(R.string.contact_seller))));
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("ContactSellerFragment") != null);
        ContactSellerFragment contact = (ContactSellerFragment) page.getSupportFragmentManager().findFragmentByTag("ContactSellerFragment");
        contact.binding.lastNameEdit.setText("Huda");
        contact.binding.firstNameEdit.setText("huda@mail");
        contact.binding.phoneEdit.setText("Gift wrap");
        contact.binding.emailEdit.setText("Can you wrap the oud as a gift?");
        AppRunner.withText(contact.getView(), page.getString(R.string.send)).performClick();
        AppRunner.waitFor(() -> true);
        // A wrong e-mail address sends nothing.
        assertTrue(store.catalog().sellerQueries.isEmpty());
        contact.binding.firstNameEdit.setText("huda@mail.example");
        AppRunner.withText(contact.getView(), page.getString(R.string.send)).performClick();
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("ContactSellerFragment") == null);
        Catalog.SellerQuery query = store.catalog().sellerQueries.get(0);
        assertEquals(1, query.sellerId);
        assertEquals(8, query.productId);
        assertEquals("Can you wrap the oud as a gift?", query.query);
    }

    /** A product of a seller on the landing page, opened with a tap. */
    private NewProductActivity productPage() {
        MarketplaceLandingActivity landing = landing();
        assertTrue(AppRunner.click(tap(landing, "Oud Intense")));
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(8, intent.getIntExtra("productId", 0));
        NewProductActivity page = AppRunner.open(intent);
        waitToShow(page, "Rose House");
        return page;
    }

    @Test
    public void productTileOpensTheProductPage() {
        assertTrue(shown(productPage()).contains("$120.00"));
    }
}
