package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import store.StoreServer;

/**
 * C44 to C53: the cart and what a user does from it.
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
        for (int i = 0; i < cart.cartBinding.itemsRecyclerView.getAdapter().getItemCount(); i++) {
            AppRunner.row(cart.cartBinding.itemsRecyclerView, i);
        }
        return AppRunner.texts(cart.cartBinding.getRoot());
    }

    /** A guest puts the first product of the first featured category (Gentle Foam Cleanser) in the bag. */
    private CatalogProductActivity guestAddsToCart() {
        AppRunner.click(AppRunner.row(home.binding.categoriesList, 0));
        CatalogProductActivity list = AppRunner.open(shadowOf(home).getNextStartedActivity());
        AppRunner.waitFor(() -> list.productData.getTotalCount() >= 0);
        AppRunner.click(AppRunner.withText(AppRunner.row(list.binding.productRecyclerView, 0), list.getString(R.string.add_to_cart)));
        AppRunner.waitFor(() -> SessionHelper.getCartCount(list) == 1);
        return list;
    }

    @Test
    public void cartShowsItemsAndTotals() {
        CartActivity cart = AppRunner.openCart(AppRunner.signIn(home, "amal@mail.example", "Secret123"));
        List<String> texts = shown(cart);
        assertTrue(texts.contains("Hydrating Day Cream"));
        assertTrue(texts.contains("Velvet Matte Lipstick"));
        assertTrue(texts.contains("Subtotal: $32.00"));
        // 2 x $16.00 + $32.00, 5% tax, $5.00 shipping.
        assertTrue(texts.containsAll(Arrays.asList("$64.00", "$3.20", "$5.00", "$72.20")));
        assertEquals(3, SessionHelper.getCartCount(cart));
    }

    @Test
    public void signedInCustomerProceedsToCheckout() {
        CartActivity cart = AppRunner.openCart(AppRunner.signIn(home, "amal@mail.example", "Secret123"));
        assertTrue(AppRunner.click(cart.cartBinding.checkoutBar));
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertFalse(checkout.getBooleanExtra("isVirtual", true));
    }

    @Test
    public void guestSignsInFromTheSheetAndProceedsToCheckout() {
        CartActivity cart = AppRunner.openCart(guestAddsToCart());
        assertTrue(shown(cart).contains("Gentle Foam Cleanser"));
        assertTrue(AppRunner.click(cart.cartBinding.checkoutBar));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        AppRunner.waitFor(sheet::isShowing);
        assertTrue(AppRunner.click(AppRunner.withText(sheet.getWindow().getDecorView(), cart.getString(R.string.signin_action_title))));
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult signIn = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(0, signIn.requestCode);
        LoginAndSignUpActivity login = AppRunner.open(signIn.intent);
        View page = login.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        ((TextView) page.findViewById(R.id.email)).setText("amal@mail.example");
        ((TextView) page.findViewById(R.id.password)).setText("Secret123");
        AppRunner.click(AppRunner.withText(page, login.getString(R.string.signin_action_title)));
        AppRunner.waitFor(login::isFinishing);
        shadowOf(cart).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(CheckoutActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueShoppingGoesHome() {
        CartActivity cart = AppRunner.openCart(AppRunner.signIn(home, "amal@mail.example", "Secret123"));
        assertTrue(AppRunner.click(AppRunner.withText(cart.cartBinding.getRoot(), cart.getString(R.string.continue_shopping))));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(home.getClass().getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
