package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.fragment2.CreateReviewFragment;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.fragment2.ProductReviewsFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * C26 to C41: the product page and what a user does there.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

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

    /** Opens the product's page from its tile in the home screen's featured row. */
    private NewProductActivity follow(String name) {
        RecyclerView featured = home.binding.bannerList;
        for (int i = 0; i < featured.getAdapter().getItemCount(); i++) {
            View row = row(featured, i);
            if (AppRunner.texts(row).contains(name)) {
                AppRunner.click(((ProductCardBinding2) DataBindingUtil.getBinding(row)).productLayout);
                return AppRunner.follow(home);
            }
        }
        throw new AssertionError("no tile for " + name);
    }

    /** A row of a list that scrolls sideways, scrolled to. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return AppRunner.row(list, position);
    }

    /** Opens the product's page and waits for the product. */
    private NewProductActivity open(String name) {
        NewProductActivity page = follow(name);
        AppRunner.waitFor(() -> shown(page) != null && shown(page).product != null);
        return page;
    }

    /** The product that the page shows now. */
    private static ProductFragment shown(NewProductActivity page) {
        return (ProductFragment) page.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_product_view_pager + ":" + page.binding.viewPager.getCurrentItem());
    }

    /** The text of the last toast (the app's toasts are views with their own colours). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static String price(NewProductActivity page) {
        return shown(page).binding.priceText.getText().toString();
    }

    @Test
    public void pageShowsTheProductAndSwipesToTheNext() {
        NewProductActivity page = open("Night Repair Cream");
        assertTrue(AppRunner.texts(shown(page).binding.getRoot()).containsAll(Arrays.asList(
                "Night Repair Cream", "In stock", "$45.00", "$39.00", "SC-MST-02")));
        page.binding.viewPager.setCurrentItem(page.binding.viewPager.getCurrentItem() + 1);
        AppRunner.waitFor(() -> shown(page).product != null);
        assertEquals("Rose Eau de Parfum", shown(page).product.getName());
        assertEquals("Rose Eau de Parfum", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void productDisabledMeanwhileSaysSo() {
        store.catalog().product(4).enabled = false;
        follow("Night Repair Cream");
        AppRunner.waitFor(() -> toast() != null);
        assertEquals(home.getString(R.string.product_disabled), toast());
    }

    @Test
    public void optionsChangeThePrice() {
        NewProductActivity page = open("Gift Box");
        ProductFragment product = shown(page);
        // The first (required) drop-down starts on its first value: Paper, +$2.
        assertEquals("$12.00", price(page));
        ((Spinner) product.binding.descriptionLayout.findViewWithTag(0)).setSelection(2);
        AppRunner.waitFor(() -> "$15.00".equals(price(page)));
        // The message costs 10% of the product's price.
        ((EditText) product.binding.descriptionLayout.findViewWithTag(1)).setText("Happy birthday");
        assertEquals("$16.00", price(page));
    }

    @Test
    public void swatchShowsTheVariantPrice() {
        NewProductActivity page = open("Satin Lip Colour");
        RecyclerView shades = shown(page).binding.ratingLayout.findViewWithTag("config0").findViewById(R.id.configurable_item_rv);
        AppRunner.click(AppRunner.row(shades, 1));
        assertEquals("$24.00", price(page));
    }

    @Test
    public void linksAddTheirPriceAndSamplesDownload() {
        NewProductActivity page = open("Makeup Masterclass");
        ProductFragment product = shown(page);
        AppRunner.click(AppRunner.withText(product.binding.ratingLayout, "Lips   +$7.00"));
        assertEquals("$22.00", price(page));
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.click(AppRunner.withText(product.binding.optionsLayout, "Brush guide"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(store.baseUrl().replace("index.php/", "") + "media/downloadable/sample/brush-guide.png",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void shareOffersTheProductLink() {
        NewProductActivity page = open("Night Repair Cream");
        shown(page).binding.zoomIcon.performClick();
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(store.baseUrl().replace("index.php/", "") + "catalog/product/view/id/4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reviewsShowTheApprovedOnes() {
        NewProductActivity page = open("Hydrating Day Cream");
        ((View) AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.product_reviews)).getParent()).performClick();
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProductReviewsFragment);
        View reviews = page.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        List<String> shown = AppRunner.texts(AppRunner.row((RecyclerView) reviews, 0));
        assertTrue(shown.containsAll(Arrays.asList("Lovely", "Absorbs fast.", "Huda")));
        assertEquals(1, ((RecyclerView) reviews).getAdapter().getItemCount());
    }

    @Test
    public void reviewIsKeptForModeration() {
        NewProductActivity page = open("Gift Box");
        AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.write_your_review)).performClick();
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("CreateReviewFragment") != null);
        CreateReviewFragment form = (CreateReviewFragment) page.getSupportFragmentManager().findFragmentByTag("CreateReviewFragment");
        View submit = AppRunner.withText(form.getView(), page.getString(R.string.submit));
        // Without stars nothing is sent.
        submit.performClick();
        AppRunner.waitFor(() -> true);
        // The binding names the fields' layouts in the order of their ids: review, nickname, summary.
        form.binding.summaryLayout.getEditText().setText("Mona");
        form.binding.reviewLayout.getEditText().setText("Pretty");
        form.binding.nicknameLayout.getEditText().setText("The ribbon box is lovely.");
        for (int i = 0; i < 2; i++) {
            ((RatingBar) ((ViewGroup) AppRunner.row(form.binding.ratingRecycler, i)).getChildAt(1)).setRating(4 + i);
        }
        submit.performClick();
        List<Catalog.Review> reviews = store.catalog().product(42).reviews;
        AppRunner.waitFor(() -> !reviews.isEmpty());
        assertEquals(1, reviews.size());
        assertEquals("Pretty", reviews.get(0).title);
        assertEquals(5, reviews.get(0).rating);
        assertFalse(reviews.get(0).approved);
    }

    @Test
    public void imageOpensFullScreenAtItsPosition() {
        NewProductActivity page = open("Gift Box");
        ViewPager gallery = shown(page).binding.viewPager;
        gallery.setCurrentItem(1);
        AppRunner.waitFor(() -> true);
        AppRunner.click(gallery.getChildAt(1));
        FullScreenImageScrollActivity full = AppRunner.follow(page);
        assertEquals(2, full.binding.fullScreenViewPager.getAdapter().getCount());
        assertEquals(1, full.binding.fullScreenViewPager.getCurrentItem());
        assertEquals("Gift Box", full.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void relatedAndUpsellProductsOpenTheirPages() {
        NewProductActivity page = open("Gift Box");
        AppRunner.click(row(shown(page).binding.upsellRecycler, 1));
        NewProductActivity related = AppRunner.follow(page);
        AppRunner.waitFor(() -> shown(related) != null && shown(related).product != null);
        assertEquals("Hydrating Day Cream", shown(related).product.getName());
        AppRunner.click(row(shown(page).binding.thumbRecycler, 0));
        NewProductActivity upsell = AppRunner.follow(page);
        AppRunner.waitFor(() -> shown(upsell) != null && shown(upsell).product != null);
        assertEquals("Rose Eau de Parfum", shown(upsell).product.getName());
    }

    @Test
    public void sellerLinksOpenTheMarketplaceScreens() {
        NewProductActivity page = open("Gift Box");
        View sellerCard = AppRunner.withText(shown(page).binding.getRoot(), "Rose House");
        ((View) sellerCard.getParent()).performClick();
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals(SellerProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("sellerId", 0));
        assertEquals("Rose House", profile.getStringExtra("sellerTitle"));
    }

    @Test
    public void viewedProductsAreShownOnTheHomeScreen() {
        NewProductActivity page = open("Night Repair Cream");
        // The page keeps the product half a second after it shows it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRunner.waitFor(() -> page.offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(page)),
                SessionHelper.getCurrencyCode(page)).size() == 1);
        HomeActivity again = AppRunner.follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertTrue(again.binding.dealsContainer.isShown());
        assertTrue(AppRunner.texts(again.binding.dealsList).contains("Night Repair Cream"));
    }
}
