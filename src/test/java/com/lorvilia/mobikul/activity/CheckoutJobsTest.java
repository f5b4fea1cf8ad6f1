/*
 * Drives the checkout screens end to end under Robolectric against a local StoreServer, and checks
 * both what each step shows and what the store's catalog records. The @Before method starts a
 * fresh store. proceedToCheckout then signs in, opens the cart and follows into the
 * CheckoutActivity held in the checkout field, which every helper below reads. step waits for a
 * fragment tagged with its class's simple name, so toPayment, payWithCard and placeOrder can be
 * chained in checkout order: address, shipping method (skipped for a virtual cart), payment,
 * review, placed order. The store is stopped after each test.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment2.BillingShippingFragment;
import com.lorvilia.mobikul.fragment2.OrderReviewFragment;
import com.lorvilia.mobikul.fragment2.PaymentMethodFragment;
import com.lorvilia.mobikul.fragment2.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * Checkout, from the cart's proceed button to the order placed. Amal's cart holds one
 * Hydrating Day Cream ($32.00) and two Velvet Matte Lipsticks ($16.00).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * The local store the app talks to; tests change its catalog directly and read back what the
     * app wrote into it.
     */
    private StoreServer store;
    /**
     * The catalog record of the account that signs in; tests mutate its cart, name and addresses
     * in place and assert on them after the app's calls.
     */
    private Catalog.Customer amal;
    /**
     * Set only by proceedToCheckout, so step, placeOrder and the assertions need that call first.
     */
    private CheckoutActivity checkout;

    @Before
    public void startStore() throws Exception {
        // A new store for each test, so catalog changes made by one test do not carry into the
        // next.
        store = AppRunner.startStore();
        amal = store.catalog().customerByEmail("amal@mail.example");
    }

    /** Amal signs in, opens her cart and proceeds to checkout, which shows the first step. */
    private void proceedToCheckout() {
        // The app starts with false passed to startApp, and the signed-in home screen goes
        // straight to openCart.
        CartActivity cart = AppRunner.openCart(AppRunner.signIn(AppRunner.startApp(false), amal.email, "Secret123"));
        AppRunner.click(cart.cartBinding.checkoutBar);
        // follow returns the activity the cart started, which here is the checkout screen.
        checkout = AppRunner.follow(cart);
        // Waiting for addressData means the first step has loaded the customer's addresses, not
        // merely been attached.
        AppRunner.waitFor(() -> step(BillingShippingFragment.class).addressData != null);
    }

    @After
    public void stopStore() {
        // Runs after every test, failed or not, so no server outlives its test.
        store.stop();
    }

    /** The checkout step of that class, once it shows. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T step(Class<T> type) {
        // A one-slot array lets the lambda keep the fragment it found, since a lambda may only
        // capture effectively final locals.
        Fragment[] found = new Fragment[1];
        // The fragment must exist under that tag and also have a view; a fragment that is added
        // but not yet created would otherwise come back with getView null.
        AppRunner.waitFor(() -> (found[0] = checkout.getSupportFragmentManager().findFragmentByTag(type.getSimpleName())) != null
                && found[0].getView() != null);
        // The unchecked cast holds as long as each step's fragment is tagged with its own class's
        // simple name.
        return (T) found[0];
    }

    /** Types into the shown field with that hint. */
    private static boolean type(View view, String hint, String text) {
        // A view that is not visible is skipped with its whole subtree, so fields of a hidden form
        // never receive text.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The hint is compared through String.valueOf, so a layout without a hint reads as "null"
        // and matches only that literal.
        if (view instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) view).getHint()))) {
            AppRunner.type(((TextInputLayout) view).getEditText(), text);
            return true;
        }
        // Depth-first search in child order: the first visible layout whose hint matches takes the
        // text and ends the search. A false result means no shown field had that hint, and the
        // callers here ignore it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (type(((ViewGroup) view).getChildAt(i), hint, text)) {
                return true;
            }
        }
        return false;
    }

    /** Continues from the first step (Amal's default address) and picks the rate with that label, if the cart ships. */
    private PaymentMethodFragment toPayment(String rate) {
        // Continuing with the untouched form submits the default address that the first step
        // preselects.
        AppRunner.click(step(BillingShippingFragment.class).binding.continueButton);
        // A null rate stands for a cart with no shipping step, as in
        // virtualCartSkipsTheShippingStep, and goes straight to payment.
        if (rate == null) {
            return step(PaymentMethodFragment.class);
        }
        ShippingMethodFragment shipping = step(ShippingMethodFragment.class);
        // The rate is picked by tapping the view whose text equals the label, such as "Fixed" or
        // "Next day".
        AppRunner.tap(AppRunner.withText(shipping.getView(), rate));
        AppRunner.click(shipping.binding.button);
        return step(PaymentMethodFragment.class);
    }

    /** Fills the card form with a valid card, agrees to the terms and continues. */
    private static void payWithCard(PaymentMethodFragment payment, String cpf) {
        // Each binding field gets exactly the value typed here, whatever its name. The cpf
        // argument goes into postcodeInput, where the payment step shows its error.
        AppRunner.type(payment.binding.cityInput, "Amal Haddad");
        AppRunner.type(payment.binding.postcodeInput, cpf);
        AppRunner.type(payment.binding.streetInput, "4111 1111 1111 1234");
        AppRunner.type(payment.binding.nameInput, "123");
        payment.binding.countrySpinner.setSelection(5);
        payment.binding.typeSpinner.setSelection(6);
        // The step moves on only with this box checked; cardAndTermsAreCheckedBeforeTheReview
        // shows it staying on payment when the box is unchecked.
        payment.binding.saveAsDefaultCheckBox.setChecked(true);
        AppRunner.click(payment.binding.saveButton);
    }

    /** Places the reviewed order; answers the order the store then holds last, once the app shows it placed. */
    private Catalog.Order placeOrder() {
        // The count taken before placing is the index of the new order, given that the store
        // appends it. With two earlier orders, the new one is orders.get(2).
        int orders = store.catalog().orders.size();
        View review = step(OrderReviewFragment.class).getView();
        AppRunner.click(AppRunner.withText(review, checkout.getString(R.string.place_order)));
        // Blocks until checkout starts the placed-order screen, so the catalog already holds the
        // order when it is read.
        OrderPlacedActivity placed = AppRunner.follow(checkout);
        Catalog.Order order = store.catalog().orders.get(orders);
        // The message must carry the store's increment id, which ties what the app shows to the
        // order the store recorded.
        assertEquals("Thank you for your purchase! Your order number is " + order.incrementId + ".", placed.binding.messageText.getText().toString());
        return order;
    }

    @Test
    public void newBillingAddressIsCheckedThenSavedInTheAddressBook() {
        proceedToCheckout();
        BillingShippingFragment billing = step(BillingShippingFragment.class);
        List<String> shown = AppRunner.texts(billing.getView());
        // The default address is shown as one line joining name, street lines, city, region,
        // postcode, country and telephone.
        assertTrue(shown.contains("Amal Haddad, 12 Olaya St, Al Olaya, Riyadh, Riyadh Region, 12211, Saudi Arabia, T: 0501234567"));
        // Position 2 of the region spinner brings up the new-address form, and progressContainer
        // becoming visible marks it as shown.
        billing.binding.regionSpinner.setSelection(2);
        AppRunner.waitFor(() -> billing.binding.progressContainer.getVisibility() == View.VISIBLE);
        // Only the first name is filled, so the continue below must be refused.
        type(billing.getView(), checkout.getString(R.string.first_name), "Amal");
        AppRunner.click(billing.binding.continueButton);
        // The field error appears asynchronously, hence the wait before reading it.
        AppRunner.waitFor(() -> billing.binding.telephoneLayout.getError() != null);
        assertEquals(checkout.getString(R.string.msg_this_is_a_required_field), billing.binding.telephoneLayout.getError().toString());
        // A refused form must not advance: no shipping-method fragment exists yet.
        assertNull(checkout.getSupportFragmentManager().findFragmentByTag(ShippingMethodFragment.class.getSimpleName()));

        type(billing.getView(), checkout.getString(R.string.last_name), "Haddad");
        type(billing.getView(), checkout.getString(R.string.telephone), "0509876543");
        type(billing.getView(), checkout.getString(R.string.city), "Dammam");
        type(billing.getView(), checkout.getString(R.string.zip_code), "32241");
        // Street lines live in itemsList, one row per line, and each row's field is found by its
        // own hint.
        type(AppRunner.row(billing.binding.itemsList, 0), checkout.getString(R.string.rua_av), "3 Corniche Rd");
        type(AppRunner.row(billing.binding.itemsList, 1), checkout.getString(R.string.numero), "Al Shati");
        billing.binding.zoneSpinner.setSelection(2);
        ((CompoundButton) AppRunner.withText(billing.getView(), checkout.getString(R.string.save_in_address_book))).setChecked(true);
        AppRunner.click(billing.binding.continueButton);
        // Reaching the shipping step shows that the store accepted the address.
        step(ShippingMethodFragment.class);
        Catalog.Address saved = amal.addresses.get(amal.addresses.size() - 1);
        // The customer had two addresses; saving appends a third, which is the one read as saved.
        assertEquals(3, amal.addresses.size());
        assertEquals(Arrays.asList("3 Corniche Rd", "Al Shati"), saved.street);
        assertEquals("Eastern Province", saved.region);
        // The catalog keys checkout records by the customer's cart, and this one holds the billing
        // address just submitted.
        assertEquals("Dammam", store.catalog().checkouts.get(amal.cart).billing.city);
    }

    /** A customer without a last name proceeds to checkout; the new address form opens with her first name. */
    @Test
    public void customerWithoutLastNameGetsTheAddressForm() {
        // Cleared on the catalog record before sign-in, so the app receives the customer with an
        // empty last name.
        amal.lastname = "";
        proceedToCheckout();
        BillingShippingFragment billing = step(BillingShippingFragment.class);
        billing.binding.regionSpinner.setSelection(2);
        AppRunner.waitFor(() -> billing.binding.progressContainer.getVisibility() == View.VISIBLE);
        // The form comes up with the account's first name already filled.
        assertTrue(AppRunner.texts(billing.getView()).contains("Amal"));
    }

    /** Amal ships to a new address with a company and fax; the placed order ships to both. */
    @Test
    public void newShippingAddressKeepsItsCompanyAndFax() {
        proceedToCheckout();
        BillingShippingFragment billing = step(BillingShippingFragment.class);
        // The option reveals a second address block. Position 2 of secondSpinner opens its
        // new-address form, and buttonBar becoming visible marks it ready.
        AppRunner.tap(AppRunner.withText(billing.getView(), checkout.getString(R.string.ship_to_different_address)));
        billing.binding.secondSpinner.setSelection(2);
        AppRunner.waitFor(() -> billing.binding.buttonBar.getVisibility() == View.VISIBLE);
        type(billing.getView(), checkout.getString(R.string.company), "Haddad Trading");
        type(billing.getView(), checkout.getString(R.string.fax), "0131234567");
        type(billing.getView(), checkout.getString(R.string.telephone), "0509876543");
        type(billing.getView(), checkout.getString(R.string.city), "Dammam");
        type(billing.getView(), checkout.getString(R.string.zip_code), "32241");
        // The shipping form's street lines sit in extraList, row by row, like the billing form's
        // itemsList.
        type(AppRunner.row(billing.binding.extraList, 0), checkout.getString(R.string.rua_av), "3 Corniche Rd");
        type(AppRunner.row(billing.binding.extraList, 1), checkout.getString(R.string.numero), "Al Shati");
        billing.binding.extraSpinner2.setSelection(2);
        // Billing keeps the default address; only the shipping address is new.
        payWithCard(toPayment("Fixed"), "123.456.789-09");
        // The stored order's shipping address must keep the optional company and fax typed above.
        Catalog.Address shipping = placeOrder().shipping;
        assertEquals("Haddad Trading", shipping.company);
        assertEquals("0131234567", shipping.fax);
    }

    /**
     * The shadows come from CustomerAccountJobsTest: the location-settings check always succeeds,
     * and the geocoder answers Dammam for any point. instrumentedPackages lets Robolectric shadow
     * the class that LocationSettings names.
     */
    @Test
    @Config(shadows = {CustomerAccountJobsTest.LocationSettings.class, CustomerAccountJobsTest.Geocoding.class},
            instrumentedPackages = "com.google.android.gms.internal.location")
    public void locateMeFillsTheNewBillingAddress() {
        proceedToCheckout();
        // The permission is granted after checkout opens and before the locate button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BillingShippingFragment billing = step(BillingShippingFragment.class);
        billing.binding.regionSpinner.setSelection(2);
        // On the billing form, the locate button is the binding's saveButton.
        locate(billing.binding.saveButton);
        // The geocoded city arrives in the fragment's addressData asynchronously.
        AppRunner.waitFor(() -> "Dammam".equals(billing.addressData.getBillingCity()));
        // The located address fills the address fields; the telephone is typed before continuing.
        type(billing.getView(), checkout.getString(R.string.telephone), "0509876543");
        AppRunner.click(billing.binding.continueButton);
        step(ShippingMethodFragment.class);
        Catalog.Address located = store.catalog().checkouts.get(amal.cart).billing;
        // Street lines come from the geocoder's thoroughfare and sub-thoroughfare, "King Fahd Rd"
        // then "7".
        assertEquals(Arrays.asList("King Fahd Rd", "7"), located.street);
        assertEquals("Eastern Province", located.region);
        assertEquals("32241", located.postcode);
    }

    @Test
    @Config(shadows = {CustomerAccountJobsTest.LocationSettings.class, CustomerAccountJobsTest.Geocoding.class},
            instrumentedPackages = "com.google.android.gms.internal.location")
    public void locateMeFillsTheNewShippingAddress() {
        proceedToCheckout();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BillingShippingFragment billing = step(BillingShippingFragment.class);
        AppRunner.tap(AppRunner.withText(billing.getView(), checkout.getString(R.string.ship_to_different_address)));
        billing.binding.secondSpinner.setSelection(2);
        // On the shipping form, the locate button is the binding's cancelButton.
        locate(billing.binding.cancelButton);
        AppRunner.waitFor(() -> "Dammam".equals(billing.addressData.getShippingCity()));
        // Locating for shipping must leave the billing city as it was.
        assertFalse("Dammam".equals(billing.addressData.getBillingCity()));
    }

    /** Taps the "locate me" button once it shows, and the device finds itself in Dammam. */
    private void locate(View button) {
        // The button shows only once the new-address form is up.
        AppRunner.waitFor(() -> button.getVisibility() == View.VISIBLE);
        AppRunner.click(button);
        LocationManager device = (LocationManager) checkout.getSystemService(Context.LOCATION_SERVICE);
        // The shadowed manager hands a simulated fix only to registered listeners, so the fix is
        // sent after the app has asked for updates.
        AppRunner.waitFor(() -> !shadowOf(device).getRequestLocationUpdateListeners().isEmpty());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // The coordinates do not matter to the outcome, because the Geocoding shadow ignores them
        // and always answers Dammam.
        here.setLatitude(26.43);
        here.setLongitude(50.10);
        shadowOf(device).simulateLocation(here);
    }

    @Test
    public void shippingRatesFollowTheCart() {
        proceedToCheckout();
        AppRunner.click(step(BillingShippingFragment.class).binding.continueButton);
        // The cart holds three items, so Express comes to 3 × $2.50 = $7.50. The $64.00 subtotal
        // is below $100.00, so no free rate is listed.
        ShippingMethodFragment shipping = step(ShippingMethodFragment.class);
        // Express costs $2.50 an item; free shipping starts at a $100.00 subtotal.
        assertEquals(Arrays.asList("Flat Rate", "Fixed", "$5.00", "Express delivery", "Next day", "$7.50", "Continue"),
                AppRunner.texts(shipping.getView()));
        // Continuing before a rate is picked must not reach payment.
        AppRunner.click(shipping.binding.button);
        assertNull(checkout.getSupportFragmentManager().findFragmentByTag(PaymentMethodFragment.class.getSimpleName()));
        AppRunner.tap(AppRunner.withText(shipping.getView(), "Fixed"));
        AppRunner.click(shipping.binding.button);
        // Once a rate is chosen, the payment step lists Cash On Delivery.
        assertTrue(AppRunner.texts(step(PaymentMethodFragment.class).getView()).contains("Cash On Delivery"));
    }

    @Test
    public void cardAndTermsAreCheckedBeforeTheReview() {
        proceedToCheckout();
        PaymentMethodFragment payment = toPayment("Fixed");
        // "123.456.789-10" is refused: postcodeInput carries the invalid-cpf message and the step
        // stays on payment.
        payWithCard(payment, "123.456.789-10");
        assertEquals(checkout.getString(R.string.empty_owner_cpf_invalid), payment.binding.postcodeInput.getError().toString());
        // "123.456.789-09" is accepted, as the cleared error below shows.
        AppRunner.type(payment.binding.postcodeInput, "123.456.789-09");
        // With the box unchecked, the step neither advances nor stores anything: no review
        // fragment and no payment method on the checkout.
        payment.binding.saveAsDefaultCheckBox.setChecked(false);
        AppRunner.click(payment.binding.saveButton);
        assertNull(payment.binding.postcodeInput.getError());
        assertNull(checkout.getSupportFragmentManager().findFragmentByTag(OrderReviewFragment.class.getSimpleName()));
        assertNull(store.catalog().checkouts.get(amal.cart).paymentMethod);
        payment.binding.saveAsDefaultCheckBox.setChecked(true);
        AppRunner.click(payment.binding.saveButton);
        step(OrderReviewFragment.class);
        // With the box checked, the store records Cash On Delivery as the checkout's method.
        assertEquals("Cash On Delivery", store.catalog().checkouts.get(amal.cart).paymentMethod.title);
    }

    @Test
    public void wholeCheckoutPlacesTheOrderAndEmptiesTheCart() {
        proceedToCheckout();
        payWithCard(toPayment("Next day"), "123.456.789-09");
        // The review totals are subtotal $32.00 + 2 × $16.00 = $64.00, shipping 3 × $2.50 = $7.50,
        // tax $3.20 (5% of $64.00), and total 64.00 + 7.50 + 3.20 = $74.70.
        List<String> review = AppRunner.texts(step(OrderReviewFragment.class).getView());
        assertTrue(review.containsAll(Arrays.asList("Express delivery - Next day", "Cash On Delivery", "Card ending in 1234",
                "Hydrating Day Cream", "Qty: 2", "$64.00", "$7.50", "$3.20", "$74.70")));
        Catalog.Order order = placeOrder();
        assertEquals(amal.id, order.customerId);
        // No new address was entered, so the order ships to the default Riyadh address.
        assertEquals("Riyadh", order.shipping.city);
        assertEquals(7.5, order.shippingAmount, 0);
        assertEquals(3.2, order.tax, 0);
        // The second order line carries the quantity of 2.
        assertEquals(2, order.items.get(1).qty);
        assertTrue(amal.cart.isEmpty());
        // The app's own session cart count is reset too, not just the store's cart.
        assertEquals(0, SessionHelper.getCartCount(checkout));
    }

    @Test
    public void cardPaymentIsPlacedOnlyOnceTheCardServiceApprovesIt() {
        proceedToCheckout();
        // Keeps only the payment method whose code is "mpmoipcc", so placing goes through that
        // method.
        store.catalog().paymentMethods.removeIf(method -> !method.code.equals("mpmoipcc"));
        payWithCard(toPayment("Fixed"), "123.456.789-09");
        View review = step(OrderReviewFragment.class).getView();
        AppRunner.click(AppRunner.withText(review, checkout.getString(R.string.place_order)));
        // Until cardPaymentsApproved is set on the catalog, placing ends in this toast.
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null
                && "The card payment was not approved.".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        // The refused attempt must leave no Credit Card order and must keep the cart.
        assertTrue(store.catalog().orders.stream().noneMatch(order -> order.paymentMethod.equals("Credit Card")));
        assertFalse(amal.cart.isEmpty());

        // After approval the same review places the order, and placeOrder counts the orders
        // afresh.
        store.catalog().cardPaymentsApproved = true;
        Catalog.Order order = placeOrder();
        assertEquals("Credit Card", order.paymentMethod);
        // A card-paid order is stored in the "processing" state.
        assertEquals("processing", order.state);
    }

    @Test
    public void stepIconsGoBackToEarlierSteps() {
        proceedToCheckout();
        payWithCard(toPayment("Fixed"), "123.456.789-09");
        step(OrderReviewFragment.class);
        // Each step adds one back-stack entry: address, shipping, payment and review make four.
        assertEquals(4, checkout.getSupportFragmentManager().getBackStackEntryCount());
        // click returns true when the view took the click, and each icon click here pops one
        // entry.
        assertTrue(AppRunner.click(checkout.checkoutBinding.reviewIcon));
        assertEquals(3, checkout.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(checkout.getSupportFragmentManager().findFragmentByTag(OrderReviewFragment.class.getSimpleName()));
        assertTrue(AppRunner.click(checkout.checkoutBinding.stepIcon));
        assertEquals(2, checkout.getSupportFragmentManager().getBackStackEntryCount());
        // After a pop, the icon for a step past the current one stops being clickable. Waiting for
        // that keeps the next click from landing on the previous state.
        AppRunner.waitFor(() -> !checkout.checkoutBinding.reviewIcon.isClickable());
        assertTrue(AppRunner.click(checkout.checkoutBinding.paymentIcon));
        assertEquals(1, checkout.getSupportFragmentManager().getBackStackEntryCount());
        AppRunner.waitFor(() -> !checkout.checkoutBinding.stepIcon.isClickable());
        // After three pops only the first step remains, and it is visible.
        assertTrue(step(BillingShippingFragment.class).isVisible());
    }

    @Test
    public void virtualCartSkipsTheShippingStep() {
        // The cart is replaced by a single item of product 44, which has nothing to ship.
        amal.cart.clear();
        Catalog.CartItem course = new Catalog.CartItem();
        course.productId = 44;
        amal.cart.add(course);
        proceedToCheckout();
        payWithCard(toPayment(null), "123.456.789-09");
        List<String> review = AppRunner.texts(step(OrderReviewFragment.class).getView());
        // The review has no shipping-address section.
        assertFalse(review.contains(checkout.getString(R.string.title_activity_shipping_address)));
        assertNull(checkout.getSupportFragmentManager().findFragmentByTag(ShippingMethodFragment.class.getSimpleName()));
        // The placed order carries no shipping address.
        assertNull(placeOrder().shipping);
    }
}
