/*
 * Drives the seller's order screens end to end under Robolectric, against a store server that each
 * test starts fresh and stops afterwards. Each test signs in, opens the orders list or one order
 * through the UI, taps views found by their shown text, and then checks two things: what the
 * screens show, and what the server's catalog holds. Helpers find the tab pages, dialog fragments,
 * visible views and toasts that the app creates. Checks on downloads read the titles of
 * DownloadManager requests and fetch their bodies. Anything that loads asynchronously is polled
 * with AppRunner.waitFor before the test looks at it.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikulmp.dialog.OrderDownloadDialogFragment;
import com.lorvilia.mobikulmp.dialog.OrderFilterDialogFragment;
import com.lorvilia.mobikulmp.dialog.TrackShipmentDialogFragment;
import com.lorvilia.mobikulmp.form.CreditMemoFragment;
import com.lorvilia.mobikulmp.form.FragmentHost;
import com.lorvilia.mobikulmp.form.InvoiceFragment;
import com.lorvilia.mobikulmp.form.ItemsOrderedFragment;
import com.youclub.app.R;

import java.util.ArrayList;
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
 * A seller's orders, from the seller drawer's "Orders" entry: the list and its filter,
 * the slips, one order's tabs and what the seller does with the order, its invoice, shipments and
 * credit memos. The seller is Noor, whose shop (Lorvilia Official) sells the Night Repair Cream
 * (product 4); the store holds her customers' orders 100000006 (pending, with another seller's
 * cleanser), 100000007 (complete, with invoice 1, shipment 1 and credit memo 1) and 100000008
 * (pending).
 */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderJobsTest {

    /**
     * The server behind the app; its catalog is read directly to check what each action changed on
     * the server side.
     */
    private StoreServer store;
    /**
     * The home screen after sign-in, which is the starting point for every navigation and owns the
     * application that permissions are granted to.
     */
    private HomeActivity home;

    /**
     * The store must be running before the app starts and signs in, because sign-in talks to it.
     */
    @Before
    public void signInAsSeller() throws Exception {
        store = AppRunner.startStore();
        home = AppRunner.signIn(AppRunner.startApp(false), "noor@mail.example", "Secret123");
    }

    /**
     * Stopping the server after each test means the next test starts with an unchanged catalog,
     * with no mails and the original order states.
     */
    @After
    public void stopStore() {
        store.stop();
    }

    /** The seller drawer's "Orders" entry (206) opens the seller's orders. */
    private SellerOrderActivity openOrders() {
        AppRunner.tap(AppRunner.customerMenuEntry(home, home.getString(R.string.nav_menu_seller_order)));
        SellerOrderActivity orders = AppRunner.follow(home);
        // The model is bound only once the server has answered the list request, so callers can
        // read orderList and totalCount right away.
        AppRunner.waitFor(() -> orders.binding.getModel() != null);
        return orders;
    }

    /** Opens an order from the seller's orders and waits for its tabs. */
    private SellerOrderDetailActivity openOrder(String incrementId) {
        SellerOrderActivity orders = openOrders();
        // A linear search through the rows that are loaded; the order must be among them, or get()
        // runs past the end and throws.
        int row = 0;
        while (!orders.binding.getModel().orderList.get(row).incrementId.equals(incrementId)) {
            row++;
        }
        AppRunner.tap(AppRunner.row(orders.binding.recyclerView, row));
        SellerOrderDetailActivity detail = AppRunner.follow(orders);
        // The pager has no adapter until the order's details have loaded, because the number of
        // tabs depends on which documents the order has.
        AppRunner.waitFor(() -> detail.binding.pager.getAdapter() != null);
        return detail;
    }

    /** Taps the tab of a page and returns the page, once it shows what the store answered. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(SellerOrderDetailActivity activity, Class<T> type) {
        // The adapter's getItem is used only to learn which tab index holds a page of the wanted
        // type; the page that is actually shown comes from the fragment manager below.
        int tab = 0;
        while (!type.isInstance(((FragmentPagerAdapter) activity.binding.pager.getAdapter()).getItem(tab))) {
            tab++;
        }
        ((ViewGroup) activity.binding.tabs.getChildAt(0)).getChildAt(tab).performClick();
        // A one-element array lets the lambda record the fragment it finds; if several fragments
        // match, the last one wins.
        Fragment[] found = new Fragment[1];
        AppRunner.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            // A non-empty text list means the page has filled its views from the store's answer,
            // not merely been attached.
            return found[0] != null && !texts(found[0].getView()).isEmpty();
        });
        return (T) found[0];
    }

    /** The texts that a view shows, its lists' rows laid out. */
    private static List<String> texts(View view) {
        // The view is forced to an exact width of 1080 pixels with an unbounded height, so lists
        // lay out every row and their texts can be collected.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return AppRunner.texts(view);
    }

    /** Clicks the shown view with the text and answers "Yes" to the confirmation it asks. */
    private static void clickAndConfirm(BaseActivity activity, View in, int label) {
        AppRunner.tap(AppRunner.withText(in, activity.getString(label)));
        // The first tap must open the confirmation dialog; only then does sweetDialog hold the
        // confirm button that this tap presses.
        AppRunner.tap(activity.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    /** The shown views of a type inside a view, in layout order. */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Views that are invisible or gone are skipped, and so are whole subtrees under a hidden
        // group. Index-based picks such as get(4) therefore count visible views only, in
        // depth-first order.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text of the last toast: the app's styled one or a plain one. */
    private static String toast() {
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // A toast with a custom TextView yields that view's text; otherwise the plain toast text
        // is used. With no toast at all, String.valueOf gives "null", so equality checks simply
        // fail until a toast appears.
        return view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A fragment that a transaction added, once it is there. */
    private static <T extends Fragment> T added(FragmentActivity activity, Class<T> type) {
        // Relies on the app adding each dialog fragment under its simple class name as the tag.
        AppRunner.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private Catalog.Order order(String incrementId) {
        // Reads the server's catalog, not the app's copy; get() throws if no order has that
        // increment id.
        return store.catalog().orders.stream().filter(o -> o.incrementId.equals(incrementId)).findFirst().get();
    }

    private Catalog.OrderItem item(String incrementId, int productId) {
        return order(incrementId).items.stream().filter(i -> i.productId == productId).findFirst().get();
    }

    private void grantStorage() {
        // Granting on the application's shadow covers every activity that the test opens after
        // sign-in.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- The seller's orders ------------------------------------------------------------------

    @Test
    public void listsPagesAndFiltersTheSellersOrders() {
        // A page size of two forces the list to load in two requests, so scrolling has to fetch
        // the third order.
        store.catalog().pageSize = 2;
        SellerOrderActivity orders = openOrders();
        assertEquals(2, orders.binding.recyclerView.getAdapter().getItemCount());
        // The server's total is the target for the scroll loop below.
        int all = orders.binding.getModel().totalCount;
        // Each round lays out the first row and scrolls a little, which eventually triggers the
        // load of the next page; the loop ends when the adapter holds every order.
        AppRunner.waitFor(() -> {
            AppRunner.row(orders.binding.recyclerView, 0);
            orders.binding.recyclerView.smoothScrollBy(0, 10);
            return orders.binding.recyclerView.getAdapter().getItemCount() == all;
        });
        List<String> numbers = new ArrayList<>();
        orders.binding.getModel().orderList.forEach(o -> numbers.add(o.incrementId));
        // Newest first; the orders without her products are not hers.
        assertEquals(Arrays.asList("100000008", "100000007", "100000006"), numbers);
        // Row 2 is the oldest order, the one that also holds another seller's product.
        List<String> mixed = texts(AppRunner.row(orders.binding.recyclerView, 2));
        assertTrue(mixed.containsAll(Arrays.asList("Order #100000006", "Pending", "Night Repair Cream", "By Omar Saleh")));
        // The order's other seller's cleanser is not hers.
        assertFalse(mixed.contains("Gentle Foam Cleanser"));

        AppRunner.tap(orders.binding.searchIcon);
        // The search icon opens the filter as a dialog fragment.
        Fragment filter = added(orders, OrderFilterDialogFragment.class);
        // The spinner option at index 3 is the filter that leaves only the complete order.
        views(filter.getView(), Spinner.class).get(0).setSelection(3);
        AppRunner.tap(AppRunner.withText(filter.getView(), orders.getString(R.string.apply)));
        // The filtered reload shows up as a new total of 1.
        AppRunner.waitFor(() -> orders.binding.getModel().totalCount == 1);
        assertEquals("100000007", orders.binding.getModel().orderList.get(0).incrementId);
    }

    @Test
    public void downloadsTheInvoiceSlipsOfADateRange() throws Exception {
        SellerOrderActivity orders = openOrders();
        // The "invoice slips" action opens a dialog that asks for a date range.
        AppRunner.tap(AppRunner.withText(orders.binding.getRoot(), orders.getString(R.string.invoice_slips)));
        OrderDownloadDialogFragment dialog = added(orders, OrderDownloadDialogFragment.class);
        // The first visible EditText is the start date and the second is the end date.
        List<EditText> dates = views(dialog.getView(), EditText.class);
        // The month argument counts from zero, which is why month 5 appears as 06 in the title of
        // the downloaded file.
        AppRunner.pickDate(orders, dates.get(0), 2024, 5, 1);
        AppRunner.pickDate(orders, dates.get(1), 2024, 6, 31);
        // Without the storage permission the app asks for it and downloads nothing.
        AppRunner.tap(AppRunner.withText(dialog.getView(), orders.getString(R.string.download)));
        // The first tap only requests the storage permission, so no download is queued yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(orders).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage();
        AppRunner.tap(AppRunner.withText(dialog.getView(), orders.getString(R.string.download)));
        DownloadManager.Request download = AppRunner.lastDownload(orders);
        // The title is built from both picked dates in day-month-year form.
        assertEquals("invoice_slips_01-06-2024_to_31-07-2024.pdf", shadowOf(download).getTitle().toString());
        String pdf = AppRunner.fetch(download);
        // fetch returns the HTTP status followed by the body, so "200 %PDF" means a successful
        // response carrying a PDF.
        assertTrue(pdf.startsWith("200 %PDF"));
        // Inside a PDF text string, parentheses are escaped with backslashes; the Java literal
        // "\\(" stands for that escaped parenthesis around the product's SKU.
        assertTrue(pdf.contains("(Invoice #1)") && pdf.contains("(Night Repair Cream \\(SC-MST-02\\)  x 2  $78.00)"));
    }

    @Test
    public void slipsOfARangeWithoutDocumentsAreRefused() throws Exception {
        // The permission is granted before the tap, so the download is queued immediately.
        grantStorage();
        SellerOrderActivity orders = openOrders();
        AppRunner.tap(AppRunner.withText(orders.binding.getRoot(), orders.getString(R.string.shipping_slips)));
        OrderDownloadDialogFragment dialog = added(orders, OrderDownloadDialogFragment.class);
        List<EditText> dates = views(dialog.getView(), EditText.class);
        // A range with no shipments; the server answers the slip request with 404.
        AppRunner.pickDate(orders, dates.get(0), 2023, 0, 1);
        AppRunner.pickDate(orders, dates.get(1), 2023, 11, 31);
        AppRunner.tap(AppRunner.withText(dialog.getView(), orders.getString(R.string.download)));
        DownloadManager.Request download = AppRunner.lastDownload(orders);
        assertTrue(AppRunner.fetch(download).startsWith("404 "));
        // The DownloadManager tells the app that the download failed.
        shadowOf(download).setStatus(DownloadManager.STATUS_FAILED);
        orders.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        AppRunner.waitFor(() -> toast().equals("There are no printable documents related to selected date range."));
    }

    // ---- One order and what the seller does with it -------------------------------------------

    @Test
    public void orderShowsATabForEachDocumentItHas() {
        SellerOrderDetailActivity complete = openOrder("100000007");
        // A complete order gets four tabs: the items plus one tab for each of invoice, shipment
        // and refunds, with refunds last at index 3.
        assertEquals(4, complete.binding.pager.getAdapter().getCount());
        assertEquals("Refunds", complete.binding.pager.getAdapter().getPageTitle(3).toString());
        List<String> items = texts(page(complete, ItemsOrderedFragment.class).getView());
        assertTrue(items.containsAll(Arrays.asList("Order #100000007", "Complete", "Night Repair Cream", "Refunded", "$83.00")));

        SellerOrderDetailActivity pending = openOrder("100000006");
        // A pending order with no documents shows only the items tab.
        assertEquals(1, pending.binding.pager.getAdapter().getCount());
    }

    @Test
    public void sellerInvoicesHerItemsOfTheOrder() {
        SellerOrderDetailActivity detail = openOrder("100000006");
        clickAndConfirm(detail, page(detail, ItemsOrderedFragment.class).getView(), R.string.create_invoice);
        // Creating the invoice makes the screen reload the order, which adds an invoice tab.
        AppRunner.waitFor(() -> detail.binding.pager.getAdapter().getCount() == 2);
        // Product 4 is the seller's own item and product 1 belongs to the other seller; only the
        // seller's item is invoiced.
        assertEquals(1, item("100000006", 4).qtyInvoiced);
        assertEquals(0, item("100000006", 1).qtyInvoiced);
        assertEquals("processing", order("100000006").state);
    }

    @Test
    public void sellerShipsWithATrackingNumber() {
        SellerOrderDetailActivity detail = openOrder("100000006");
        ItemsOrderedFragment items = page(detail, ItemsOrderedFragment.class);
        // A shipment needs its tracking number.
        AppRunner.tap(AppRunner.withText(items.getView(), detail.getString(R.string.ship)));
        assertEquals(detail.getString(R.string.fill_tracking_number), toast());
        // The comment field supplies the carrier title that the server stores with the tracking
        // entry.
        AppRunner.type(items.binding.commentInput, "Aramex Express");
        AppRunner.type(items.binding.trackingNumberInput, "AR1234567");
        clickAndConfirm(detail, items.getView(), R.string.ship);
        AppRunner.waitFor(() -> detail.binding.pager.getAdapter().getCount() == 2);
        // Index 1, because the catalog already holds the complete order's shipment at index 0.
        Catalog.OrderDocument shipment = store.catalog().shipments.get(1);
        assertEquals("AR1234567", shipment.tracks.get(0).number);
        assertEquals("Aramex Express", shipment.tracks.get(0).title);
        assertEquals(1, item("100000006", 4).qtyShipped);
        assertEquals(0, item("100000006", 1).qtyShipped);
    }

    @Test
    public void sellerSendsTheOrderEmail() {
        SellerOrderDetailActivity detail = openOrder("100000006");
        clickAndConfirm(detail, page(detail, ItemsOrderedFragment.class).getView(), R.string.send_email);
        AppRunner.waitFor(() -> !store.catalog().mails.isEmpty());
        // The mail goes to the customer who placed the order.
        assertEquals("omar@mail.example", store.catalog().mails.get(0).to);
        assertTrue(store.catalog().mails.get(0).text.contains("Night Repair Cream"));
    }

    @Test
    public void sellerCancelsTheOrder() {
        // Uses the other pending order, so that cancelling it does not touch the order shared with
        // another seller.
        SellerOrderDetailActivity detail = openOrder("100000008");
        clickAndConfirm(detail, page(detail, ItemsOrderedFragment.class).getView(), R.string.cancel_order);
        AppRunner.waitFor(() -> "The order has been canceled.".equals(toast()));
        assertEquals("canceled", order("100000008").state);
        assertEquals(1, item("100000008", 4).qtyCanceled);
    }

    @Test
    public void sellerRefundsAnItemInACreditMemo() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        AppRunner.tap(AppRunner.withText(page(detail, ItemsOrderedFragment.class).getView(), detail.getString(R.string.credit_memo)));
        // The start intent is kept so the form's result can be delivered back to the order screen
        // at the end.
        Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
        CreateCreditMemoActivity form = AppRunner.follow(detail);
        // creditMemoData is set once the server has returned the refundable items.
        AppRunner.waitFor(() -> form.creditMemoData != null);
        View root = form.findViewById(R.id.scroll_view);
        // The row: its quantities, and the subtotal of the one box that is left to refund.
        assertTrue(AppRunner.texts(root).contains("Invoiced : 2\nRefunded : 1"));
        // The two invoiced boxes are not offered again: one is already refunded, so the subtotal
        // is for a single box.
        assertFalse(AppRunner.texts(root).contains("$78.00"));
        AppRunner.tap(AppRunner.withText(root, form.getString(R.string.return_to_stock)));
        // The fifth visible EditText in layout order is the comment field.
        AppRunner.type(views(root, EditText.class).get(4), "Customer kept one box.");
        // The stock is read before the refund so that the restock can be checked as a difference.
        int stock = store.catalog().product(4).qty;
        AppRunner.tap(AppRunner.withText(form.findViewById(R.id.footer_container), "Refund Offline"));
        AppRunner.waitFor(form::isFinishing);
        // One refunded box before plus this one makes 2, the whole invoiced quantity, which is why
        // the order state becomes closed.
        assertEquals(2, item("100000007", 4).qtyRefunded);
        // Ticking "return to stock" adds the refunded box back to the product's quantity.
        assertEquals(stock + 1, store.catalog().product(4).qty);
        assertEquals("closed", order("100000007").state);
        // Index 1 is the new memo, because memo 1 already sits at index 0.
        assertEquals("Customer kept one box.", store.catalog().creditMemos.get(1).comment);
        // The order screen loads the order again.
        shadowOf(detail).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppRunner.waitFor(() -> "Closed".equals(detail.orderDetails.status));
    }

    // ---- The invoice --------------------------------------------------------------------------

    @Test
    public void sellerSeesAndEmailsTheInvoice() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        InvoiceFragment invoice = page(detail, InvoiceFragment.class);
        List<String> shown = texts(invoice.getView());
        // The invoice page also shows the order's tracking number.
        assertTrue(shown.containsAll(Arrays.asList("Invoice #", "1", "#100000007", "Night Repair Cream", "Invoiced", "$78.00", "JD014600003828")));
        clickAndConfirm(detail, invoice.getView(), R.string.email_invoice);
        AppRunner.waitFor(() -> !store.catalog().mails.isEmpty());
        assertEquals("Invoice #1 for your order #100000007", store.catalog().mails.get(0).subject);
        assertEquals("omar@mail.example", store.catalog().mails.get(0).to);
    }

    @Test
    public void sellerDownloadsTheInvoicePdfOnceStorageIsAllowed() throws Exception {
        // Sets a header text for the generated PDF under key 4; the assertion below expects it to
        // come just before the invoice title.
        store.catalog().pdfHeaders.put(4, "Lorvilia Official, King Fahd Rd, Riyadh");
        SellerOrderDetailActivity detail = openOrder("100000007");
        AppRunner.tap(AppRunner.withText(page(detail, InvoiceFragment.class).getView(), detail.getString(R.string.print_invoice)));
        // The download waits for the permission and starts when it is granted.
        assertEquals(2001, shadowOf(detail).getLastRequestedPermission().requestCode);
        grantStorage();
        // The grant is delivered by calling the callback directly with the same request code, and
        // the activity starts the queued download from there.
        detail.onRequestPermissionsResult(2001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager.Request download = AppRunner.lastDownload(detail);
        assertEquals("invoice_1.pdf", shadowOf(download).getTitle().toString());
        String pdf = AppRunner.fetch(download);
        // "Tj T*" shows the header line and then moves to the next line, so the header is printed
        // directly above the invoice title.
        assertTrue(pdf.startsWith("200 %PDF") && pdf.contains("(Lorvilia Official, King Fahd Rd, Riyadh) Tj T* (Invoice #1)"));
    }

    // ---- The shipment -------------------------------------------------------------------------

    @Test
    public void sellerAddsATrackingNumberToTheShipment() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        FragmentHost shipment = page(detail, FragmentHost.class);
        assertTrue(texts(shipment.getView()).containsAll(Arrays.asList("Shipment #1", "DHL", "DHL Express", "JD014600003828")));
        // The carrier option at index 2 is stored on the server with the code "fedex".
        shipment.binding.spinner.setSelection(2);
        List<EditText> inputs = views(shipment.getView(), EditText.class);
        AppRunner.type(inputs.get(0), "FedEx Ground");
        AppRunner.type(inputs.get(1), "FX7788");
        // The add button has no text, so it is found by its content description; every view that
        // matches gets tapped.
        for (View add : views(shipment.getView(), View.class)) {
            if (detail.getString(R.string.add_tracking).equals(add.getContentDescription())) {
                AppRunner.tap(add);
            }
        }
        // Two tracks: the one the shipment already had plus the one just added.
        AppRunner.waitFor(() -> store.catalog().shipments.get(0).tracks.size() == 2);
        Catalog.Tracking added = store.catalog().shipments.get(0).tracks.get(1);
        assertEquals("fedex", added.carrierCode);
        assertEquals("FedEx Ground", added.title);
        // The page reloads after the server accepts the track, and only then does it show the new
        // number.
        AppRunner.waitFor(() -> texts(shipment.getView()).contains("FX7788"));
    }

    @Test
    public void sellerTracksTheShipment() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        AppRunner.tap(AppRunner.withText(page(detail, FragmentHost.class).getView(), "Track this shipment"));
        TrackShipmentDialogFragment tracking = added(detail, TrackShipmentDialogFragment.class);
        // The dialog reveals its main container only after the tracking details have loaded.
        AppRunner.waitFor(() -> tracking.binding.mainContainer.getVisibility() == View.VISIBLE);
        assertTrue(texts(tracking.getView()).containsAll(Arrays.asList("Shipment #1", "DHL", "JD014600003828")));
    }

    @Test
    public void sellerSendsTheTrackingAndDeletesATrackingNumber() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        FragmentHost shipment = page(detail, FragmentHost.class);
        clickAndConfirm(detail, shipment.getView(), R.string.send_tracking_information);
        AppRunner.waitFor(() -> !store.catalog().mails.isEmpty());
        // Each line of the mail lists the carrier code, the carrier title and the tracking number.
        assertTrue(store.catalog().mails.get(0).text.contains("DHL DHL Express: JD014600003828"));

        // The first ImageView in the first tracking row is its delete button, which asks for
        // confirmation before deleting.
        AppRunner.tap(views(AppRunner.row(shipment.binding.optionList, 0), android.widget.ImageView.class).get(0));
        AppRunner.tap(detail.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRunner.waitFor(() -> store.catalog().shipments.get(0).tracks.isEmpty());
    }

    @Test
    public void sellerDownloadsTheShipmentPdf() throws Exception {
        // Granted up front, so the print tap queues the download immediately.
        grantStorage();
        SellerOrderDetailActivity detail = openOrder("100000007");
        AppRunner.tap(AppRunner.withText(page(detail, FragmentHost.class).getView(), detail.getString(R.string.print_shipment)));
        DownloadManager.Request download = AppRunner.lastDownload(detail);
        assertEquals("shipment_1.pdf", shadowOf(download).getTitle().toString());
        String pdf = AppRunner.fetch(download);
        // The shipment PDF prints a packing slip that includes the shipment's tracking line.
        assertTrue(pdf.contains("(Packing Slip #1)") && pdf.contains("(Tracking: DHL DHL Express JD014600003828)"));
    }

    // ---- The credit memos ---------------------------------------------------------------------

    /** The refunds tab once it lists the order's credit memos. */
    private static CreditMemoFragment refunds(SellerOrderDetailActivity detail) {
        CreditMemoFragment refunds = page(detail, CreditMemoFragment.class);
        // page() waits only until some text is shown; the memo list gets its adapter later, once
        // the memos have arrived.
        AppRunner.waitFor(() -> refunds.binding.rv.getAdapter() != null);
        return refunds;
    }

    @Test
    public void refundsTabListsTheCreditMemos() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        CreditMemoFragment refunds = refunds(detail);
        List<String> memo = texts(AppRunner.row(refunds.binding.rv, 0));
        // Row 0 is credit memo 1, which refunded a single box.
        assertTrue(memo.containsAll(Arrays.asList("Credit Memo #", "1", "Omar Saleh", "2024-07-05", "Refunded", "$39.00")));
    }

    @Test
    public void sellerOpensACreditMemo() {
        SellerOrderDetailActivity detail = openOrder("100000007");
        CreditMemoFragment refunds = refunds(detail);
        AppRunner.tap(AppRunner.withText(AppRunner.row(refunds.binding.rv, 0), detail.getString(R.string.view)));
        CreditMemoDetailsActivity memo = AppRunner.follow(detail);
        // The title text appears only after the memo's details have loaded.
        AppRunner.waitToShow(memo, "Credit Memo #1 - Refunded");
        assertTrue(AppRunner.shown(memo).containsAll(Arrays.asList("Order #100000007", "Night Repair Cream", "$39.00")));
    }

    @Test
    public void creditMemoDownloadsItsPdfAndOpensANewOne() throws Exception {
        SellerOrderDetailActivity detail = openOrder("100000007");
        AppRunner.tap(AppRunner.withText(AppRunner.row(refunds(detail).binding.rv, 0), detail.getString(R.string.view)));
        CreditMemoDetailsActivity memo = AppRunner.follow(detail);
        View root = memo.getWindow().getDecorView();
        // The print button appears only after the memo has loaded.
        AppRunner.waitFor(() -> AppRunner.withText(root, memo.getString(R.string.print_credit_memo)) != null);
        // The credit memo screen asks for the storage permission itself; the print is tapped again.
        AppRunner.tap(AppRunner.withText(root, memo.getString(R.string.print_credit_memo)));
        assertEquals(2001, shadowOf(memo).getLastRequestedPermission().requestCode);
        grantStorage();
        // The memo screen does not resume the print after the grant, so a second tap is what
        // starts the download.
        AppRunner.tap(AppRunner.withText(root, memo.getString(R.string.print_credit_memo)));
        String pdf = AppRunner.fetch(AppRunner.lastDownload(memo));
        assertTrue(pdf.contains("(Credit Memo #1)") && pdf.contains("(Refunded: $39.00)"));

        // Creating a new memo from the memo screen asks for confirmation and then opens the credit
        // memo form.
        clickAndConfirm(memo, root, R.string.create_credit_memo);
        CreateCreditMemoActivity form = AppRunner.follow(memo);
        // The form is given the increment id of the memo's order.
        assertEquals("100000007", form.incrementId);
    }
}
