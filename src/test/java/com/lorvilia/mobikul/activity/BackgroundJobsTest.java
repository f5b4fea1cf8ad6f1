/*
 * Robolectric tests that run the app against a local StoreServer, which is started before each
 * test and stopped after it, and that drive the HomeActivity returned by
 * AppRunner.startApp(false). The offline tests remove the active network, add a product from its
 * quick view into the offline bag, then restore the network and answer the sync dialog. The
 * push-token test starts the resolved token service by hand, and the widget tests reach the
 * widget's banner factory through reflection on Robolectric's widget shadow. The drawer tests sign
 * in as seller or admin accounts and check the screen each entry starts. addOffline must run
 * before reconnect, because reconnect asserts that the offline bag dialog is showing.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProductItemBinding2;
import com.lorvilia.mobikul.firebase.FCMInstanceIDListenerService;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.widget.AppWidgetService;
import com.lorvilia.mobikul.widget.OffersWidget;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;
import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.activity.SellerDashboardActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.form.AskQuestionFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import store.Catalog;
import store.StoreServer;

/**
 * The offline bag, the push token, the offers widget and the marketplace drawer entries.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private StoreServer store;
    private HomeActivity home;
    /**
     * The Robolectric application, whose connectivity shadow, started services and preferences the
     * tests read and change, and which SessionHelper is queried with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() throws Exception {
        // The store is up before the app starts; the widget error test stops it early, so stop is
        // then called a second time by stopStore.
        store = AppRunner.startStore();
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Adds the first product of the first featured category from its quick view, without a connection. */
    private CatalogProductActivity addOffline(ShadowConnectivityManager connectivity) {
        // Opens the first featured category and takes the activity the tap started, so the product
        // list is built from that intent.
        AppRunner.click(AppRunner.row(home.binding.categoriesList, 0));
        CatalogProductActivity list = AppRunner.open(shadowOf(home).getNextStartedActivity());
        // Row 0 of the product list only exists once the store has answered with at least one
        // product.
        AppRunner.waitFor(() -> list.productData.getTotalCount() > 0);
        // Tapping the product image opens the QuickViewDialogFragment, which is looked up by its
        // class's simple name as the fragment tag.
        AppRunner.click(((ProductItemBinding2) DataBindingUtil.getBinding(AppRunner.row(list.binding.productRecyclerView, 0))).clickableImage);
        AppRunner.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(QuickViewDialogFragment.class.getSimpleName()) != null);
        // The network is removed only after the list and quick view have loaded online, so the
        // add-to-cart tap is the one step that runs offline; the item count of 1 in
        // offlineCartHelper shows it went to the offline bag.
        connectivity.setActiveNetworkInfo(null);
        ((QuickViewDialogFragment) list.getSupportFragmentManager().findFragmentByTag(QuickViewDialogFragment.class.getSimpleName())).binding.addToCartButton.performClick();
        assertEquals(1, list.offlineCartHelper.getCartItemCount());
        return list;
    }

    /** The connection comes back: the system tells the app, which asks whether to sync the bag. */
    private static SweetAlertDialog reconnect(CatalogProductActivity list, ShadowConnectivityManager connectivity, NetworkInfo network) {
        // Restores the NetworkInfo saved before it was cleared, then sends the connectivity
        // broadcast with EXTRA_NO_CONNECTIVITY false; idling the main looper delivers it, so
        // sweetDialog exists before its title is read.
        connectivity.setActiveNetworkInfo(network);
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        ShadowLooper.idleMainLooper();
        assertEquals(list.getString(R.string.offline_bag), ((TextView) list.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        return list.sweetDialog;
    }

    @Test
    public void offlineBagIsClearedOrSyncedWhenTheConnectionIsBack() {
        // The active NetworkInfo is captured before addOffline sets it to null, since reconnect
        // needs the original object to put back.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        CatalogProductActivity list = addOffline(connectivity);
        // Cancel empties the offline bag without sending anything to the store.
        reconnect(list, connectivity, network).findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertEquals(0, list.offlineCartHelper.getCartItemCount());
        // The first list is finished because the second addOffline starts again from the home
        // screen.
        list.finish();
        list = addOffline(connectivity);
        reconnect(list, connectivity, network).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // list was reassigned, so the lambda below needs this effectively final copy.
        CatalogProductActivity synced = list;
        AppRunner.waitFor(() -> synced.offlineCartHelper.getCartItemCount() == 0);
        // A guest cart is keyed by the quote id in the session: after the sync it holds one row,
        // product 1, and the session's cart count is 1.
        List<Catalog.CartItem> cart = store.catalog().guestCarts.get(SessionHelper.getQuoteId(app));
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).productId);
        assertEquals(1, SessionHelper.getCartCount(app));
    }

    @Test
    public void pushTokenIsUploadedWithTheSessionAndTheTopicSubscribed() {
        // The push-token upload is checked with the customer token of this signed-in session.
        AppRunner.signIn(home, "amal@mail.example", "Secret123");
        // The token issued on start: the system hands its event to the service that the manifest names.
        Intent event = shadowOf(app).getNextStartedService();
        // resolveService checks that the manifest routes the event intent to
        // FCMInstanceIDListenerService.
        assertEquals(FCMInstanceIDListenerService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        // Robolectric records started services without running them, so the service is built and
        // started by hand with the recorded intent.
        Robolectric.buildService(FCMInstanceIDListenerService.class, event).create().startCommand(0, 1);
        // Idles the main looper through ten seconds of scheduled work, then waits until the store
        // has received a device token.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppRunner.waitFor(() -> !store.catalog().deviceTokens.isEmpty());
        Catalog.DeviceToken device = store.catalog().deviceTokens.get(0);
        // The uploaded record carries the FirebaseInstanceId token, the session's customer token
        // and the os "android".
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.token);
        assertEquals(SessionHelper.getCustomerToken(app), device.customerToken);
        assertEquals("android", device.os);
        // The topic subscription is read back from the string set "topics" in the
        // com.google.firebase.messaging preferences.
        assertEquals(Collections.singleton("sampleshop_android"),
                app.getSharedPreferences("com.google.firebase.messaging", 0).getStringSet("topics", null));
    }

    /**
     * Native graphics gives the decoded banner real pixels, so getPixel below returns the image's
     * colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offersWidgetShowsTheStoresBannersAndOpensTheApp() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // createWidget instantiates OffersWidget with the offers_widget layout; getViewFor returns
        // the widget's current views.
        int id = shadowOf(widgets).createWidget(OffersWidget.class, R.layout.offers_widget);
        // No offers yet: the text opens the app at its launcher.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.empty_view).performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Refresh: the store's notifications (offers only while their product or category is sold), as banners.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.refresh).performClick();
        // The empty text is hidden once the refresh has delivered banners.
        AppRunner.waitFor(() -> shadowOf(widgets).getViewFor(id).findViewById(R.id.empty_view).getVisibility() == View.GONE);
        // The launcher binds the service that the widget names for its flipper and asks it for
        // the banners off the main thread (Robolectric's launcher would ask on the main thread).
        RemoteViews views = ReflectionHelpers.getField(((Map<?, ?>) ReflectionHelpers.getField(shadowOf(widgets), "widgetInfos")).get(id), "lastRemoteViews");
        Intent service = null;
        for (Object action : (List<?>) ReflectionHelpers.getField(views, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetRemoteViewsAdapterIntent")
                    && (int) ReflectionHelpers.getField(action, "mViewId") == R.id.offers_view_flipper) {
                service = ReflectionHelpers.getField(action, "mIntent");
            }
        }
        // The factory comes from the AppWidgetService built with that same intent; the store
        // supplies four banners.
        RemoteViewsService.RemoteViewsFactory banners = Robolectric.buildService(AppWidgetService.class, service)
                .create().get().onGetViewFactory(service);
        assertEquals(4, banners.getCount());
        // getViewAt runs on a separate thread through a FutureTask; get rethrows anything the
        // factory threw.
        FutureTask<RemoteViews> first = new FutureTask<>(() -> banners.getViewAt(0));
        new Thread(first).start();
        AppRunner.waitFor(first::isDone);
        // apply inflates the banner's RemoteViews with no parent, and the first pixel of its
        // bitmap is compared with the parsed colour.
        ImageView banner = (ImageView) first.get().apply(app, null);
        assertEquals(Color.parseColor("#43a047"), ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void offersWidgetTellsWhenTheStoreCannotBeReached() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = shadowOf(widgets).createWidget(OffersWidget.class, R.layout.offers_widget);
        // The store is stopped after the widget exists, so the refresh request fails, a toast
        // shows something_went_wrong and the empty text stays visible.
        store.stop();
        shadowOf(widgets).getViewFor(id).findViewById(R.id.refresh).performClick();
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shadowOf(widgets).getViewFor(id).findViewById(R.id.empty_view).getVisibility());
    }

    /** Opens the drawer and taps the entry of its customer menu that shows the label. */
    private static void tapDrawerEntry(HomeActivity home, int label) {
        // The customer menu is in the drawer on the END side.
        AppRunner.openDrawer(home, Gravity.END);
        AppRunner.tap(AppRunner.customerMenuEntry(home, home.getString(label)));
    }

    @Test
    public void sellerDrawerEntriesOpenTheirScreens() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        // Pairs of a drawer label and the activity its tap must start; ChatActivity is last, so
        // after the loop started holds the chat intent whose extras are checked, and reordering
        // the rows breaks those checks.
        Object[][] entries = {
                {R.string.nav_menu_seller_dashboard, SellerDashboardActivity.class},
                {R.string.nav_menu_seller_profile, SellerProfileEditActivity.class},
                {R.string.nav_menu_seller_order, SellerOrderActivity.class},
                {R.string.nav_menu_seller_create_attribute, CreateAttributeActivity.class},
                {R.string.nav_menu_seller_new_product, SellerAddProductActivity.class},
                {R.string.nav_menu_seller_product_list, SellerProductsListActivity.class},
                {R.string.nav_menu_seller_transaction_list, SellerTransactionsListActivity.class},
                {R.string.nav_menu_manage_print_pdf_header, ManagePrintPdfHeaderActivity.class},
                {R.string.chat_with_admin, ChatActivity.class}};
        Intent started = null;
        for (Object[] entry : entries) {
            tapDrawerEntry(seller, (int) entry[0]);
            started = shadowOf(seller).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // The chat with the admin is the seller's own.
        assertEquals(SessionHelper.getCustomerName(seller), started.getStringExtra("user_name"));
        // The user id extra is the customer id as a String, compared through String.valueOf.
        assertEquals(String.valueOf(SessionHelper.getCustomerId(seller)), started.getStringExtra("user_id"));
        // This entry adds AskQuestionFragment instead of starting an activity; idling the looper
        // commits the fragment transaction before isAdded is checked.
        tapDrawerEntry(seller, R.string.nav_menu_ask_question_to_admin);
        ShadowLooper.idleMainLooper();
        assertTrue(seller.getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.class.getSimpleName()).isAdded());
    }

    @Test
    public void adminsChatEntryOpensTheChatsWithSellers() {
        HomeActivity admin = AppRunner.signIn(home, "noor@mail.example", "Secret123");
        // Only the admin account's drawer has chat_with_sellers.
        tapDrawerEntry(admin, R.string.chat_with_sellers);
        assertEquals(ChatWithSellersActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
    }
}
