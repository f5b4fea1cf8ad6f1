/*
 * Runs the home screen's links end to end against a local store server that is started before each
 * test, together with a fresh app, and stopped after it. Most tests tap a view and read the
 * activity the tap started from the home activity's shadow. They check the intent's target or
 * extras, then open it and wait for text the store serves. Some tests instead check what the app
 * saved in its session or what the store recorded in its catalog.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.SellerLocationDatum;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.StoreServer;

/**
 * What a user reaches from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private StoreServer store;
    /**
     * The home screen of the freshly started app; a test that signs in replaces it with the
     * activity signIn returns.
     */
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

    private List<String> shown(Activity activity) {
        // The list is read again after the wait, so the caller never gets the empty list the wait
        // was polling past.
        AppRunner.waitFor(() -> !AppRunner.shown(activity).isEmpty());
        return AppRunner.shown(activity);
    }

    private Intent clicked(View view) {
        AppRunner.tap(view);
        // Only home's shadow is asked, so the tapped view must start its activity from the home
        // screen; null comes back if nothing started, and the caller's next call on it fails the
        // test.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void viewAllOpensTheCollection() {
        // getRootView climbs to the top of the window, so the "view all" label is found anywhere
        // on screen, not just inside the deals section.
        Intent intent = clicked(AppRunner.withText(home.binding.dealsContainer.getRootView(), home.getString(R.string.view_all)));
        assertEquals(CatalogProductExtendedActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = AppRunner.open(intent);
        AppRunner.waitToShow(list, "Night Repair Cream");
    }

    @Test
    public void bannerAndProductRowOpenTheirPages() {
        // The catalogue's banners are category 3 and product 7.
        List<String> targets = new ArrayList<>();
        // Each page is made current before its child at the same index is clicked.
        for (int i = 0; i < home.binding.viewPager.getChildCount(); i++) {
            home.binding.viewPager.setCurrentItem(i);
            Intent banner = clicked(home.binding.viewPager.getChildAt(i));
            // The category id is read with the product id as its default, which itself defaults to
            // 0, so each entry is the target screen and whichever id the banner carries.
            targets.add(banner.getComponent().getShortClassName() + " " + banner.getIntExtra("categoryId", banner.getIntExtra("productId", 0)));
        }
        assertTrue(targets.contains("com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity 3"));
        assertTrue(targets.contains("com.lorvilia.mobikul.activity.NewProductActivity 7"));
        // The row is read through its data binding so the tap lands on the card's productLayout,
        // not on the row's outer view.
        ProductCardBinding2 card = DataBindingUtil.getBinding(AppRunner.row(home.binding.bannerList, 1));
        Intent row = clicked(card.productLayout);
        assertEquals(NewProductActivity.class.getName(), row.getComponent().getClassName());
        Activity page = AppRunner.open(row);
        AppRunner.waitToShow(page, "$12.00");
    }

    @Test
    public void drawerCategoryOpensItsProducts() {
        AppRunner.openDrawer(home, Gravity.START);
        AppRunner.tap(AppRunner.row(home.binding.bestSellersList, 0));
        // The first child of an expanded category is "All ..." that category.
        Intent intent = clicked(AppRunner.row(home.binding.bestSellersList, 1));
        // That "All ..." row stands for the expanded category itself, so it carries the category's
        // own id and name.
        assertEquals(3, intent.getIntExtra("categoryId", 0));
        assertEquals("Skin Care", intent.getStringExtra("categoryName"));
        Activity list = AppRunner.open(intent);
        AppRunner.waitToShow(list, "5 results found");
        // A row of the other list opens category 6 directly; only its intent is checked.
        Intent featured = clicked(AppRunner.row(home.binding.categoriesList, 1));
        assertEquals(6, featured.getIntExtra("categoryId", 0));
    }

    @Test
    public void cmsPageShowsItsContent() {
        AppRunner.openDrawer(home, Gravity.START);
        AppRunner.tap(AppRunner.withText(home.binding.secondaryNavigationView, home.getString(R.string.more_information)));
        Intent intent = clicked(AppRunner.row(home.binding.trendingList, 0));
        CMSPageDetailsActivity page = AppRunner.open(intent);
        AppRunner.waitToShow(page, "About Us");
        // The content is checked in the HTML handed to loadDataWithBaseURL, since the shadow web
        // view draws nothing.
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains("About Lorvilia"));
    }

    @Test
    public void storeChoiceRestartsInThatStore() {
        AppRunner.openDrawer(home, Gravity.START);
        // Row 0 opens the store choice; row 2 then picks store 2, which the session holds at once.
        AppRunner.tap(AppRunner.row(home.binding.wishlistList, 0));
        AppRunner.tap(AppRunner.row(home.binding.wishlistList, 2));
        assertEquals(2, SessionHelper.getStoreId(home));
        // Following the started activity twice reaches the restarted home screen, which must show
        // a product name from the chosen store.
        HomeActivity again = AppRunner.follow(AppRunner.follow(home));
        assertTrue(shown(again).contains("غسول رغوي لطيف"));
    }

    @Test
    public void currencyChoiceRestartsInThatCurrency() {
        AppRunner.openDrawer(home, Gravity.START);
        AppRunner.tap(home.binding.headerView.getRoot());
        AppRunner.tap(AppRunner.row(home.binding.hotDealsList, 2));
        assertEquals("SAR", SessionHelper.getCurrencyCode(home));
        // As with the store, two follows reach the restarted home screen, whose prices are now in
        // SAR.
        HomeActivity again = AppRunner.follow(AppRunner.follow(home));
        assertTrue(shown(again).contains("SAR 45.00"));
    }

    /** Opens the contact form from the start drawer. */
    private ContactUsActivity contactForm() {
        AppRunner.openDrawer(home, Gravity.START);
        return AppRunner.open(clicked(AppRunner.row(home.binding.categoryGrid, 0)));
    }

    @Test
    public void contactFormReachesTheStore() {
        ContactUsActivity form = contactForm();
        AppRunner.type(form.findViewById(R.id.name), "Amal");
        AppRunner.type(form.findViewById(R.id.email), "amal@example.com");
        AppRunner.type(form.findViewById(R.id.phone), "0501234567");
        AppRunner.type(form.findViewById(R.id.msg), "Do you ship to Jeddah?");
        AppRunner.tap(form.findViewById(R.id.submit_btn));
        // The form finishes itself once the message is accepted, so the store's list is read only
        // after that.
        AppRunner.waitFor(() -> form.isFinishing());
        assertEquals("Do you ship to Jeddah?", store.catalog().contactMessages.get(0).comment);
    }

    @Test
    public void contactFormWithErrorsSendsNothing() {
        ContactUsActivity form = contactForm();
        AppRunner.type(form.findViewById(R.id.name), "Amal");
        // The email has no domain suffix and phone and message are left empty, so the form must
        // flag errors and send nothing.
        AppRunner.type(form.findViewById(R.id.email), "amal@example");
        AppRunner.tap(form.findViewById(R.id.submit_btn));
        AppRunner.waitFor(() -> true);
        assertEquals(form.getString(R.string.enter_valid_email), String.valueOf(((TextView) form.findViewById(R.id.email)).getError()));
        // The message error is a separate TextView rather than setError, so its text length is
        // checked.
        assertTrue(((TextView) form.findViewById(R.id.msg_error)).getText().length() > 0);
        assertTrue(store.catalog().contactMessages.isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void scheduleLinkOpensTheStoresAccountPage() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        AppRunner.openDrawer(home, Gravity.START);
        Intent intent = clicked(AppRunner.row(home.binding.categoryGrid, 1));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is opened outside the app with ACTION_VIEW, on the account page of the test
        // server's own port.
        assertEquals("http://127.0.0.1:" + store.port() + "/customer/account/", intent.getDataString());
    }

    @Test
    public void mapShowsTheSellerLocations() throws Exception {
        // The map and its markers sit in private fields, so reflection reads them.
        Field mapField = com.google.android.gms.maps.SupportMapFragment.class.getDeclaredField("map");
        mapField.setAccessible(true);
        GoogleMap map = (GoogleMap) mapField.get(home.getSupportFragmentManager().findFragmentById(R.id.map));
        Field markersField = GoogleMap.class.getDeclaredField("markers");
        markersField.setAccessible(true);
        List<String> sellers = new ArrayList<>();
        // Each marker's tag must be a SellerLocationDatum, or the cast fails the test.
        for (Object marker : (List<?>) markersField.get(map)) {
            sellers.add(((SellerLocationDatum) ((Marker) marker).getTag()).getAddress());
        }
        assertEquals(4, sellers.size());
    }
}
