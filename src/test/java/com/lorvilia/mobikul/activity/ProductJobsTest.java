/*
 * Drives the product page against a local store server that is started and stopped around each
 * test. Most tests open a product from its tile in the home screen's featured row and wait for the
 * current ProductFragment to hold its product. They then tap the page's views and check what the
 * page shows and what the store recorded: carts, uploads, reviews, alerts, wishlists, compare
 * lists and shares. Helpers find the current fragment by the pager's fragment tag and read the
 * latest toast and the price text; field searches a view tree for an edit text by its hint. Tests
 * that sign in replace home before opening the product.
 */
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.AbstractCartItemBinding;
import com.lorvilia.mobikul.databinding.ProductCardBinding2;
import com.lorvilia.mobikul.databinding.ProductCardBinding3;
import com.lorvilia.mobikul.databinding.ProductItemBinding6;
import com.lorvilia.mobikul.fragment2.CreateReviewFragment;
import com.lorvilia.mobikul.fragment2.ProductEmailFragment;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.fragment2.ProductReviewsFragment;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.Catalog;
import store.StoreServer;

/**
 * The product page and what a user does there.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    private StoreServer store;
    /**
     * Replaced by the signed-in home activity in tests that sign in, so follow clicks on the
     * current home screen.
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

    /** Opens the product's page from its tile in the home screen's featured row. */
    private NewProductActivity follow(String name) {
        RecyclerView featured = home.binding.bannerList;
        // Rows are scrolled to one by one, since a RecyclerView only has views for positions near
        // the visible ones.
        for (int i = 0; i < featured.getAdapter().getItemCount(); i++) {
            View row = row(featured, i);
            if (AppRunner.texts(row).contains(name)) {
                // The click goes to the card's productLayout through its data binding; the page
                // started from home is returned without waiting for its product.
                AppRunner.click(((ProductCardBinding2) DataBindingUtil.getBinding(row)).productLayout);
                return AppRunner.follow(home);
            }
        }
        // A name with no tile fails here rather than later with a null page.
        throw new AssertionError("no tile for " + name);
    }

    /** A row of a list that scrolls sideways, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list lay out that row before it is looked up.
        list.scrollToPosition(position);
        return AppRunner.row(list, position);
    }

    /** Opens the product's page and waits for the product. */
    private NewProductActivity open(String name) {
        NewProductActivity page = follow(name);
        // The fragment is null until the pager attaches it and its product is null until the store
        // answers, so both are checked.
        AppRunner.waitFor(() -> shown(page) != null && shown(page).product != null);
        return page;
    }

    /** The product that the page shows now. */
    private static ProductFragment shown(NewProductActivity page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, so the current item's tag finds the fragment on screen; the result is null
        // before it is attached.
        return (ProductFragment) page.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_product_view_pager + ":" + page.binding.viewPager.getCurrentItem());
    }

    /** The text of the last toast (the app's toasts are views with their own colours). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast has shown, so callers compare with the expected string on that side.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static String price(NewProductActivity page) {
        // The price as the current fragment shows it, currency sign included, such as "$12.00".
        return shown(page).binding.priceText.getText().toString();
    }

    @Test
    public void pageShowsTheProductAndSwipesToTheNext() {
        NewProductActivity page = open("Night Repair Cream");
        assertTrue(AppRunner.texts(shown(page).binding.getRoot()).containsAll(Arrays.asList(
                "Night Repair Cream", "In stock", "$45.00", "$39.00", "SC-MST-02")));
        // Moving the outer pager one item on shows the next product, whose name must also become
        // the action bar title.
        page.binding.viewPager.setCurrentItem(page.binding.viewPager.getCurrentItem() + 1);
        AppRunner.waitFor(() -> shown(page).product != null);
        assertEquals("Rose Eau de Parfum", shown(page).product.getName());
        assertEquals("Rose Eau de Parfum", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void productDisabledMeanwhileSaysSo() {
        // Disabled after the home page loaded, so the tile still shows and only the page's own
        // request finds out.
        store.catalog().product(4).enabled = false;
        follow("Night Repair Cream");
        AppRunner.waitFor(() -> home.getString(R.string.product_disabled).equals(toast()));
    }

    @Test
    public void optionsChangeThePrice() {
        NewProductActivity page = open("Gift Box");
        ProductFragment product = shown(page);
        // The first (required) drop-down starts on its first value: Paper, +$2.
        assertEquals("$12.00", price(page));
        ((Spinner) product.binding.descriptionLayout.findViewWithTag(0)).setSelection(2);
        // Choice 2 gives $15.00: Paper's $12.00 less its $2 is a $10 base, so this choice adds $5.
        AppRunner.waitFor(() -> "$15.00".equals(price(page)));
        // The message costs 10% of the product's price.
        AppRunner.type((EditText) product.binding.descriptionLayout.findViewWithTag(1), "Happy birthday");
        // 10% of the $10 base is $1, taking $15.00 to $16.00; the price updates as the text is
        // typed, with no wait.
        assertEquals("$16.00", price(page));
    }

    @Test
    public void fileOptionSendsThePickedPicture() throws Exception {
        // Granted before the tap so the browse button goes straight to picking a picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewProductActivity page = open("Gift Box");
        ProductFragment product = shown(page);
        AppRunner.tap(product.binding.descriptionLayout.findViewWithTag(2).findViewById(R.id.browseButton));
        // Stands in for the picker and cropper, handing back a 300 by 200 picture named card.png.
        AppRunner.pickAndCropPicture(page, "card.png", 300, 200);
        // Paper wrap (+$2) and the photo (+$3).
        assertEquals("$15.00", price(page));
        // Adding as a guest makes a cart, so the session's quote id turning non-zero marks the
        // request as done.
        AppRunner.tap(product.binding.actionLayout);
        AppRunner.waitFor(() -> SessionHelper.getQuoteId(page) != 0);
        // The item's options must carry option 3, the file option, with a value.
        assertTrue(store.catalog().guestCarts.get(SessionHelper.getQuoteId(page)).get(0).options.contains("\"3\":\""));
        // The picture itself must reach the store under the quote's custom-options media path.
        assertTrue(store.catalog().uploads.keySet().stream().anyMatch(path -> path.startsWith("media/custom_options/quote/")));
    }

    @Test
    public void tierPriceIsShownAndPaidFromItsQuantity() {
        NewProductActivity page = open("Vitamin C Serum");
        // Here the first row of galleryRecycler is a WebView whose HTML holds the tier offer.
        WebView tier = (WebView) AppRunner.row(shown(page).binding.galleryRecycler, 0);
        assertTrue(shadowOf(tier).getLastLoadDataWithBaseURL().data.contains("Buy 3 for $26.00 each"));
        // The quantity field beside the minus and plus buttons.
        AppRunner.type((EditText) shown(page).binding.optionsContainer.getChildAt(1), "3");
        // Three at the tier price is 3 × $26.00 = $78.00, the subtotal the cart must show.
        AppRunner.tap(shown(page).binding.actionLayout);
        AppRunner.waitFor(() -> SessionHelper.getQuoteId(page) != 0);
        assertTrue(AppRunner.shown(AppRunner.openCart(page)).contains("Subtotal: $78.00"));
    }

    /** A user empties the quantity field and taps or holds plus and minus: the page stays, and a typed 3 is still added. */
    @Test
    public void emptiedQuantityLeavesPlusAndMinusHarmless() {
        NewProductActivity page = open("Night Repair Cream");
        EditText quantity = (EditText) shown(page).binding.optionsContainer.getChildAt(1);
        // Emptying the field leaves the buttons no number to step from.
        AppRunner.type(quantity, "");
        AppRunner.tap(shown(page).binding.compareIcon);
        AppRunner.tap(shown(page).binding.shareIcon);
        // Holding plus down.
        shown(page).binding.compareIcon.performLongClick();
        // After two taps and a long press the field is still empty, so neither button wrote a
        // value.
        assertEquals("", quantity.getText().toString());
        AppRunner.type(quantity, "3");
        AppRunner.tap(shown(page).binding.actionLayout);
        AppRunner.waitFor(() -> SessionHelper.getQuoteId(page) != 0);
        // The typed 3 reaches the guest cart as the item's quantity.
        assertEquals(3, store.catalog().guestCarts.get(SessionHelper.getQuoteId(page)).get(0).qty);
    }

    @Test
    public void swatchShowsTheVariantPrice() {
        NewProductActivity page = open("Satin Lip Colour");
        // The shade list sits under the view tagged config0; row 1 is its second shade.
        RecyclerView shades = shown(page).binding.ratingLayout.findViewWithTag("config0").findViewById(R.id.configurable_item_rv);
        AppRunner.click(AppRunner.row(shades, 1));
        assertEquals("$24.00", price(page));
    }

    @Test
    public void linksAddTheirPriceAndSamplesDownload() {
        NewProductActivity page = open("Makeup Masterclass");
        ProductFragment product = shown(page);
        // The label must match exactly, spaces included; choosing this link adds $7.00, bringing
        // the price to $22.00.
        AppRunner.click(AppRunner.withText(product.binding.ratingLayout, "Lips   +$7.00"));
        assertEquals("$22.00", price(page));
        // The permission is granted after the link choice and before the sample click, which
        // downloads.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.click(AppRunner.withText(product.binding.optionsLayout, "Brush guide"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Exactly one download is queued, at the base URL without index.php/ followed by the
        // sample's media path.
        assertEquals(store.baseUrl().replace("index.php/", "") + "media/downloadable/sample/brush-guide.png",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void shareOffersTheProductLink() {
        NewProductActivity page = open("Night Repair Cream");
        AppRunner.tap(shown(page).binding.zoomIcon);
        // The share tap starts a chooser; the ACTION_SEND intent it offers travels in its
        // EXTRA_INTENT.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the product page URL for product 4, built on the base URL without
        // index.php/.
        assertEquals(store.baseUrl().replace("index.php/", "") + "catalog/product/view/id/4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reviewsShowTheApprovedOnes() {
        NewProductActivity page = open("Hydrating Day Cream");
        // The label's parent view is tapped, not the label itself.
        AppRunner.tap((View) AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.product_reviews)).getParent());
        // The reviews fragment is shown in the page's content container, android.R.id.content.
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProductReviewsFragment);
        View reviews = page.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        List<String> shown = AppRunner.texts(AppRunner.row((RecyclerView) reviews, 0));
        assertTrue(shown.containsAll(Arrays.asList("Lovely", "Absorbs fast.", "Huda")));
        // Exactly one row: the review checked above is the only one listed.
        assertEquals(1, ((RecyclerView) reviews).getAdapter().getItemCount());
    }

    @Test
    public void reviewIsKeptForModeration() {
        NewProductActivity page = open("Gift Box");
        AppRunner.tap(AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.write_your_review)));
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("CreateReviewFragment") != null);
        CreateReviewFragment form = (CreateReviewFragment) page.getSupportFragmentManager().findFragmentByTag("CreateReviewFragment");
        View submit = AppRunner.withText(form.getView(), page.getString(R.string.submit));
        // Without stars nothing is sent.
        AppRunner.tap(submit);
        // The first tap is let settle before the form is filled; the later count of 1 shows it
        // sent nothing.
        AppRunner.waitFor(() -> true);
        AppRunner.type(field(form.getView(), R.string.nickname), "Mona");
        AppRunner.type(field(form.getView(), R.string.summary), "Pretty");
        AppRunner.type(field(form.getView(), R.string.your_review), "The ribbon box is lovely.");
        // Each rating row's RatingBar is its second child; the two rows get 4 and 5 stars.
        for (int i = 0; i < 2; i++) {
            ((RatingBar) ((ViewGroup) AppRunner.row(form.binding.ratingRecycler, i)).getChildAt(1)).setRating(4 + i);
        }
        AppRunner.tap(submit);
        // Product 42 is the Gift Box; the list is read live from the store, so the wait sees the
        // new review.
        List<Catalog.Review> reviews = store.catalog().product(42).reviews;
        AppRunner.waitFor(() -> !reviews.isEmpty());
        assertEquals(1, reviews.size());
        assertEquals("Pretty", reviews.get(0).title);
        // The stored rating is 5, and approved stays false, so the review is held for moderation.
        assertEquals(5, reviews.get(0).rating);
        assertFalse(reviews.get(0).approved);
    }

    @Test
    public void imageOpensFullScreenAtItsPosition() {
        NewProductActivity page = open("Gift Box");
        ViewPager gallery = shown(page).binding.viewPager;
        // The gallery moves to image 1 first; the click then goes to the pager's child at index 1.
        gallery.setCurrentItem(1);
        AppRunner.waitFor(() -> true);
        AppRunner.click(gallery.getChildAt(1));
        FullScreenImageScrollActivity full = AppRunner.follow(page);
        // The full-screen pager holds both images, starts on the clicked one and is titled with
        // the product.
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
        // Back returns to the first page, whose fragment is looked up afresh for the second list.
        related.onBackPressed();
        AppRunner.click(row(shown(page).binding.thumbRecycler, 0));
        NewProductActivity upsell = AppRunner.follow(page);
        AppRunner.waitFor(() -> shown(upsell) != null && shown(upsell).product != null);
        assertEquals("Rose Eau de Parfum", shown(upsell).product.getName());
    }

    @Test
    public void sellerLinksOpenTheMarketplaceScreens() {
        NewProductActivity page = open("Gift Box");
        // The seller's reviews give 3.7 stars on average.
        assertTrue(AppRunner.texts(shown(page).binding.getRoot()).contains("3.7/5"));
        View sellerCard = AppRunner.withText(shown(page).binding.getRoot(), "Rose House");
        // The card is the name's parent view; tapping it opens the seller's profile, which waits
        // for the address the store serves.
        AppRunner.tap((View) sellerCard.getParent());
        SellerProfileActivity profile = AppRunner.follow(page);
        AppRunner.waitToShow(profile, "Olaya St, Riyadh");
        assertEquals("Rose House", profile.getSupportActionBar().getTitle());
    }

    @Test
    public void viewedProductsAreShownOnTheHomeScreen() {
        NewProductActivity page = open("Night Repair Cream");
        // The page keeps the product half a second after it shows it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Exactly one recently viewed product is kept for the current store and currency.
        AppRunner.waitFor(() -> page.offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(page)),
                SessionHelper.getCurrencyCode(page)).size() == 1);
        // A new start from the splash screen must show the deals container holding that product.
        HomeActivity again = AppRunner.follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertTrue(again.binding.dealsContainer.isShown());
        assertTrue(AppRunner.texts(again.binding.dealsList).contains("Night Repair Cream"));
    }

    @Test
    public void productIsEmailedToFriends() {
        // Emailing needs a signed-in customer, whose account name and email go out as the sender.
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        NewProductActivity page = open("Night Repair Cream");
        AppRunner.tap(shown(page).binding.cartIcon);
        // Tapping cartIcon opens the email form as the page's content.
        AppRunner.waitFor(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProductEmailFragment);
        View form = page.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        AppRunner.type(field(form, R.string.message), "You will love it");
        // Row 0 of the invitee list holds one friend's name and email.
        View invitee = AppRunner.row((RecyclerView) form.findViewById(R.id.invitee_rv), 0);
        AppRunner.type(field(invitee, R.string.name), "Sara");
        AppRunner.type(field(invitee, R.string.email), "sara@mail.example");
        AppRunner.tap(AppRunner.withText(form, page.getString(R.string.send_email)));
        AppRunner.waitFor(() -> !store.catalog().productShares.isEmpty());
        Catalog.ProductShare share = store.catalog().productShares.get(0);
        // Checked as one list: product 4, the sender's name and email, the message and one-element
        // recipient lists.
        assertEquals(Arrays.asList(4, "Amal Haddad", "amal@mail.example", "You will love it", "[Sara]", "[sara@mail.example]"),
                Arrays.asList(share.productId, share.senderName, share.senderEmail, share.message,
                        share.recipientNames.toString(), share.recipientEmails.toString()));
    }

    @Test
    public void priceAndStockAlertsAreKept() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        NewProductActivity page = open("Micellar Water");
        AppRunner.tap(AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.notify_price_drop)));
        // Each alert is awaited before the next tap, so the list keeps their order: the price
        // alert, then the stock alert.
        AppRunner.waitFor(() -> store.catalog().alerts.size() == 1);
        AppRunner.tap(AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.notify_back_in_stock)));
        AppRunner.waitFor(() -> store.catalog().alerts.size() == 2);
        for (Catalog.Alert alert : store.catalog().alerts) {
            // Both alerts belong to customer 1 and product 2, the Micellar Water opened above.
            assertEquals(1, alert.customerId);
            assertEquals(2, alert.productId);
        }
        assertEquals("stock", store.catalog().alerts.get(1).type);
    }

    @Test
    public void guestsAreAskedToSignInForAlertsAndEmail() {
        NewProductActivity page = open("Micellar Water");
        AppRunner.tap(AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.notify_price_drop)));
        // A guest's tap brings up a dialog instead of a request.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        AppRunner.tap(shown(page).binding.cartIcon);
        // The email tap shows the same kind of dialog; confirming it starts the sign-in screen.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals(LoginAndSignUpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        AppRunner.waitFor(() -> true);
        // Nothing reached the store and no email form opened.
        assertTrue(store.catalog().alerts.isEmpty());
        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProductEmailFragment));
    }

    @Test
    public void wishlistAddsAndRemovesTheProduct() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        NewProductActivity page = open("Night Repair Cream");
        // The store's record of the signed-in customer is read live, so the waits below see each
        // change.
        Catalog.Customer amal = store.catalog().customer("token-amal-1", 0);
        AppRunner.tap(shown(page).binding.loadingAnimation);
        AppRunner.waitFor(() -> shown(page).product.getIsInWishlist());
        assertTrue(amal.wishlist.stream().anyMatch(item -> item.productId == 4));
        // Now in the wishlist: the heart offers to remove it.
        AppRunner.tap(shown(page).binding.loadingAnimation);
        // Removal goes through the popup's remove entry and then a confirm dialog.
        AppRunner.tap(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.remove_from_wishlist));
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRunner.waitFor(() -> amal.wishlist.stream().noneMatch(item -> item.productId == 4));
    }

    @Test
    public void compareKeepsTheProduct() {
        NewProductActivity page = open("Night Repair Cream");
        AppRunner.tap(shown(page).binding.backIcon);
        // Tapping backIcon puts product 4 on the guest compare list.
        AppRunner.waitFor(() -> store.catalog().guestCompare.contains(4));
    }

    @Test
    public void addToCartSendsTheChosenOptionsAndBuyNowOpensTheCart() {
        NewProductActivity page = open("Gift Box");
        ProductFragment product = shown(page);
        ((Spinner) product.binding.descriptionLayout.findViewWithTag(0)).setSelection(2);
        AppRunner.type((EditText) product.binding.descriptionLayout.findViewWithTag(1), "Happy birthday");
        AppRunner.tap(product.binding.actionLayout);
        AppRunner.waitFor(() -> SessionHelper.getQuoteId(page) != 0);
        List<Catalog.CartItem> cart = store.catalog().guestCarts.get(SessionHelper.getQuoteId(page));
        assertEquals(42, cart.get(0).productId);
        // Options go as JSON keyed by option id: the drop-down sends its chosen value's id, the
        // text field its text.
        assertEquals("{\"options\":{\"1\":\"12\",\"2\":\"Happy birthday\"}}", cart.get(0).options);
        // Buy now adds one more and opens the cart.
        AppRunner.tap(product.binding.addReviewButton);
        // Buy now opens the cart, and the cart's first line must then hold quantity 2.
        assertEquals(CartActivity.class.getName(), AppRunner.follow(page).getComponentName().getClassName());
        assertEquals(2, cart.get(0).qty);
    }

    @Test
    public void cartItemIsUpdatedFromItsPage() {
        // The signed-in customer's cart opens first, and its first item is edited.
        CartActivity cart = AppRunner.openCart(AppRunner.signIn(home, "amal@mail.example", "Secret123"));
        AbstractCartItemBinding cream = DataBindingUtil.getBinding(AppRunner.row(cart.cartBinding.itemsRecyclerView, 0));
        AppRunner.tap(cream.editButton);
        // The edit opens that item's product page.
        NewProductActivity page = AppRunner.follow(cart);
        AppRunner.waitFor(() -> shown(page) != null && shown(page).product != null);
        assertEquals("Hydrating Day Cream", shown(page).product.getName());
        // Two taps on the plus button, then "update cart".
        AppRunner.tap(shown(page).binding.compareIcon);
        AppRunner.tap(shown(page).binding.compareIcon);
        AppRunner.tap(AppRunner.withText(shown(page).binding.getRoot(), page.getString(R.string.update_cart)));
        // The page closes once the cart is updated, and the server's first line then holds 3.
        AppRunner.waitFor(page::isFinishing);
        assertEquals(3, store.catalog().customer("token-amal-1", 0).cart.get(0).qty);
    }

    @Test
    public void addToCartWaitsForEveryRequiredChoice() {
        NewProductActivity page = open("Satin Lip Colour");
        // No shade is picked, so adding is refused with a toast.
        AppRunner.tap(shown(page).binding.actionLayout);
        assertEquals(page.getString(R.string.you_need_choose_options_for_your_item), toast());
        AppRunner.waitFor(() -> true);
        // A quote id of 0 means no guest cart was made, so nothing was sent.
        assertEquals(0, SessionHelper.getQuoteId(page));
    }

    @Test
    public void relatedProductsGoToTheWishlistAndCompareList() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        NewProductActivity page = open("Gift Box");
        Catalog.Customer amal = store.catalog().customer("token-amal-1", 0);
        // Row 0 of upsellRecycler is product 1, read through its card binding.
        ProductCardBinding3 cleanser = DataBindingUtil.getBinding(row(shown(page).binding.upsellRecycler, 0));
        AppRunner.tap(cleanser.wishlistAnimation);
        // The first related product is marked in the wishlist once the store confirms.
        AppRunner.waitFor(() -> shown(page).product.getRelatedProductListData().get(0).isInWishlist());
        assertTrue(amal.wishlist.stream().anyMatch(item -> item.productId == 1));
        AppRunner.tap(cleanser.wishlistAnimation);
        // The second heart tap removes it after the confirm dialog.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRunner.waitFor(() -> amal.wishlist.stream().noneMatch(item -> item.productId == 1));
        // Tapping productImage adds product 1 to the customer's compare list.
        AppRunner.tap(cleanser.productImage);
        AppRunner.waitFor(() -> store.catalog().compareList(amal).contains(1));
    }

    @Test
    public void upsellProductsGoToTheCartWishlistAndCompareList() {
        home = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        NewProductActivity page = open("Gift Box");
        Catalog.Customer amal = store.catalog().customer("token-amal-1", 0);
        View parfum = row(shown(page).binding.thumbRecycler, 0);
        ProductItemBinding6 card = DataBindingUtil.getBinding(parfum);
        // The count before the tap, so the wait looks for exactly one more.
        int inCart = SessionHelper.getCartCount(page);
        AppRunner.tap(AppRunner.withText(parfum, page.getString(R.string.add_to_cart)));
        AppRunner.waitFor(() -> SessionHelper.getCartCount(page) == inCart + 1);
        assertTrue(amal.cart.stream().anyMatch(item -> item.productId == 7));
        // The parfum is in Amal's wishlist already: the heart removes it.
        AppRunner.tap(card.lottieView);
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRunner.waitFor(() -> amal.wishlist.stream().noneMatch(item -> item.productId == 7));
        AppRunner.tap(card.imageView);
        AppRunner.waitFor(() -> store.catalog().compareList(amal).contains(7));
        AppRunner.tap(card.badgeImage);
        // badgeImage opens a quick view as a child fragment of the product fragment.
        AppRunner.waitFor(() -> shown(page).getChildFragmentManager().findFragmentByTag("QuickViewDialogFragment") != null);
        QuickViewDialogFragment quickView = (QuickViewDialogFragment) shown(page).getChildFragmentManager().findFragmentByTag("QuickViewDialogFragment");
        assertTrue(AppRunner.texts(quickView.binding.getRoot()).contains("Rose Eau de Parfum"));
    }

    /** The text field with that hint. */
    private static EditText field(View view, int hint) {
        // Depth first: a view matches if it is an EditText whose hint equals the string resource,
        // otherwise its children are searched in order.
        if (view instanceof EditText && view.getContext().getString(hint).equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing matches; callers pass that straight to AppRunner.type.
        return null;
    }
}
