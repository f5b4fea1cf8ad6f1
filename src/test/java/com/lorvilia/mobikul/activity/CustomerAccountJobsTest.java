/*
 * Exercises the signed-in customer's account area, and a few guest screens, under Robolectric
 * against a local StoreServer restarted for each test. The guest home screen is started in
 * @Before. signedIn signs in once and caches the resulting home, and fromDrawer, dashboardTab and
 * wishlistItem build on it; notifications instead signs in a second customer and replaces that
 * cache. Tests act on views, wait for the app's asynchronous requests with AppRunner.waitFor, then
 * assert on the catalog records the store holds. The two nested shadow classes give Play services'
 * location-settings check and the platform geocoder fixed answers, and CheckoutJobsTest reuses
 * them.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.app.DatePickerDialog;
import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment2.DeliveryBoyTrackingFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.Marker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import store.Catalog;
import store.StoreServer;

/**
 * The signed-in customer's account area.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountJobsTest {

    /**
     * A new store for each test, so catalog edits do not leak between tests.
     */
    private StoreServer store;
    /**
     * The home screen before any sign-in; each sign-in starts from it, and the guest helpers use
     * it directly.
     */
    private HomeActivity guest;
    /**
     * Null until signedIn or notifications sets it; whichever sets it first decides which account
     * later helpers use.
     */
    private HomeActivity home;
    /**
     * Catalog record of the account signedIn uses; tests read back what the app saved into it.
     */
    private Catalog.Customer amal;

    @Before
    public void startApp() throws Exception {
        store = AppRunner.startStore();
        guest = AppRunner.startApp(false);
        amal = store.catalog().customerByEmail("amal@mail.example");
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** The home screen, once Amal has signed in. */
    private HomeActivity signedIn() {
        // Signs in only on the first call; later calls return the cached screen, whichever account
        // it belongs to.
        home = home != null ? home : AppRunner.signIn(guest, "amal@mail.example", "Secret123");
        return home;
    }

    /** Opens the customer drawer's entry with that text. */
    private <T extends Activity> T fromDrawer(int text) {
        // text is the string resource that labels the drawer entry; the call site's type decides
        // the activity type returned.
        return AppRunner.openFromDrawer(signedIn(), text);
    }

    /** Confirms the question the screen asks (a SweetAlertDialog). */
    private static void confirm() {
        // The dialog and its confirm button appear asynchronously, so the wait needs the latest
        // dialog to be showing with the button shown before clicking.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).isShown());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** The dashboard (drawer), on the tab at the position. */
    private View dashboardTab(int position) {
        // Opening the dashboard signs in first if no account is signed in yet.
        CustomerDashboardActivity dashboard = fromDrawer(R.string.dashboard);
        // A tab is a view of the tab strip that selects its page when tapped.
        ((ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position).performClick();
        AppRunner.waitFor(() -> true);
        // The page is taken as the pager's child at the tab's position, which relies on the
        // pager's children being in tab order.
        return ((ViewPager) dashboard.findViewById(R.id.view_pager)).getChildAt(position);
    }

    @Test
    public void accountInfoIsSaved() {
        AccountInfoActivity form = fromDrawer(R.string.account_info);
        // The action bar title confirms that the drawer opened the account form.
        assertEquals("Account information", form.getSupportActionBar().getTitle().toString());
        TextView lastName = form.findViewById(R.id.last_name);
        // The stored last name appearing means the form has loaded the account.
        AppRunner.waitFor(() -> "Haddad".equals(lastName.getText().toString()));
        // Each switch shows its fields at once.
        AppRunner.tap(form.findViewById(R.id.change_email));
        AppRunner.waitFor(() -> form.findViewById(R.id.email).isShown());
        AppRunner.tap(form.findViewById(R.id.change_password));
        AppRunner.waitFor(() -> form.findViewById(R.id.new_password).isShown());
        // The second tap turns the password switch back off before saving.
        AppRunner.tap(form.findViewById(R.id.change_password));
        // A refused form says why on the field.
        lastName.setText("");
        // With the last name empty, save is refused and the field's error is please_fill and
        // last_name joined by a space.
        form.findViewById(R.id.save).performClick();
        assertEquals(form.getString(R.string.please_fill) + " " + form.getString(R.string.last_name), lastName.getError().toString());
        lastName.setText("Haddad-Nasser");
        ((Spinner) form.findViewById(R.id.gender)).setSelection(2);
        // The birth date field (the binding's emailField) opens a calendar.
        AppRunner.tap(form.binding.emailField);
        // The tap opens a date picker, read back as the latest dialog.
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so (1990, 0, 15) is 15 January 1990, shown as
        // "01/15/1990".
        calendar.updateDate(1990, 0, 15);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> "01/15/1990".equals(form.binding.emailField.getText().toString()));
        form.findViewById(R.id.save).performClick();
        // Saving is asynchronous; the catalog's last name changing marks the request as done.
        AppRunner.waitFor(() -> "Haddad-Nasser".equals(amal.lastname));
        assertEquals(2, amal.gender);
        // The form sends the date with hyphens.
        assertEquals("01-15-1990", amal.dob);
        // The session's stored name is refreshed from the new first and last name.
        AppRunner.waitFor(() -> "Amal Haddad-Nasser".equals(SessionHelper.getCustomerName(form)));
    }

    @Test
    public void accountInfoIsConfirmedWithAFingerprint() {
        // The device: a sensor with an enrolled finger, a secured lock screen, the permission
        // granted; Amal's sign-in with her password ties the fingerprint to her account.
        ShadowFingerprintManager sensor = Shadow.extract(guest.getSystemService(FingerprintManager.class));
        // The sensor shadow reports hardware present and one enrolled fingerprint.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(guest.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(guest.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        AccountInfoActivity form = fromDrawer(R.string.account_info);
        TextView lastName = form.findViewById(R.id.last_name);
        AppRunner.waitFor(() -> "Haddad".equals(lastName.getText().toString()));
        lastName.setText("Nasser");
        // With all of the setup above, save shows the fingerprint container rather than sending at
        // once.
        form.findViewById(R.id.save).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.finger_print_login_container).getVisibility());
        // Nothing is saved before the scan: the stored last name is still the old one.
        assertEquals("Haddad", amal.lastname);
        // A successful scan lets the held save go through.
        sensor.authenticationSucceeds();
        AppRunner.waitFor(() -> "Nasser".equals(amal.lastname));
    }

    @Test
    public void addressIsDeletedFromTheAddressBook() {
        // Tab 0 holds the address book.
        View tab = dashboardTab(0);
        RecyclerView others = tab.findViewById(R.id.additional_address_rv);
        // One additional address is listed besides the default.
        AppRunner.waitFor(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 1);
        assertTrue(AppRunner.texts(tab).toString().contains("12 Olaya St"));
        AppRunner.row(others, 0).findViewById(R.id.delete_address).performClick();
        confirm();
        AppRunner.waitFor(() -> others.getAdapter().getItemCount() == 0);
        // Of the two stored addresses, deleting the additional one leaves one.
        assertEquals(1, amal.addresses.size());
    }

    @Test
    public void billingAddressIsEdited() {
        View tab = dashboardTab(0);
        AppRunner.waitFor(() -> AppRunner.texts(tab).toString().contains("12 Olaya St"));
        tab.findViewById(R.id.edit_billing_address).performClick();
        // The edit button starts NewAddressActivity from the dashboard.
        NewAddressActivity form = AppRunner.follow((Activity) tab.getContext());
        TextView city = form.findViewById(R.id.city);
        // The form comes up filled with the stored city.
        AppRunner.waitFor(() -> "Riyadh".equals(city.getText().toString()));
        city.setText("Diriyah");
        form.findViewById(R.id.save_address).performClick();
        AppRunner.waitFor(() -> "Diriyah".equals(amal.addresses.get(0).city));
        // Editing the city keeps both street lines and adds no address.
        assertEquals(java.util.Arrays.asList("12 Olaya St", "Al Olaya"), amal.addresses.get(0).street);
        assertEquals(2, amal.addresses.size());
    }

    /** Google Play services' location settings check: the device's settings fit the request. */
    @Implements(className = "com.google.android.gms.internal.location.zzbk")
    public static class LocationSettings {
        /**
         * Answers at once with RESULT_SUCCESS for any client and request, so the app's location
         * flow sees the settings as met without a device check.
         */
        @Implementation
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return PendingResults.immediatePendingResult(new LocationSettingsResult(Status.RESULT_SUCCESS));
        }
    }

    /** The device's geocoder: any point is in Dammam; an address is found at a point of its own. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Ignores the coordinates and maxResults and always returns the same single Dammam
         * address, so the point a test simulates does not change the result.
         */
        @Implementation
        public List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setThoroughfare("King Fahd Rd");
            address.setSubThoroughfare("7");
            address.setSubLocality("Al Shati");
            address.setLocality("Dammam");
            address.setAdminArea("Eastern Province");
            address.setPostalCode("32241");
            address.setCountryCode("SA");
            return Collections.singletonList(address);
        }

        @Implementation
        public List<Address> getFromLocationName(String name, int maxResults) {
            Address address = new Address(Locale.US);
            // The point comes from the query's length, so one name always maps to one point.
            // "Olaya St, Riyadh, Saudi Arabia" has 30 characters, giving latitude 20 + 30 % 7 = 22
            // and longitude 40 + 30 % 11 = 48.
            address.setLatitude(20 + name.length() % 7);
            address.setLongitude(40 + name.length() % 11);
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = {LocationSettings.class, Geocoding.class}, instrumentedPackages = "com.google.android.gms.internal.location")
    public void locateMeFillsTheAddress() {
        // Granted before the form asks for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View tab = dashboardTab(0);
        AppRunner.waitFor(() -> AppRunner.texts(tab).toString().contains("12 Olaya St"));
        tab.findViewById(R.id.add_new_address).performClick();
        NewAddressActivity form = AppRunner.follow((Activity) tab.getContext());
        // The new-address form opens with the account's first name already filled.
        AppRunner.waitFor(() -> "Amal".equals(((TextView) form.findViewById(R.id.first_name)).getText().toString()));
        ((TextView) form.findViewById(R.id.telephone)).setText("0139876543");
        form.findViewById(R.id.locate_me).performClick();
        AppRunner.waitFor(() -> true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(26.43);
        here.setLongitude(50.10);
        // The fix goes to the form's location manager, and the Geocoding shadow turns it into the
        // Dammam address.
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppRunner.waitFor(() -> "Dammam".equals(((TextView) form.findViewById(R.id.city)).getText().toString()));
        form.findViewById(R.id.save_address).performClick();
        // Saving appends a third address, at index 2.
        AppRunner.waitFor(() -> amal.addresses.size() == 3);
        Catalog.Address saved = amal.addresses.get(2);
        assertEquals(java.util.Arrays.asList("King Fahd Rd", "7"), saved.street);
        assertEquals("Eastern Province", saved.region);
        assertEquals("32241", saved.postcode);
    }

    @Test
    public void ordersAreListedPageByPage() {
        // One order per page, so the list holds a single order until it is scrolled.
        store.catalog().pageSize = 1;
        View tab = dashboardTab(1);
        RecyclerView orders = tab.findViewById(R.id.order_rv);
        AppRunner.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        // The first page holds order 100000003.
        assertTrue(AppRunner.texts(AppRunner.row(orders, 0)).contains("Order #100000003"));
        // A small scroll of the one-row list makes it load the next page.
        orders.smoothScrollBy(0, 10);
        AppRunner.waitFor(() -> orders.getAdapter().getItemCount() == 2);
        // The second page's order totals $27.00.
        assertTrue(AppRunner.texts(AppRunner.row(orders, 1)).contains("Total: $27.00"));
    }

    @Test
    @Config(shadows = Geocoding.class)
    public void orderDetailsCallTrackAndReorder() throws Exception {
        View tab = dashboardTab(1);
        RecyclerView orders = tab.findViewById(R.id.order_rv);
        // With the default page size, all three orders load in one page.
        AppRunner.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 3);
        AppRunner.row(orders, 0).findViewById(R.id.view_order).performClick();
        OrderDetailActivity detail = AppRunner.follow((Activity) tab.getContext());
        AppRunner.waitToShow(detail, "Rose Eau de Parfum");
        assertTrue(AppRunner.shown(detail).contains("$72.99"));

        detail.findViewById(R.id.courier_mobile).performClick();
        // The courier's number starts a dial intent, read from the shadow's started activities.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:0551112222", dial.getDataString());
        detail.findViewById(R.id.track_delivery).performClick();
        AppRunner.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("DeliveryBoyTrackingFragment") != null);
        // The map marks the store and the shipping address.
        DeliveryBoyTrackingFragment tracking = (DeliveryBoyTrackingFragment) detail.getSupportFragmentManager().findFragmentByTag("DeliveryBoyTrackingFragment");
        // The markers are read through the map view's private fields "map" and "markers", so the
        // test depends on those field names.
        List<?> markers = ReflectionHelpers.getField(ReflectionHelpers.getField(tracking.binding.mapView, "map"), "markers");
        AppRunner.waitFor(() -> markers.size() == 2);
        // Geocoding this string with the shadow gives latitude 22 (30 characters, 20 + 30 % 7),
        // and the first marker must sit there.
        Address storeAddress = new Geocoding().getFromLocationName("Olaya St, Riyadh, Saudi Arabia", 1).get(0);
        assertEquals(storeAddress.getLatitude(), ((Marker) markers.get(0)).getPosition().latitude, 0);

        detail.findViewById(R.id.reorder).performClick();
        // Reorder adds product 7 to the cart before asking; confirming then opens CartActivity.
        AppRunner.waitFor(() -> amal.cart.stream().anyMatch(i -> i.productId == 7));
        confirm();
        assertEquals(CartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewOpensWithItsProduct() {
        // Tab 2 lists the customer's reviews.
        View tab = dashboardTab(2);
        RecyclerView reviews = tab.findViewById(R.id.review_rv);
        AppRunner.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 1);
        AppRunner.click(AppRunner.row(reviews, 0));
        ReviewActivity review = AppRunner.follow((Activity) tab.getContext());
        AppRunner.waitToShow(review, "Stays on all day.");
        review.findViewById(R.id.review_product_image).performClick();
        // Tapping the product image opens the product with id 5.
        assertEquals(5, shadowOf(review).getNextStartedActivity().getIntExtra("productId", 0));
    }

    @Test
    public void profilePictureIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CustomerDashboardActivity dashboard = fromDrawer(R.string.dashboard);
        dashboard.findViewById(R.id.edit_profile_image).performClick();
        // Picks item 0 of the source dialog that the edit button opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A 300 × 200 image named "picked.png" goes through picking and cropping.
        AppRunner.pickAndCropPicture(dashboard, "picked.png", 300, 200);
        // The store saves the picture under a path starting "media/customer/profile-1-".
        AppRunner.waitFor(() -> amal.profileImage.startsWith("media/customer/profile-1-"));
        // The session keeps an image address ending in the stored path; "" is the default passed
        // in when none is kept.
        AppRunner.waitFor(() -> SessionHelper.getCustomerProfileImage(dashboard, "").endsWith(amal.profileImage));
        // The uploaded bytes must be stored under that same path.
        assertNotNull(store.catalog().uploads.get(amal.profileImage));
    }

    @Test
    public void boughtLinkIsDownloaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyDownloadableProductsActivity downloads = fromDrawer(R.string.title_activity_my_downloadable_product);
        RecyclerView links = downloads.findViewById(R.id.my_downloadable_rv);
        // Two download links are listed; row 1 is the second.
        AppRunner.waitFor(() -> links.getAdapter() != null && links.getAdapter().getItemCount() == 2);
        assertTrue(AppRunner.texts(AppRunner.row(links, 1)).contains("Makeup Masterclass - Lips"));
        AppRunner.row(links, 1).findViewById(R.id.download).performClick();
        DownloadManager manager = (DownloadManager) downloads.getSystemService(Context.DOWNLOAD_SERVICE);
        AppRunner.waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        // The request URI's path, without its leading slash, must equal the file of link 1 of
        // product 44.
        assertEquals(store.catalog().product(44).links.get(1).file, shadowOf(shadowOf(manager).getRequest(0)).getUri().getPath().substring(1));
    }

    /**
     * The notifications screen (drawer), once it lists the store's four notifications on offer;
     * signed in as Omar, whose customer id (2) is the Arabic store's id.
     */
    private RecyclerView notifications() {
        // Replaces home with the second customer's screen, so signedIn and fromDrawer now use that
        // account.
        home = AppRunner.signIn(guest, "omar@mail.example", "Secret123");
        NotificationActivity screen = fromDrawer(R.string.notifications);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // All four notifications must be listed before tests index rows.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return list;
    }

    @Test
    public void notificationOpensWhatItNames() {
        RecyclerView list = notifications();
        // The custom collection (1), the category (2), the product (3) and the others one (5);
        // notification 4 offers a product that is no longer sold.
        assertTrue(AppRunner.texts(AppRunner.row(list, 2)).contains("Back in stock today."));
        // The bell stands once, at the end of the title.
        Drawable[] bell = ((TextView) AppRunner.withText(AppRunner.row(list, 2), "Vitamin C Serum is back")).getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom in that order; only index 2,
        // the right one, may be set.
        assertEquals(Arrays.asList(null, null, bell[2], null), Arrays.asList(bell));
        // The list check above also passes when all four drawables are null, so the right one is
        // checked separately.
        assertNotNull(bell[2]);
        AppRunner.click(AppRunner.row(list, 2));
        Intent product = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        // The product notification opens NewProductActivity with productId 9.
        assertEquals(9, product.getIntExtra("productId", 0));
        AppRunner.click(AppRunner.row(list, 1));
        // The category notification starts an activity with categoryId 7.
        assertEquals(7, shadowOf((Activity) list.getContext()).getNextStartedActivity().getIntExtra("categoryId", 0));
    }

    @Test
    public void otherNotificationShowsItsText() {
        RecyclerView list = notifications();
        AppRunner.click(AppRunner.row(list, 3));
        // Row 3 opens OtherNotificationActivity.
        OtherNotificationActivity other = AppRunner.follow((Activity) list.getContext());
        AppRunner.waitFor(() -> shadowOf(other.binding.webView).getLastLoadDataWithBaseURL() != null);
        // The notification's text is loaded into the web view as data with a base URL.
        assertTrue(shadowOf(other.binding.webView).getLastLoadDataWithBaseURL().data.contains("ship on the next working day"));
    }

    /** The wishlist (drawer), once it shows its one item. */
    private View wishlistItem() {
        // As on a device, the drawer opens only activities that the manifest declares.
        shadowOf(guest.getApplication()).checkActivities(true);
        WishlistActivty wishlist = fromDrawer(R.string.title_activity_my_wishlist);
        RecyclerView items = wishlist.findViewById(R.id.wishlist_items);
        // Exactly one wishlist item is expected.
        AppRunner.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        assertTrue(AppRunner.texts(AppRunner.row(items, 0)).contains("Rose Eau de Parfum"));
        return AppRunner.row(items, 0);
    }

    @Test
    public void wishlistItemIsUpdatedAndMovedToTheCart() {
        View item = wishlistItem();
        // Plus raises the row's quantity; update then sends the quantity and the comment.
        item.findViewById(R.id.wishlist_qty_plus).performClick();
        ((TextView) item.findViewById(R.id.wishlist_comment)).setText("For mum");
        item.findViewById(R.id.wishlist_update).performClick();
        // The quantity goes from 1 to 2 once the update is saved.
        AppRunner.waitFor(() -> amal.wishlist.get(0).qty == 2);
        assertEquals("For mum", amal.wishlist.get(0).description);
        // Adding to the cart moves the item: the wishlist empties, and product 7 is in the cart at
        // quantity 2.
        item.findViewById(R.id.wishlist_add_to_cart).performClick();
        AppRunner.waitFor(() -> amal.wishlist.isEmpty());
        assertEquals(2, amal.cart.stream().filter(i -> i.productId == 7).findFirst().get().qty);
    }

    /** Taps plus on an emptied quantity, then minus at quantity 1: nothing breaks and the quantity stays 1. */
    @Test
    public void wishlistQuantityStaysAtOne() {
        View item = wishlistItem();
        TextView qty = item.findViewById(R.id.wishlist_qty);
        // Plus on an emptied quantity must not crash the row.
        AppRunner.type(qty, "");
        item.findViewById(R.id.wishlist_qty_plus).performClick();
        AppRunner.type(qty, "1");
        item.findViewById(R.id.wishlist_qty_minus).performClick();
        AppRunner.waitFor(() -> true);
        // Minus at quantity 1 leaves it at 1.
        assertEquals("1", qty.getText().toString());
    }

    @Test
    public void wishlistItemIsRemoved() {
        View item = wishlistItem();
        // Removing asks for confirmation first; only after confirm does the wishlist empty.
        item.findViewById(R.id.wishlist_remove).performClick();
        confirm();
        AppRunner.waitFor(() -> amal.wishlist.isEmpty());
    }

    /** Opens "Orders and returns" from the start drawer's extras, as a guest. */
    private OrdersAndReturnsActivity ordersAndReturns() {
        AppRunner.openDrawer(guest, Gravity.START);
        // The extras are the binding's categoryGrid inside the start drawer.
        RecyclerView extras = guest.binding.categoryGrid;
        AppRunner.waitFor(() -> extras.getAdapter() != null);
        View entry = null;
        for (int i = 0; i < extras.getAdapter().getItemCount(); i++) {
            // Scans every row and keeps the last one whose texts include the title; entry stays
            // null if no row matches.
            entry = AppRunner.texts(AppRunner.row(extras, i)).contains(guest.getString(R.string.title_activity_orders_and_returns)) ? AppRunner.row(extras, i) : entry;
        }
        AppRunner.tap(entry);
        return AppRunner.follow(guest);
    }

    @Test
    public void guestFindsAnOrder() {
        OrdersAndReturnsActivity search = ordersAndReturns();
        ((TextView) search.findViewById(R.id.order_id_edit)).setText("100000004");
        ((TextView) search.findViewById(R.id.last_name_edit)).setText("Nasser");
        ((TextView) search.findViewById(R.id.email_edit)).setText("noor@mail.example");
        search.findViewById(R.id.find_order).performClick();
        // A matching order id, last name and email open the order detail.
        OrderDetailActivity order = AppRunner.follow(search);
        AppRunner.waitToShow(order, "Hydrating Day Cream");
    }

    @Test
    public void guestOrderSearchRefusesAWrongName() {
        OrdersAndReturnsActivity search = ordersAndReturns();
        ((Spinner) search.findViewById(R.id.order_by_spinner)).setSelection(1);
        AppRunner.waitFor(() -> search.findViewById(R.id.zip_edit).isShown());
        ((TextView) search.findViewById(R.id.order_id_edit)).setText("100000004");
        ((TextView) search.findViewById(R.id.last_name_edit)).setText("Haddad");
        ((TextView) search.findViewById(R.id.zip_edit)).setText("32241");
        search.findViewById(R.id.find_order).performClick();
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null
                && "You entered incorrect data. Please try again.".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        // A refused search must record no guest order view in the catalog.
        assertTrue(store.catalog().guestOrderViews.isEmpty());
    }

    @Test
    public void balanceShowsThePlansTheirScheduleAndPayAndWhatsAppLinks() {
        // The balance menu item is visible once the account is signed in.
        assertTrue(signedIn().balanceMenuItem.isVisible());
        shadowOf(home).clickMenuItem(R.id.menu_item_balance);
        BalanceActivity balance = AppRunner.follow(home);
        RecyclerView plans = balance.findViewById(R.id.products_rv);
        AppRunner.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1);
        // The single plan row shows its name, service, count and renewal date.
        assertTrue(AppRunner.texts(AppRunner.row(plans, 0)).containsAll(java.util.Arrays.asList("Glow Monthly", "Facial", "1", "Renews on 2024-07-01")));

        balance.findViewById(R.id.pay).performClick();
        // Pay opens the subscription payment page on the local store's port.
        assertEquals("http://127.0.0.1:" + store.port() + "/subscription/customer/payment", shadowOf(balance).getNextStartedActivity().getDataString());

        AppRunner.row(plans, 0).findViewById(R.id.plan_schedule).performClick();
        ScheduleActivity schedule = AppRunner.follow(balance);
        // The schedule screen lists the plan's entries once they load.
        AppRunner.waitFor(() -> AppRunner.shown(schedule).containsAll(java.util.Arrays.asList("Dana", "Rose House")));

        balance.findViewById(R.id.change_plan).performClick();
        BalanceChangeActivity change = AppRunner.follow(balance);
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // The package is installed on the shadowed package manager first, so the tap finds the app
        // and starts its send link.
        shadowOf(change.getPackageManager()).installPackage(whatsApp);
        change.findViewById(R.id.whatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+15550100000", shadowOf(change).getNextStartedActivity().getDataString());
    }
}
