/*
 * Drives the marketplace screens in Robolectric against a store server that @Before starts and
 * @After stops, so each test begins with the same catalogue. Most tests reach the landing page
 * through landing(), which opens the start drawer and taps the marketplace row of the category
 * grid. They then move on by tapping visible texts: tap() climbs from a text to its clickable
 * ancestor, and open() launches the activity that the click queued. Forms shown over an activity
 * are fetched by fragment tag with form(). Assertions read both the screens and the store's
 * Catalog, to check what the app sent.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.databinding.CreateAccountFormBinding;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikulmp.binding.ProductFormBinding;
import com.lorvilia.mobikulmp.form.ContactSellerFragment;
import com.lorvilia.mobikulmp.form.SellerMakeReviewFragment;
import com.lorvilia.mobikulmp.form.SellerReviewFragment;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.youclub.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * The marketplace storefront, from the marketplace entry of the home screen's drawer.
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
            // The name, bounds and max are ignored, so every lookup fails the same way.
            listener.onError("Service not Available");
        }
    }

    /**
     * Created anew for each test, so seller queries, reviews and new shops written in one test
     * never reach another.
     */
    private StoreServer store;
    /**
     * Tests that call AppRunner.signIn replace this with the signed-in home screen, so later
     * helpers such as landing() use the signed-in drawer.
     */
    private HomeActivity home;

    @Before
    public void startApp() throws Exception {
        // Started before the app, so the app has a store to load from when it starts.
        store = AppRunner.startStore();
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        // @After runs after failed tests too, so the server is stopped either way.
        store.stop();
    }

    /** The view that a tap on the text of the screen reaches. */
    private static View tap(Activity activity, String text) {
        // Searches the whole window's view tree for the view that shows the text.
        View view = AppRunner.withText(activity.getWindow().getDecorView(), text);
        // Climbs from the text to the nearest ancestor with a click listener, such as the row
        // around a label. Some ancestor must have one, because the loop has no other stop.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the view and opens the activity it starts. */
    private static <T extends Activity> T open(Activity from, View view) {
        AppRunner.tap(view);
        // AppRunner.open launches the activity named by the intent that the click queued on the
        // source activity.
        return AppRunner.open(shadowOf(from).getNextStartedActivity());
    }

    /** The drawer's marketplace entry. */
    private MarketplaceLandingActivity landing() {
        // The drawer is opened first because the marketplace entry is one of the category grid
        // rows.
        AppRunner.openDrawer(home, Gravity.START);
        int entry = 0;
        // Scans rows by index until one shows the marketplace label. The loop has no upper bound,
        // so the entry must exist in the grid.
        while (!AppRunner.texts(AppRunner.row(home.binding.categoryGrid, entry)).contains(home.getString(R.string.marketplace))) {
            entry++;
        }
        MarketplaceLandingActivity landing = open(home, AppRunner.row(home.binding.categoryGrid, entry));
        // Rose House is an approved shop, so its name appearing marks the landing data as loaded.
        AppRunner.waitToShow(landing, "Rose House");
        return landing;
    }

    private SellerProfileActivity profile(String shop, String address) {
        MarketplaceLandingActivity landing = landing();
        // The shop's name on the landing page leads to its profile, and the address passed in
        // marks that profile as loaded.
        SellerProfileActivity profile = open(landing, tap(landing, shop));
        AppRunner.waitToShow(profile, address);
        return profile;
    }

    /** Clicks a button of the profile and returns the form it shows over the profile. */
    private static <T extends Fragment> T form(AppCompatActivity profile, int button, Class<T> type) {
        // Forms are looked up by a tag equal to their class's simple name. A form added under any
        // other tag never satisfies this wait.
        AppRunner.tap(profile.findViewById(button));
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        // type.cast turns a fragment of another class under the same tag into a ClassCastException
        // instead of a wrong result.
        return type.cast(profile.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    @Test
    public void landingPageShowsTheApprovedSellersWithTheirProducts() {
        MarketplaceLandingActivity landing = landing();
        List<String> texts = AppRunner.shown(landing);
        assertTrue(texts.contains("Sell on Lorvilia"));
        assertTrue(texts.contains("Open your shop"));
        // Red Sea Beauty's card shows its product count next to product names.
        assertTrue(texts.containsAll(Arrays.asList("Red Sea Beauty", "3 products", "Gentle Foam Cleanser", "Vitamin C Serum")));
        // The shop that waits for approval is not shown.
        assertFalse(texts.contains("Amber Corner"));
    }

    @Test
    public void sellerListSearchesByShopName() {
        MarketplaceLandingActivity landing = landing();
        // The view-all-sellers text itself is passed to open(), which clicks it directly.
        SellerListActivity list = open(landing, AppRunner.withText(landing.getWindow().getDecorView(), landing.getString(R.string.view_all_sellers)));
        // Waits for the adapter before counting, because calling getItemCount on a null adapter
        // would throw.
        AppRunner.waitFor(() -> list.binding.recyclerList.getAdapter() != null);
        // All four shops are listed before any search.
        assertEquals(4, list.binding.recyclerList.getAdapter().getItemCount());
        // The upper-case query SEA still finds Red Sea Beauty, so matching ignores case.
        AppRunner.type(list.binding.searchInput, "SEA");
        AppRunner.tap(AppRunner.withText(list.getWindow().getDecorView(), list.getString(R.string.search)));
        AppRunner.waitFor(() -> list.binding.recyclerList.getAdapter().getItemCount() == 1);
        assertTrue(AppRunner.texts(AppRunner.row(list.binding.recyclerList, 0)).contains("Red Sea Beauty"));
        // No shop matches: the list empties.
        AppRunner.type(list.binding.searchInput, "perfumery");
        AppRunner.tap(AppRunner.withText(list.getWindow().getDecorView(), list.getString(R.string.search)));
        AppRunner.waitFor(() -> list.binding.recyclerList.getAdapter().getItemCount() == 0);
        // An empty result hides the list with GONE instead of showing an empty list.
        assertEquals(View.GONE, list.binding.recyclerList.getVisibility());
    }

    @Test
    public void sellerProfileShowsTheShopAndItsPlaceOnTheMap() throws Exception {
        // Olaya St, Riyadh is Rose House's address, and its appearance marks the profile as
        // loaded.
        SellerProfileActivity profile = profile("Rose House", "Olaya St, Riyadh");
        List<String> texts = AppRunner.shown(profile);
        // The rating text gives the average out of 5 with a count of 2 in brackets, which matches
        // the two reviews listed for this shop.
        assertTrue(texts.containsAll(Arrays.asList("Rose House", "Oud Intense", "Rose Eau de Parfum", "3.7/5 (2)")));
        assertEquals("Rose House", profile.getSupportActionBar().getTitle());
        // The contact form gets Rose House's seller id, 1, as its sellerId argument.
        assertEquals(1, form(profile, R.id.contact_seller, ContactSellerFragment.class).getArguments().getInt("sellerId"));
        // Back removes the contact form before the map is tapped.
        profile.onBackPressed();
        // The map over the whole screen shows the shop's address, which the store geocodes.
        AppRunner.tap(profile.findViewById(R.id.map));
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("SupportMapFragment") != null);
        // The map and its markers are read from private fields by reflection, so these field names
        // must match the classes on the test classpath.
        Field mapField = SupportMapFragment.class.getDeclaredField("map");
        mapField.setAccessible(true);
        GoogleMap map = (GoogleMap) mapField.get(profile.getSupportFragmentManager().findFragmentByTag("SupportMapFragment"));
        Field markers = GoogleMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        // Polls until at least one marker is placed, after the geocoded address has arrived.
        // IllegalAccessException is checked, so inside the lambda it is rethrown as an
        // AssertionError.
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
        // Climbs from the shop name to the row that sits directly in a RecyclerView. This way the
        // View all text is found inside Rose House's own section and not in another seller's.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        CatalogProductExtendedActivity products = open(landing, AppRunner.withText(row, landing.getString(R.string.view_all)));
        // The three results are Rose House's products, so a Red Sea Beauty product must be absent.
        AppRunner.waitToShow(products, "3 results found");
        assertTrue(AppRunner.shown(products).contains("Oud Intense"));
        assertFalse(AppRunner.shown(products).contains("Gentle Foam Cleanser"));
    }

    @Test
    public void sellerReviewsAreListed() {
        SellerProfileActivity profile = profile("Rose House", "Olaya St, Riyadh");
        // The review list opens over the profile and replaces the action bar title.
        SellerReviewFragment reviews = form(profile, R.id.view_all_reviews, SellerReviewFragment.class);
        AppRunner.waitFor(() -> AppRunner.texts(reviews.getView()).contains("2 results found"));
        assertTrue(AppRunner.texts(reviews.getView()).contains("Slow delivery"));
        assertEquals(profile.getString(R.string.seller_reviews), profile.getSupportActionBar().getTitle());
    }

    @Test
    public void contactFormTellsTheSellerAboutTheProduct() {
        NewProductActivity page = productPage();
        // The contact text on the product page is tapped through its clickable ancestor.
        AppRunner.tap(tap(page, page.getString(R.string.contact_seller)));
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("ContactSellerFragment") != null);
        ContactSellerFragment contact = (ContactSellerFragment) page.getSupportFragmentManager().findFragmentByTag("ContactSellerFragment");
        // Values go to the bound fields as named: firstNameEdit receives the e-mail address, and
        // emailEdit receives the question that the store later records as the query.
        AppRunner.type(contact.binding.lastNameEdit, "Huda");
        AppRunner.type(contact.binding.firstNameEdit, "huda@mail");
        AppRunner.type(contact.binding.phoneEdit, "Gift wrap");
        AppRunner.type(contact.binding.emailEdit, "Can you wrap the oud as a gift?");
        AppRunner.tap(AppRunner.withText(contact.getView(), page.getString(R.string.send)));
        // A wrong e-mail address sends nothing.
        assertEquals(page.getString(R.string.msg_fill_req_field), ShadowToast.getTextOfLatestToast());
        // No query reaches the store, so the refusal happens in the app before any request.
        assertTrue(store.catalog().sellerQueries.isEmpty());
        AppRunner.type(contact.binding.firstNameEdit, "huda@mail.example");
        AppRunner.tap(AppRunner.withText(contact.getView(), page.getString(R.string.send)));
        // The form removes itself after a successful send, so its tag disappearing marks the
        // reply.
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("ContactSellerFragment") == null);
        // The query carries seller 1 (Rose House) and product 8 (Oud Intense), both taken from the
        // page it was sent from.
        Catalog.SellerQuery query = store.catalog().sellerQueries.get(0);
        assertEquals(1, query.sellerId);
        assertEquals(8, query.productId);
        assertEquals("Can you wrap the oud as a gift?", query.query);
    }

    /** A product of a seller on the landing page, opened with a tap. */
    private NewProductActivity productPage() {
        MarketplaceLandingActivity landing = landing();
        AppRunner.tap(tap(landing, "Oud Intense"));
        // The intent is read before opening so its productId extra can be checked: 8, Oud Intense.
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(8, intent.getIntExtra("productId", 0));
        NewProductActivity page = AppRunner.open(intent);
        // Waits until the product page shows the seller's name.
        AppRunner.waitToShow(page, "Rose House");
        return page;
    }

    @Test
    public void productTileOpensTheProductPage() {
        // $120.00 is Oud Intense's price as the page formats it.
        assertTrue(AppRunner.shown(productPage()).contains("$120.00"));
    }

    @Test
    public void signedInCustomerWritesASellerReview() {
        // Signing in swaps home for the signed-in home screen, and profile() then starts from that
        // screen.
        home = AppRunner.signIn(home, "omar@mail.example", "Secret123");
        SellerProfileActivity profile = profile("Red Sea Beauty", "Tahlia St, Jeddah");
        SellerReviewFragment reviews = form(profile, R.id.view_all_reviews, SellerReviewFragment.class);
        // Red Sea Beauty starts with one review.
        AppRunner.waitFor(() -> AppRunner.texts(reviews.getView()).contains("1 results found"));
        ArrayList<View> button = new ArrayList<>();
        // The write button is matched by its content description, not by visible text.
        reviews.getView().findViewsWithText(button, profile.getString(R.string.write_your_review), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AppRunner.tap(button.get(0));
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("SellerMakeReviewFragment") != null);
        SellerMakeReviewFragment review = (SellerMakeReviewFragment) profile.getSupportFragmentManager().findFragmentByTag("SellerMakeReviewFragment");
        // reviewInput carries the title, as the saved review's title shows below.
        AppRunner.type(review.binding.reviewInput.getEditText(), "Fast and kind");
        AppRunner.type(review.binding.nicknameInput.getEditText(), "Omar");
        AppRunner.type(review.binding.summaryInput.getEditText(), "The serum came in two days.");
        Button submit = (Button) AppRunner.withText(review.getView(), profile.getString(R.string.submit));
        // Without the three ratings nothing is sent.
        AppRunner.tap(submit);
        assertEquals(profile.getString(R.string.msg_fill_req_field), ShadowToast.getTextOfLatestToast());
        // Still one review, so the refused submit sent nothing.
        assertEquals(1, store.catalog().seller(2).reviews.size());
        List<RatingBar> ratings = new ArrayList<>();
        // The three RatingBars are gathered in view-tree order. Positions 0, 1 and 2 are saved as
        // quality, value and price.
        collect(review.getView(), RatingBar.class, ratings);
        ratings.get(0).setRating(5);
        ratings.get(1).setRating(4);
        ratings.get(2).setRating(3);
        AppRunner.tap(submit);
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("SellerMakeReviewFragment") == null);
        // The new review comes second, after the one the shop started with.
        Catalog.SellerReview saved = store.catalog().seller(2).reviews.get(1);
        assertEquals("Fast and kind", saved.title);
        // Each star counts as 20 on a 100 scale: 5 stars give 100, 4 give 80 and 3 give 60.
        assertEquals(100, saved.quality);
        assertEquals(80, saved.value);
        assertEquals(60, saved.price);
    }

    /**
     * Searches depth-first in child order, so results follow the layout. A matching view's own
     * children are not searched.
     */
    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void customerAsksToBecomeASeller() {
        // A guest is asked to sign in first.
        MarketplaceLandingActivity guestLanding = landing();
        AppRunner.tap(tap(guestLanding, "Open your shop"));
        // A guest's tap starts the sign-in screen with selectPage 1 instead of the shop form. The
        // intent is only checked, not opened.
        Intent signIn = shadowOf(guestLanding).getNextStartedActivity();
        assertEquals(LoginAndSignUpActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(1, signIn.getIntExtra("selectPage", 0));
        home = AppRunner.signIn(home, "omar@mail.example", "Secret123");
        MarketplaceLandingActivity landing = landing();
        BecomeSellerActivity form = open(landing, tap(landing, "Open your shop"));
        // The form's binding is taken from the root of its content view, and its searchInput field
        // takes the shop URL.
        ProductFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        // A shop URL that another shop has is refused.
        AppRunner.type(binding.searchInput, "rose-house");
        AppRunner.tap(binding.submitButton);
        // rose-house is already Rose House's URL, so the store's refusal arrives as a toast and
        // the form stays open.
        AppRunner.waitFor(() -> ((TextView) ShadowToast.getLatestToast().getView()).getText().toString().equals("This shop URL is already taken."));
        assertFalse(form.isFinishing());
        AppRunner.type(binding.searchInput, "omar-beauty");
        AppRunner.tap(binding.submitButton);
        // A successful request finishes the form.
        AppRunner.waitFor(form::isFinishing);
        // Omar's shop is found through his customer record. It is saved with the new URL but not
        // yet approved, and the app marks him as both seller and pending.
        Catalog.Seller shop = store.catalog().sellerOf(store.catalog().customer("token-omar-2", 0));
        assertEquals("omar-beauty", shop.shopUrl);
        assertFalse(shop.approved);
        assertTrue(SellerPreferences.isSeller(form));
        assertTrue(SellerPreferences.isPendingSeller(form));
    }

    @Test
    public void signUpAsASellerOpensAShopToApprove() {
        AppRunner.openDrawer(home, Gravity.END);
        // The sign-up link is in the logged-out header fragment inside the end drawer.
        View header = home.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName()).getView();
        AppRunner.tap(AppRunner.withText(header, home.getString(R.string.sign_up)));
        LoginAndSignUpActivity login = AppRunner.follow(home);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this gets
        // the page at position 1.
        CreateAccountFormBinding form = ((SignUpFragment) login.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1")).binding;
        AppRunner.waitFor(() -> form.sellerCheckBox.getVisibility() == View.VISIBLE);
        AppRunner.type(form.firstName, "Dana");
        AppRunner.type(form.lastName, "Fares");
        AppRunner.type(form.emailAddr, "dana@mail.example");
        AppRunner.type(form.password, "Sunrise7");
        AppRunner.type(form.confirmPassword, "Sunrise7");
        AppRunner.tap(form.sellerCheckBox);
        // The shop URL field shows only once the seller checkbox is ticked.
        AppRunner.waitFor(form.shopUrl::isShown);
        // A shop URL that another shop has refuses the whole sign-up.
        AppRunner.type(form.shopUrl, "gulf-glow");
        AppRunner.tap(form.submitButton);
        AppRunner.waitFor(() -> AppRunner.withText(form.getRoot().getRootView(), "This shop URL is already taken.") != null);
        // The customer is not created either, so a refused shop URL stops the account too.
        assertNull(store.catalog().customerByEmail("dana@mail.example"));
        AppRunner.type(form.shopUrl, "dana-scents");
        AppRunner.tap(form.submitButton);
        // Success finishes the sign-in screen.
        AppRunner.waitFor(login::isFinishing);
        Catalog.Seller shop = store.catalog().sellerOf(store.catalog().customerByEmail("dana@mail.example"));
        assertEquals("dana-scents", shop.shopUrl);
        assertFalse(shop.approved);
        // The pending flag is polled, and once it is set the seller flag must be set as well.
        AppRunner.waitFor(() -> SellerPreferences.isPendingSeller(login));
        assertTrue(SellerPreferences.isSeller(login));
    }

    /** The entry of the signed-in drawer's customer menu that shows the label, or null. */
    private static View drawerEntry(HomeActivity home, int label) {
        // Opens the end drawer on every call, so the menu belongs to the given home screen.
        AppRunner.openDrawer(home, Gravity.END);
        RecyclerView menu = home.binding.navigationView;
        // Rows are checked by index up to the adapter's count. A label found in none gives null,
        // which tests use to assert that an entry is hidden.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (AppRunner.texts(AppRunner.row(menu, i)).contains(home.getString(label))) {
                return AppRunner.row(menu, i);
            }
        }
        return null;
    }

    @Test
    public void signInKeepsTheSellerAndAdminFlags() {
        // Noor's account carries both the seller and admin flags after sign-in.
        HomeActivity admin = AppRunner.signIn(home, "noor@mail.example", "Secret123");
        assertTrue(SellerPreferences.isSeller(admin));
        assertTrue(SellerPreferences.isAdmin(admin));
        assertNotNull(drawerEntry(admin, R.string.nav_menu_seller_dashboard));
        assertNotNull(drawerEntry(admin, R.string.chat_with_sellers));
        // The admin does not get the entry for asking the admin a question.
        assertNull(drawerEntry(admin, R.string.nav_menu_ask_question_to_admin));
    }

    @Test
    public void pendingSellerSeesTheApprovalStatus() {
        // Tariq's shop waits for approval, so he gets a status entry and no dashboard entry.
        HomeActivity pending = AppRunner.signIn(home, "tariq@mail.example", "Secret123");
        assertNull(drawerEntry(pending, R.string.nav_menu_seller_dashboard));
        AppRunner.tap(drawerEntry(pending, R.string.nav_seller_pending_status));
        // The status entry shows only a toast.
        assertEquals(pending.getString(R.string.seller_status_pending_message), ShadowToast.getTextOfLatestToast());
    }
}
