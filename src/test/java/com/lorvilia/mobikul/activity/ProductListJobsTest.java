package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.databinding.LottieProductItemBinding;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * C18 to C25: a product list and what a user does from its items.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListJobsTest {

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

    /** Opens a featured category of the home screen (row 0: Skin Care) and waits for its products. */
    private CatalogProductActivity category(int row) {
        assertTrue(AppRunner.click(AppRunner.row(home.binding.categoriesList, row)));
        CatalogProductActivity list = AppRunner.open(shadowOf(home).getNextStartedActivity());
        AppRunner.waitFor(() -> list.productData.getTotalCount() >= 0);
        return list;
    }

    /** The text of the toast shown last, once one shows. */
    private static String toast() {
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void addToCartFromAGridCell() {
        CatalogProductActivity list = category(0);
        View cell = AppRunner.row(list.binding.productRecyclerView, 0);
        assertTrue(AppRunner.click(AppRunner.withText(cell, list.getString(com.lorvilia.mobikul.R.string.add_to_cart))));
        AppRunner.waitFor(() -> !store.catalog().guestCarts.isEmpty() && SessionHelper.getQuoteId(list) != 0);
        List<Catalog.CartItem> cart = store.catalog().guestCarts.get(SessionHelper.getQuoteId(list));
        assertEquals(1, cart.get(0).productId);
        assertEquals(1, SessionHelper.getCartCount(list));
    }

    @Test
    public void gridListToggleIsKept() {
        CatalogProductActivity list = category(0);
        assertTrue(AppRunner.click(list.binding.backButton));
        assertTrue(DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 0)) instanceof LottieProductItemBinding);
        CatalogProductActivity again = category(0);
        assertTrue(again.binding.productRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                && !(again.binding.productRecyclerView.getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void addToCompareFromAListRow() {
        CatalogProductActivity list = category(0);
        AppRunner.click(list.binding.backButton);
        LottieProductItemBinding row = DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 2));
        assertTrue(AppRunner.click(row.badgeImage));
        assertEquals("You added product Hydrating Day Cream to the comparison list.", toast());
        assertEquals(Arrays.asList(3), store.catalog().guestCompare);
    }
}
