/*
 * Drives the shop app through Robolectric against a local store server, checking what a user can
 * do from a category's product list: adding to the cart and to compare, switching between grid and
 * list, paging on scroll, sorting, filtering, quick view, the wishlist, and working with no store
 * or no network. Each test starts its own store and home screen before it runs and stops the store
 * after it. The helpers category, rows and quickView open screens in the order a user would and
 * wait for data to load first. Assertions then read the app's views and session and the store's
 * catalog.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.LottieProductItemBinding;
import com.lorvilia.mobikul.databinding.ProductItemBinding2;
import com.lorvilia.mobikul.fragment.SortByFragment;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * A product list and what a user does from its items.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListJobsTest {

    /**
     * The store started for each test. Tests change its catalog, such as page size, and read
     * carts, the compare list and customers from it. Some tests stop it partway through so the app
     * finds no store.
     */
    private StoreServer store;
    /**
     * Tests that sign in replace this with the activity that signIn returns, so later taps reach
     * the screen that is current.
     */
    private HomeActivity home;

    @Before
    public void startApp() throws Exception {
        store = AppRunner.startStore();
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        // This also runs after tests that already stopped the store themselves, such as
        // nextPageOfflineAddsNothing, so stop is called twice in those tests.
        store.stop();
    }

    /** Opens a featured category of the home screen (row 0: Skin Care) and waits for its products. */
    private CatalogProductActivity category(int row) {
        AppRunner.tap(AppRunner.row(home.binding.categoriesList, row));
        // The tap starts the list activity through an intent. The shadow captures that intent, and
        // open builds the activity from it.
        CatalogProductActivity list = AppRunner.open(shadowOf(home).getNextStartedActivity());
        // A total count of zero or more is taken as the sign that the first page has arrived. Code
        // that reads productData before then would see no products.
        AppRunner.waitFor(() -> list.productData.getTotalCount() >= 0);
        return list;
    }

    /** The text of the toast shown last, once one shows. */
    private static String toast() {
        // Toasts from store answers appear after the tap returns, so this waits before reading.
        // The toast view is cast to TextView, which assumes a plain text toast.
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void addToCartFromAGridCell() {
        CatalogProductActivity list = category(0);
        // The second product is out of stock: the store refuses it.
        AppRunner.tap(AppRunner.withText(AppRunner.row(list.binding.productRecyclerView, 1), list.getString(R.string.add_to_cart)));
        // The refusal appears in the SweetAlert dialog, not in a toast. The dialog field is null
        // until the app creates it, so it is checked before its window is read.
        AppRunner.waitFor(() -> list.sweetDialog != null && AppRunner.texts(list.sweetDialog.getWindow().getDecorView()).contains("The requested qty of Micellar Water is not available."));
        // A refused add leaves the store with no guest cart.
        assertTrue(store.catalog().guestCarts.isEmpty());
        View cell = AppRunner.row(list.binding.productRecyclerView, 0);
        AppRunner.tap(AppRunner.withText(cell, list.getString(R.string.add_to_cart)));
        // Both sides must be ready: the store has made a guest cart and the app has saved its
        // quote id. The quote id is then used as the key into guestCarts.
        AppRunner.waitFor(() -> !store.catalog().guestCarts.isEmpty() && SessionHelper.getQuoteId(list) != 0);
        List<Catalog.CartItem> cart = store.catalog().guestCarts.get(SessionHelper.getQuoteId(list));
        // The first cell is product 1, which the other tests name Gentle Foam Cleanser.
        assertEquals(1, cart.get(0).productId);
        assertEquals(1, SessionHelper.getCartCount(list));
    }

    @Test
    public void gridListToggleIsKept() {
        CatalogProductActivity list = category(0);
        // Tapping the back button switches the list from grid cells to rows that use
        // LottieProductItemBinding.
        AppRunner.tap(list.binding.backButton);
        assertTrue(DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 0)) instanceof LottieProductItemBinding);
        CatalogProductActivity again = category(0);
        // GridLayoutManager extends LinearLayoutManager, so the second check is what rules out the
        // grid. Together they show the switch to rows survived reopening the category.
        assertTrue(again.binding.productRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                && !(again.binding.productRecyclerView.getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void addToCompareFromAListRow() {
        CatalogProductActivity list = rows();
        // Row 2 is the third product, Hydrating Day Cream, whose id is 3.
        LottieProductItemBinding row = DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 2));
        AppRunner.tap(row.badgeImage);
        assertEquals("You added product Hydrating Day Cream to the comparison list.", toast());
        // The compare list holds exactly one id, 3, so the badge added just the tapped product.
        assertEquals(Arrays.asList(3), store.catalog().guestCompare);
    }

    /** The names of the products that the list holds, in its order. */
    private static List<String> names(CatalogProductActivity list) {
        List<String> names = new ArrayList<>();
        // Reads the loaded collection rather than the views, so products scrolled off screen count
        // too.
        list.productData.getCatalogProductCollection().forEach(p -> names.add(p.getName()));
        return names;
    }

    @Test
    public void scrollingLoadsTheNextPages() {
        // With two products per page, the five Skin Care products come in three pages of 2, 2 and
        // 1.
        store.catalog().pageSize = 2;
        CatalogProductActivity list = category(0);
        // Only the first page is in the adapter at first.
        assertEquals(2, list.binding.productRecyclerView.getAdapter().getItemCount());
        AppRunner.waitFor(() -> {
            AppRunner.row(list.binding.productRecyclerView, 0);
            list.binding.productRecyclerView.smoothScrollBy(0, 10);
            // Each pass scrolls 10 pixels and checks again. The loop ends only when pages two and
            // three have both been added, giving 2 + 2 + 1 = 5 items.
            return list.binding.productRecyclerView.getAdapter().getItemCount() == 5;
        });
        assertEquals(Arrays.asList("Gentle Foam Cleanser", "Micellar Water", "Hydrating Day Cream", "Night Repair Cream", "Vitamin C Serum"), names(list));
    }

    /** The store stops answering and the user scrolls for the next page: the list keeps just its first page. */
    @Test
    public void nextPageOfflineAddsNothing() {
        store.catalog().pageSize = 2;
        CatalogProductActivity list = category(0);
        // The store stops after the first page loads, so the next page request finds no store.
        store.stop();
        AppRunner.waitFor(() -> {
            AppRunner.row(list.binding.productRecyclerView, 0);
            list.binding.productRecyclerView.smoothScrollBy(0, 10);
            // When firstPage turns false, the list has moved past its first page and asked for the
            // next one.
            return !list.firstPage;
        });
        // Waits for that request to end before reading the names. Otherwise an unfinished load
        // could pass the check by chance.
        AppRunner.waitFor(() -> !list.productData.isLazyLoading());
        // A failed page leaves the two products already loaded as they were.
        assertEquals(Arrays.asList("Gentle Foam Cleanser", "Micellar Water"), names(list));
    }

    @Test
    public void categoryShownOfflineFromItsFirstPage() {
        category(0);
        store.stop();
        // The second visit finds no store. Its total of 5 and its first name can only come from
        // what the first visit kept.
        CatalogProductActivity again = category(0);
        assertEquals(5, again.productData.getTotalCount());
        assertEquals("Gentle Foam Cleanser", names(again).get(0));
    }

    @Test
    public void notificationCollectionListsItsProducts() {
        // The notifications are opened as a signed-in customer.
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        NotificationActivity notifications = AppRunner.openFromDrawer(home, R.string.notifications);
        RecyclerView offers = notifications.findViewById(R.id.recycler_view);
        // The adapter is set only after loading, so it is checked for null before counting its
        // four notifications.
        AppRunner.waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 4);
        AppRunner.tap(AppRunner.row(offers, 0));
        // The first notification starts a product list, which follow opens from the notifications
        // screen.
        CatalogProductActivity list = AppRunner.follow(notifications);
        AppRunner.waitFor(() -> list.productData.getTotalCount() >= 0);
        assertEquals(Arrays.asList("Hydrating Day Cream", "Rose Eau de Parfum", "Oud Intense"), names(list));
    }

    @Test
    public void sortReordersTheList() {
        CatalogProductActivity list = category(0);
        // The tap goes to the view that holds the Sort by label, not to the label itself.
        AppRunner.tap((View) AppRunner.withText(list.binding.getRoot(), list.getString(R.string.sort_by)).getParent());
        // The sort dialog is found by a tag that equals its class's simple name, and it is null
        // until the dialog has been added.
        AppRunner.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(SortByFragment.class.getSimpleName()) != null);
        DialogFragment sort = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag(SortByFragment.class.getSimpleName());
        AppRunner.tap(AppRunner.withText(sort.getDialog().getWindow().getDecorView(), "Price: high to low"));
        // Waits until the dearest product comes first, which shows the re-sorted list has loaded.
        AppRunner.waitFor(() -> names(list).get(0).equals("Night Repair Cream"));
        assertEquals(Arrays.asList("Night Repair Cream", "Hydrating Day Cream", "Vitamin C Serum", "Gentle Foam Cleanser", "Micellar Water"), names(list));
    }

    @Test
    public void filterNarrowsTheList() {
        CatalogProductActivity list = category(0);
        AppRunner.tap((View) AppRunner.withText(list.binding.getRoot(), list.getString(R.string.filter_by)).getParent());
        // The filter options load after the tap. The option shows its category name with a product
        // count of 2.
        AppRunner.waitFor(() -> AppRunner.withText(list.binding.getRoot(), "Cleansers (2)") != null);
        AppRunner.tap(AppRunner.withText(list.binding.getRoot(), "Cleansers (2)"));
        // The total drops from 5 to 2 once the filtered list has loaded.
        AppRunner.waitFor(() -> list.productData.getTotalCount() == 2);
        assertEquals(Arrays.asList("Gentle Foam Cleanser", "Micellar Water"), names(list));
    }

    /** Opens the quick view of a grid cell. */
    private QuickViewDialogFragment quickView(CatalogProductActivity list, int position) {
        // In the default grid layout each cell is bound with ProductItemBinding2.
        ProductItemBinding2 cell = DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, position));
        AppRunner.tap(cell.clickableImage);
        AppRunner.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(QuickViewDialogFragment.class.getSimpleName()) != null);
        return (QuickViewDialogFragment) list.getSupportFragmentManager().findFragmentByTag(QuickViewDialogFragment.class.getSimpleName());
    }

    @Test
    public void quickViewAddsTheChosenQuantity() {
        CatalogProductActivity list = category(0);
        // Position 2 opens the quick view of Hydrating Day Cream.
        QuickViewDialogFragment view = quickView(list, 2);
        assertTrue(AppRunner.texts(view.binding.getRoot()).contains("Hydrating Day Cream"));
        // An emptied quantity field: minus and plus leave it as it is, and the dialog stays.
        EditText quantity = (EditText) ((ViewGroup) view.binding.shareIcon.getParent()).getChildAt(1);
        AppRunner.type(quantity, "");
        AppRunner.tap(view.binding.wishlistIcon);
        AppRunner.tap(view.binding.shareIcon);
        assertEquals("", quantity.getText().toString());
        // Starting from 1, a single tap on plus makes the quantity 2. The store's cart line and
        // the session cart count then both read 2.
        AppRunner.type(quantity, "1");
        AppRunner.tap(view.binding.shareIcon);
        AppRunner.tap(view.binding.addToCartButton);
        AppRunner.waitFor(() -> !store.catalog().guestCarts.isEmpty() && SessionHelper.getQuoteId(list) != 0);
        assertEquals("You added Hydrating Day Cream to your shopping cart.", toast());
        assertEquals(2, store.catalog().guestCarts.get(SessionHelper.getQuoteId(list)).get(0).qty);
        assertEquals(2, SessionHelper.getCartCount(list));
    }

    @Test
    public void quickViewCartIconAndWishlistAddForACustomer() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        CatalogProductActivity list = category(0);
        QuickViewDialogFragment view = quickView(list, 0);
        Catalog.Customer amal = store.catalog().customers.get(0);
        // The cart icon puts one of the product in her cart.
        AppRunner.tap(view.binding.productImage);
        AppRunner.waitFor(() -> amal.cart.stream().anyMatch(item -> item.productId == 1 && item.qty == 1));
        // The first tap on the heart adds the product to the wishlist. The app knows this has
        // worked once the product's wishlist item id is no longer 0.
        AppRunner.tap(view.binding.loadingAnimation);
        AppRunner.waitFor(() -> view.productData.getWishlistItemId() != 0);
        // A second tap on a product already in the wishlist opens a popup. Its "add another" entry
        // raises the quantity of the wishlist line to 2.
        AppRunner.tap(view.binding.loadingAnimation);
        AppRunner.tap(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_another));
        // The added line sits at index 1, after an entry the customer already had.
        AppRunner.waitFor(() -> amal.wishlist.get(1).qty == 2);
        assertEquals(1, amal.wishlist.get(1).productId);
    }

    @Test
    public void quickViewOfflineKeepsTheItemInTheBag() {
        CatalogProductActivity list = category(0);
        QuickViewDialogFragment view = quickView(list, 0);
        // Removes the active network from the app's view while the store keeps running. The add
        // must then go to the local offline cart table.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRunner.tap(view.binding.addToCartButton);
        // The condition is already true, so this returns after waitFor has run once.
        AppRunner.waitFor(() -> true);
        Cursor bag = list.offlineCartHelper.getReadableDatabase().rawQuery("SELECT productId, qty, productName FROM CART_OFFLINE", null);
        assertTrue(bag.moveToFirst());
        // The three columns are joined into one string so that they can be compared at once:
        // product 1, quantity 1, then the product name.
        assertEquals("1 1 Gentle Foam Cleanser", bag.getInt(0) + " " + bag.getInt(1) + " " + bag.getString(2));
        bag.close();
        // Nothing from the offline add reached the store.
        assertTrue(store.catalog().guestCarts.isEmpty());
    }

    /** The list of Skin Care shown as rows. */
    private CatalogProductActivity rows() {
        CatalogProductActivity list = category(0);
        // Tapping the back button switches the list to rows, as gridListToggleIsKept shows.
        AppRunner.tap(list.binding.backButton);
        return list;
    }

    @Test
    public void wishlistAddAndRemoveFromAListRow() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        CatalogProductActivity list = rows();
        Catalog.Customer amal = store.catalog().customers.get(0);
        LottieProductItemBinding row = DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 0));
        // Tapping the heart animation on a row adds the product to the signed-in customer's
        // wishlist.
        AppRunner.tap(row.animationView);
        AppRunner.waitFor(() -> list.productData.getCatalogProductCollection().get(0).getWishlistItemId() != 0);
        assertEquals(1, amal.wishlist.get(1).productId);
        // A second tap asks for confirmation in the SweetAlert dialog, and confirming removes the
        // product.
        AppRunner.tap(row.animationView);
        AppRunner.tap(list.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRunner.waitFor(() -> list.productData.getCatalogProductCollection().get(0).getWishlistItemId() == 0);
        // One entry remains, the one the customer had before this test added product 1.
        assertEquals(1, amal.wishlist.size());
        assertFalse(list.productData.getCatalogProductCollection().get(0).isInWishlist());
    }

    @Test
    public void wishlistAsksAGuestToSignIn() {
        CatalogProductActivity list = rows();
        LottieProductItemBinding row = DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 0));
        // For a guest, the heart opens the dialog instead. Confirming starts the sign-in screen
        // for a result, with request code 100.
        AppRunner.tap(row.animationView);
        AppRunner.tap(list.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(LoginAndSignUpActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
    }
}
