/*
 * Robolectric tests of the cart screen, the compare list and the actions a user takes from them,
 * run against a local StoreServer started before each test and stopped after it. Each test opens a
 * screen through AppRunner, taps a control and then checks the outcome in three places: the texts
 * on screen, toasts, and the store's catalog records through customer(1) or customer(2), with cart
 * counts read through SessionHelper. Helpers gather the texts of every cart row, wait for a toast,
 * confirm the latest dialog and hand the restarted cart its new intent. storedCart turns the
 * store's cart into compact strings such as "3x1 5x2".
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.databinding.AbstractCartItemBinding;
import com.lorvilia.mobikul.helper.SessionHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.StoreServer;

/**
 * The compare list, the cart and what a user does from them.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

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

    /** The texts of the cart screen with its item rows laid out. */
    private static List<String> shown(CartActivity cart) {
        // Every adapter index is passed to AppRunner.row before the texts are collected, so the
        // texts cover every item the adapter counts.
        for (int i = 0; i < cart.cartBinding.itemsRecyclerView.getAdapter().getItemCount(); i++) {
            AppRunner.row(cart.cartBinding.itemsRecyclerView, i);
        }
        return AppRunner.texts(cart.cartBinding.getRoot());
    }

    /** The cart of the signed-in customer Amal: Hydrating Day Cream x1, Velvet Matte Lipstick x2. */
    private CartActivity amalsCart() {
        return AppRunner.openCart(AppRunner.signIn(home, "amal@mail.example", "Secret123"));
    }

    /** The view of the row that carries the description (an image button). */
    private static View described(View row, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description, since the target is an image button without text;
        // found.get(0) throws if nothing matches.
        row.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Waits until the latest toast shows the text. */
    private static void toast(String text) {
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null
                && text.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }

    /** Confirms the alert shown last with its button of that text. */
    private static void confirm(String button) {
        AppRunner.waitFor(() -> true);
        // click returns whether a view was clicked, and the assertion requires that a button with
        // this text was found in the latest dialog.
        assertTrue(AppRunner.click(AppRunner.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button)));
    }

    /**
     * The cart shows itself again after a change, as the system shows the single-top cart that
     * starts itself: the new intent reaches the screen, which loads the cart anew.
     */
    private static void reopened(CartActivity cart) {
        // The change makes the cart start itself again, so the next started activity must be
        // CartActivity.
        Intent again = shadowOf(cart).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), again.getComponent().getClassName());
        Object before = cart.cartDetails;
        // onNewIntent is called directly with that intent, and the wait compares references, so it
        // only ends once the reload assigns a new cartDetails object.
        cart.onNewIntent(again);
        AppRunner.waitFor(() -> cart.cartDetails != before);
    }

    /** The products of Amal's cart in the store, with their quantities. */
    private String storedCart() {
        StringBuilder cart = new StringBuilder();
        // Each row becomes productId, 'x', qty and a space: product 3 at 1 and product 5 at 2 give
        // "3x1 5x2"; an empty cart gives "".
        store.catalog().customer(1).cart.forEach(item -> cart.append(item.productId).append('x').append(item.qty).append(' '));
        return cart.toString().trim();
    }

    /** The coupon code box, beside the apply control. */
    private static TextView couponBox(CartActivity cart) {
        // Takes the first child of the apply control's parent, so this depends on the code box
        // coming first in that layout.
        return (TextView) ((ViewGroup) AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.apply_coupon)).getParent()).getChildAt(0);
    }

    /** Opens the compare list from the last entry of the start drawer's extras. */
    private static CompareProductsActivity openCompare(HomeActivity from) {
        AppRunner.openDrawer(from, Gravity.START);
        // The compare entry is the last item of the start drawer's categoryGrid, hence the item
        // count minus one.
        AppRunner.tap(AppRunner.row(from.binding.categoryGrid, from.binding.categoryGrid.getAdapter().getItemCount() - 1));
        // The compare screen is usable once compareData has loaded.
        CompareProductsActivity compare = AppRunner.follow(from);
        AppRunner.waitFor(() -> compare.compareData != null);
        return compare;
    }

    /** A guest puts the first product of the first featured category (Gentle Foam Cleanser) in the bag. */
    private CatalogProductActivity guestAddsToCart() {
        AppRunner.click(AppRunner.row(home.binding.categoriesList, 0));
        CatalogProductActivity list = AppRunner.open(shadowOf(home).getNextStartedActivity());
        AppRunner.waitFor(() -> list.productData.getTotalCount() >= 0);
        AppRunner.click(AppRunner.withText(AppRunner.row(list.binding.productRecyclerView, 0), list.getString(R.string.add_to_cart)));
        // The guest's add is finished once the session cart count reaches 1.
        AppRunner.waitFor(() -> SessionHelper.getCartCount(list) == 1);
        return list;
    }

    @Test
    public void cartShowsItemsAndTotals() {
        CartActivity cart = amalsCart();
        List<String> texts = shown(cart);
        assertTrue(texts.contains("Hydrating Day Cream"));
        assertTrue(texts.contains("Velvet Matte Lipstick"));
        assertTrue(texts.contains("Subtotal: $32.00"));
        // 2 x $16.00 + $32.00, 5% tax, $5.00 shipping.
        assertTrue(texts.containsAll(Arrays.asList("$64.00", "$3.20", "$5.00", "$72.20")));
        // The cart count is the sum of the quantities, 1 + 2 = 3, not the two rows.
        assertEquals(3, SessionHelper.getCartCount(cart));
    }

    @Test
    public void itemsShowTheirChoicesAndTooFewInStockBlocksCheckout() {
        CartActivity cart = AppRunner.openCart(AppRunner.signIn(home, "salma@mail.example", "Secret123"));
        List<String> texts = shown(cart);
        // Gift Box $10.00, ribbon box $5.00, message 10%.
        assertTrue(texts.containsAll(Arrays.asList("Gift wrap", "Ribbon box", "Gift message", "Happy birthday", "Price: $16.00")));
        // The stock message comes from the store, and checkoutBar is GONE so checkout cannot
        // start.
        assertTrue(texts.contains("The requested qty is not available"));
        assertEquals(View.GONE, cart.cartBinding.checkoutBar.getVisibility());
    }

    @Test
    public void signedInCustomerProceedsToCheckout() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(cart.cartBinding.checkoutBar));
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // The extra defaults to true here, so false proves the cart passed isVirtual as false.
        assertFalse(checkout.getBooleanExtra("isVirtual", true));
    }

    /**
     * Back from checkout: the cart resumes and reloads before the checkout screen above it is
     * destroyed (the store holds the reload until then); the reload still shows the cart.
     */
    @Test
    public void backFromCheckoutReloadsTheCart() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(cart.cartBinding.checkoutBar));
        CheckoutActivity checkout = AppRunner.follow(cart);
        // Waits until no calls are running, so the quantity edit below lands after checkout's own
        // loading has finished.
        AppRunner.waitFor(() -> ApiClient.getDispatcher().runningCallsCount() == 0);
        // The first row goes from 1 to 3, so its row subtotal becomes 3 x $32.00 = $96.00.
        store.catalog().customer(1).cart.get(0).qty = 3;
        // As on a device, checkout is not the task's first screen (here every screen counts as one).
        shadowOf(checkout).setIsTaskRoot(false);
        // Holding the catalog's lock keeps the store from answering the reload that resume starts;
        // the wait only makes sure that call is running before checkout is destroyed, and the lock
        // is released after.
        synchronized (store.catalog()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(cart);
            AppRunner.waitFor(() -> ApiClient.getDispatcher().runningCallsCount() > 0);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(checkout);
        }
        // The reload has finished once checkoutBar is visible again.
        AppRunner.waitFor(() -> cart.cartBinding.checkoutBar.getVisibility() == View.VISIBLE);
        assertTrue(shown(cart).contains("Subtotal: $96.00"));
    }

    @Test
    public void guestSignsInFromTheSheetAndProceedsToCheckout() {
        CartActivity cart = AppRunner.openCart(guestAddsToCart());
        assertTrue(shown(cart).contains("Gentle Foam Cleanser"));
        assertTrue(AppRunner.click(cart.cartBinding.checkoutBar));
        // For a guest, the checkout tap shows a BottomSheetDialog instead of starting checkout.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        AppRunner.waitFor(sheet::isShowing);
        assertTrue(AppRunner.click(AppRunner.withText(sheet.getWindow().getDecorView(), cart.getString(R.string.signin_action_title))));
        assertFalse(sheet.isShowing());
        // Sign-in is started for a result with request code 0, which the cart needs when the
        // result comes back.
        ShadowActivity.IntentForResult signIn = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(0, signIn.requestCode);
        LoginAndSignUpActivity login = AppRunner.open(signIn.intent);
        // "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives its first page,
        // the sign-in form.
        View page = login.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        AppRunner.type(page.findViewById(R.id.email), "amal@mail.example");
        AppRunner.type(page.findViewById(R.id.password), "Secret123");
        AppRunner.tap(AppRunner.withText(page, login.getString(R.string.signin_action_title)));
        AppRunner.waitFor(login::isFinishing);
        // Robolectric does not pass results between activities, so the login result is delivered
        // to the cart by hand, after which the cart starts CheckoutActivity.
        shadowOf(cart).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(CheckoutActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueShoppingGoesHome() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.continue_shopping))));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(home.getClass().getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so the intent carries NEW_TASK and CLEAR_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void compareListShowsProductsAndAttributes() {
        CompareProductsActivity compare = openCompare(AppRunner.signIn(home, "omar@mail.example", "Secret123"));
        assertTrue(AppRunner.texts(AppRunner.row(compare.compareBinding.productsRecyclerView, 0)).contains("Gentle Foam Cleanser"));
        assertTrue(AppRunner.texts(AppRunner.row(compare.compareBinding.productsRecyclerView, 1)).contains("Hydrating Day Cream"));
        View sku = compare.compareBinding.attributesContainer.getChildAt(0);
        assertEquals("SKU", ((TextView) sku.findViewById(R.id.attribute_name)).getText().toString());
        RecyclerView values = sku.findViewById(R.id.attribute_rv);
        // The SKU values follow the order of the products, first the cleanser, then the cream.
        assertEquals(Arrays.asList("SC-CLN-01", "SC-MST-01"), Arrays.asList(
                AppRunner.texts(AppRunner.row(values, 0)).get(0), AppRunner.texts(AppRunner.row(values, 1)).get(0)));
    }

    @Test
    public void emptyCompareListSaysSo() {
        // The home screen is not signed in, so the compare list is fetched as a guest and comes
        // back empty.
        CompareProductsActivity compare = openCompare(home);
        AppRunner.waitFor(() -> AppRunner.withText(compare.getWindow().getDecorView(), compare.getString(R.string.empty_compare_list)) != null);
    }

    @Test
    public void comparedProductGoesToTheCartAndOffTheList() {
        CompareProductsActivity compare = openCompare(AppRunner.signIn(home, "omar@mail.example", "Secret123"));
        assertTrue(AppRunner.click(AppRunner.withText(AppRunner.row(compare.compareBinding.productsRecyclerView, 0), compare.getString(R.string.add_to_cart))));
        toast("You added Gentle Foam Cleanser to your shopping cart.");
        // customer(2) is the store record of the account signed in for this test; product 1 is now
        // in its cart.
        assertEquals(1, store.catalog().customer(2).cart.get(0).productId);
        assertTrue(AppRunner.click(described(AppRunner.row(compare.compareBinding.productsRecyclerView, 1), compare.getString(R.string.remove_item))));
        toast("You removed product Hydrating Day Cream from the comparison list.");
        // After the removal, the store's compare list holds only product 1.
        assertEquals(Arrays.asList(1), store.catalog().customer(2).compare);
        AppRunner.waitFor(() -> compare.compareData.getProductList().size() == 1);
    }

    @Test
    public void removeAnItem() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(AppRunner.withText(AppRunner.row(cart.cartBinding.itemsRecyclerView, 0), cart.getString(R.string.remove_item))));
        confirm(cart.getString(R.string.message_yes_delete_it));
        toast("Hydrating Day Cream " + cart.getString(R.string.has_been_removed_from_cart));
        // Product 3 is gone and product 5 keeps quantity 2; the total is $32.00 + $1.60 tax +
        // $5.00 shipping = $38.60.
        assertEquals("5x2", storedCart());
        // $32.00, 5% tax, $5.00 shipping.
        assertTrue(shown(cart).contains("$38.60"));
    }

    @Test
    public void moveAnItemToTheWishlist() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(AppRunner.withText(AppRunner.row(cart.cartBinding.itemsRecyclerView, 0), cart.getString(R.string.move_to_wishlist))));
        toast("Hydrating Day Cream " + cart.getString(R.string.has_been_moved_to_your_wishlist));
        assertEquals("5x2", storedCart());
        // The moved row leaves the cart and appears in the wishlist as product 3.
        assertTrue(store.catalog().customer(1).wishlist.stream().anyMatch(item -> item.productId == 3));
    }

    @Test
    public void moreOfAnItemUpdatesTheCart() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(described(AppRunner.row(cart.cartBinding.itemsRecyclerView, 1), cart.getString(R.string.increase_qty))));
        toast("You updated your shopping cart.");
        // Row 1 is product 5, raised from 2 to 3, so its row subtotal is 3 x $16.00 = $48.00 after
        // the reload.
        assertEquals("3x1 5x3", storedCart());
        reopened(cart);
        assertTrue(shown(cart).contains("Subtotal: $48.00"));
    }

    @Test
    public void quantityBelowOneIsRefused() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(described(AppRunner.row(cart.cartBinding.itemsRecyclerView, 0), cart.getString(R.string.decrease_qty))));
        // Row 0 has quantity 1, so decreasing it is refused and the store's cart is unchanged.
        toast("Please specify the quantity of product(s).");
        assertEquals("3x1 5x2", storedCart());
    }

    @Test
    public void checkoutWaitsForChangedQuantities() {
        CartActivity cart = amalsCart();
        // The typed quantity 4 is not sent to the store, so the checkout tap shows a toast and
        // starts nothing.
        AppRunner.type(((AbstractCartItemBinding) DataBindingUtil.getBinding(AppRunner.row(cart.cartBinding.itemsRecyclerView, 1))).qtyEdit, "4");
        assertTrue(AppRunner.click(cart.cartBinding.checkoutBar));
        toast(cart.getString(R.string.error_update_cart_to_proceed));
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void applyAndCancelACoupon() {
        CartActivity cart = amalsCart();
        AppRunner.type(couponBox(cart), "WELCOME10");
        assertTrue(AppRunner.click(AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.apply_coupon))));
        toast("You used coupon code \"WELCOME10\".");
        reopened(cart);
        // $64.00 less 10%, 5% tax on $57.60, $5.00 shipping.
        assertTrue(shown(cart).containsAll(Arrays.asList("Discount (WELCOME10)", "-$6.40", "$2.88", "$65.48")));
        assertTrue(AppRunner.click(AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.cancel_coupon))));
        toast("You canceled the coupon code.");
        reopened(cart);
        assertTrue(shown(cart).contains("$72.20"));
    }

    @Test
    public void unknownCouponIsRefused() {
        CartActivity cart = amalsCart();
        AppRunner.type(couponBox(cart), "FREE100");
        assertTrue(AppRunner.click(AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.apply_coupon))));
        toast("The coupon code \"FREE100\" is not valid.");
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
        // A refused code leaves the store's cartCoupons empty and does not make the cart start
        // itself again.
        assertTrue(store.catalog().cartCoupons.isEmpty());
    }

    @Test
    public void emptyTheCart() {
        CartActivity cart = amalsCart();
        assertTrue(AppRunner.click(AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.empty_cart))));
        // After confirming, the empty_bag text appears, the store's cart becomes "" and the
        // session count drops to 0.
        confirm(cart.getString(R.string.yes));
        AppRunner.waitFor(() -> AppRunner.withText(cart.getWindow().getDecorView(), cart.getString(R.string.empty_bag)) != null);
        assertEquals("", storedCart());
        assertEquals(0, SessionHelper.getCartCount(cart));
    }

    @Test
    public void crossSellProductGoesToTheCart() {
        CartActivity cart = amalsCart();
        View card = AppRunner.row(cart.cartBinding.crossSellRecyclerView, 0);
        assertTrue(AppRunner.texts(card).contains("Night Repair Cream"));
        assertTrue(AppRunner.click(AppRunner.withText(card, cart.getString(R.string.add_to_cart))));
        toast("You added Night Repair Cream to your shopping cart.");
        // The cross-sell product 4 is added as a new row at quantity 1, so the count is 1 + 2 + 1
        // = 4.
        assertEquals("3x1 5x2 4x1", storedCart());
        assertEquals(4, SessionHelper.getCartCount(cart));
    }
}
