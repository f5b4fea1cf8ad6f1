/*
 * Drives the seller's transaction list, its filter and CSV download, a transaction's detail, the
 * PDF header form, the question to the admin, and the chat between a seller and an admin, each
 * against a store server started before the test. The app starts signed out, and each test signs
 * in with the account it needs. That is what lets the chat test sign the seller out and the admin
 * in on the same device. Helpers tap visible text through its nearest clickable ancestor, wait for
 * fragments by tag, and read toasts whether plain or built from a custom view.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;
import com.lorvilia.mobikulmp.dialog.TransactionFilterDialogFragment;
import com.lorvilia.mobikulmp.form.AskQuestionFragment;
import com.youclub.app.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * A seller's transactions, PDF header, questions to the admin, and the chat of the
 * sellers with the admin, from the seller's (or the admin's) drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerTransactionJobsTest {

    private StoreServer store;
    private HomeActivity home;

    @Before
    public void startApp() throws Exception {
        store = AppRunner.startStore();
        // Starts signed out; each test signs in with the account it needs.
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Taps the text on the screen: the view that a tap there reaches. */
    private static void tap(Activity activity, String text) {
        // The matching view may be a plain label inside a clickable parent.
        View view = AppRunner.withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            // Climbs up the tree until a view with a click listener is found, so the tap reaches
            // the handler that owns the text.
            view = (View) view.getParent();
        }
        AppRunner.tap(view);
    }

    /** The fragment with the tag, once it is added. */
    private static Fragment added(FragmentActivity activity, String tag) {
        // The tag lookup alone can succeed before the fragment is attached, so isAdded is required
        // as well.
        AppRunner.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isAdded());
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The text of the latest toast, plain or styled. */
    private static String toast() {
        // Any existing toast satisfies the wait, including one left by an earlier step.
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built only from a custom view has no plain text, so its view is read as a
        // TextView.
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void send(ChatActivity chat, String message) {
        // In ChatActivity, searchInput holds the message and clearButton sends it. The send counts
        // only once the text is shown on screen.
        AppRunner.type(chat.binding.searchInput, message);
        AppRunner.tap(chat.binding.clearButton);
        AppRunner.waitToShow(chat, message);
    }

    /** The seller's transactions, once the store has answered. */
    private SellerTransactionsListActivity transactions() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        SellerTransactionsListActivity list = AppRunner.openFromDrawer(seller, R.string.nav_menu_seller_transaction_list);
        // The list is ready once the known transaction is shown.
        AppRunner.waitToShow(list, "Transaction TR-2406-01");
        return list;
    }

    /** Opens the filter over the list, fills it and searches. */
    private static void filter(SellerTransactionsListActivity list, String id, int[] from, int[] to) {
        // The filter is opened through its label, which tap resolves to the clickable view.
        tap(list, list.getString(R.string.filter));
        Fragment filter = added(list, TransactionFilterDialogFragment.class.getSimpleName());
        ViewGroup form = (ViewGroup) filter.getView();
        // Children 1 to 3 of the dialog's root are the id field and the from and to date fields.
        AppRunner.type((EditText) form.getChildAt(1), id);
        AppRunner.pickDate(list, form.getChildAt(2), from[0], from[1], from[2]);
        AppRunner.pickDate(list, form.getChildAt(3), to[0], to[1], to[2]);
        AppRunner.tap(AppRunner.withText(form, list.getString(R.string.search)));
        // Searching closes the dialog. Waiting for that keeps the next check from reading the old
        // list.
        AppRunner.waitFor(() -> !filter.isAdded());
    }

    @Test
    public void transactionsAreListedAndFiltered() {
        SellerTransactionsListActivity list = transactions();
        // Her own transactions, and what is still to be paid: order 100000003 less the 10% commission.
        assertTrue(String.join("|", AppRunner.shown(list)), String.join("|", AppRunner.shown(list)).contains(
                "Transactions:|1|Still to be paid: $62.99|Transaction TR-2406-01|On 2024-06-30|June sales|Amount: $386.99"));
        // June: found; July: none.
        filter(list, "2406", new int[]{2024, 5, 1}, new int[]{2024, 5, 30});
        // Both the bound model and the screen must show the single match.
        AppRunner.waitFor(() -> list.binding.getTransaction().transactionList.size() == 1 && AppRunner.shown(list).contains("Transaction TR-2406-01"));
        // An empty id with the later range finds nothing and shows the empty-list text.
        filter(list, "", new int[]{2024, 6, 1}, new int[]{2024, 6, 31});
        AppRunner.waitToShow(list, list.getString(R.string.no_transactions));
        assertFalse(AppRunner.shown(list).contains("Transaction TR-2406-01"));
    }

    @Test
    public void transactionListIsDownloadedAsCsv() throws Exception {
        SellerTransactionsListActivity list = transactions();
        // The download path writes to external storage, so write access is granted first.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        filter(list, "TR", new int[]{2024, 5, 1}, new int[]{2024, 5, 30});
        tap(list, list.getString(R.string.download));
        DownloadManager.Request download = AppRunner.lastDownload(list);
        // The file name carries a number, so it is matched by pattern rather than exactly.
        assertTrue(shadowOf(download).getTitle().toString().matches("transaction_list_\\d+\\.csv"));
        // The expected text begins with "200 " ahead of the CSV header line and one data row.
        assertEquals("200 Transaction Id,Date,Amount,Method,Comment\n"
                + "TR-2406-01,2024-06-30,\"$386.99\",\"Bank transfer\",\"June sales\"\n", AppRunner.fetch(download));
    }

    @Test
    public void transactionShowsTheOrdersItPaid() {
        SellerTransactionsListActivity list = transactions();
        // Opens the detail of the single transaction.
        tap(list, list.getString(R.string.view));
        AppRunner.waitToShow(list, "Method: Bank transfer");
        String details = String.join("|", AppRunner.shown(list));
        assertTrue(details, details.contains("Transaction TR-2406-01 - Paid|On 2024-06-30|Amount: $386.99|Type: Manual|Method: Bank transfer|June sales"));
        assertTrue(details, details.contains("Order #100000005|Oud Intense|Price|$120.00|Qty|3|Subtotal|$360.00"));
        assertTrue(details, details.contains("Admin commission|$7.00|Total|$62.99"));
    }

    @Test
    public void pdfHeaderIsSavedAndShownAgain() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        ManagePrintPdfHeaderActivity header = AppRunner.openFromDrawer(seller, R.string.nav_menu_manage_print_pdf_header);
        // Waits until the loading dialog is gone, or was never created.
        AppRunner.waitFor(() -> header.sweetDialog == null || !header.sweetDialog.isShowing());
        // The header text field is the second child of the first child of the content view.
        EditText text = (EditText) ((ViewGroup) ((ViewGroup) header.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // An empty header is not sent.
        AppRunner.tap(AppRunner.withText(header.getWindow().getDecorView(), header.getString(R.string.save_pdf_header)));
        // An empty save is refused before any request, with the fill-in toast.
        assertEquals(header.getString(R.string.please_fill_the_information), toast());
        AppRunner.type(text, "Rose House, 12 Garden Street, Amman");
        AppRunner.tap(AppRunner.withText(header.getWindow().getDecorView(), header.getString(R.string.save_pdf_header)));
        // Headers are stored per seller id, here 1.
        AppRunner.waitFor(() -> store.catalog().pdfHeaders.containsKey(1));
        assertEquals("Rose House, 12 Garden Street, Amman", store.catalog().pdfHeaders.get(1));
        ManagePrintPdfHeaderActivity again = AppRunner.openFromDrawer(seller, R.string.nav_menu_manage_print_pdf_header);
        // Reopening the form shows the stored text, so the form loads it from the store.
        AppRunner.waitToShow(again, "Rose House, 12 Garden Street, Amman");
    }

    @Test
    public void questionToTheAdminIsSent() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        AppRunner.tap(AppRunner.customerMenuEntry(seller, seller.getString(R.string.nav_menu_ask_question_to_admin)));
        // The question form is added to the home screen as a fragment rather than started as an
        // activity.
        AskQuestionFragment form = (AskQuestionFragment) added(seller, AskQuestionFragment.class.getSimpleName());
        View submit = AppRunner.withText(form.getView(), seller.getString(R.string.submit));
        // Without a subject nothing is sent, and each empty field says it is required.
        AppRunner.type(form.binding.descriptionEdit, "When is my next payout?");
        AppRunner.tap(submit);
        // The form shows its errors with the next frame.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppRunner.texts(form.getView()).contains(seller.getString(R.string.msg_this_is_a_required_field)));
        assertEquals(seller.getString(R.string.msg_fill_req_field), toast());
        // The refused submit must not have reached the store.
        assertTrue(store.catalog().adminQueries.isEmpty());
        AppRunner.type(form.binding.subjectEdit, "Payouts");
        AppRunner.tap(submit);
        AppRunner.waitFor(() -> seller.getString(R.string.query_submitted).equals(toast()));
        Catalog.SellerQuery question = store.catalog().adminQueries.get(0);
        assertEquals(1, question.sellerId);
        assertEquals("Payouts", question.subject);
        assertEquals("When is my next payout?", question.query);
        // Idles again so the form's reset has been drawn before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", form.binding.subjectEdit.getText().toString());
        assertFalse(AppRunner.texts(form.getView()).contains(seller.getString(R.string.msg_this_is_a_required_field)));
    }

    /** The admin's list of sellers to chat with, once the store has answered. */
    private ChatWithSellersActivity chatsWithSellers() {
        // Signs in with the admin account.
        HomeActivity admin = AppRunner.signIn(home, "noor@mail.example", "Secret123");
        ChatWithSellersActivity sellers = AppRunner.openFromDrawer(admin, R.string.chat_with_sellers);
        AppRunner.waitToShow(sellers, "Rana Khalil");
        return sellers;
    }

    @Test
    public void adminFindsASellerAndOpensTheChat() {
        ChatWithSellersActivity sellers = chatsWithSellers();
        // Each seller is shown with a shop name; one account is not offered.
        assertTrue(AppRunner.shown(sellers).containsAll(Arrays.asList("Rana Khalil", "Rose House", "Tariq Nasser", "Amber Corner")));
        assertFalse(AppRunner.shown(sellers).contains("Lorvilia Official"));
        SearchView search = sellers.findViewById(R.id.seller_search_view);
        // setQuery with false filters without submitting the search.
        search.setQuery("xyz", false);
        AppRunner.waitToShow(sellers, sellers.getString(R.string.no_seller_found));
        search.setQuery("tar", false);
        // Waits for the filtered list, then checks that only the matching seller remains.
        AppRunner.waitFor(() -> !AppRunner.shown(sellers).contains("Rana Khalil"));
        assertTrue(AppRunner.shown(sellers).contains("Tariq Nasser"));
        tap(sellers, "Tariq Nasser");
        ChatActivity chat = AppRunner.follow(sellers);
        assertEquals("Tariq Nasser", chat.getSupportActionBar().getTitle());
        // The chat is opened for the chosen seller's id.
        assertEquals("5", chat.merchantId);
    }

    @Test
    public void sellerAndAdminSeeEachOthersMessages() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        ChatActivity sellerChat = AppRunner.openFromDrawer(seller, R.string.chat_with_admin);
        // The progress bar is hidden once the earlier messages have loaded.
        AppRunner.waitFor(() -> sellerChat.binding.progressBar.getVisibility() == View.GONE);
        send(sellerChat, "Can I add a new brand?");
        // The store tells the admin.
        AppRunner.waitFor(() -> store.catalog().chatNotifications.size() == 1);
        Catalog.ChatNotification notice = store.catalog().chatNotifications.get(0);
        // The first notice carries customer id 4 and the text just sent.
        assertEquals(4, notice.customerId);
        assertEquals("Can I add a new brand?", notice.message);

        // The seller signs out; the admin signs in on the device and opens the seller's chat.
        AppRunner.tap(AppRunner.customerMenuEntry(seller, seller.getString(R.string.logout)));
        // Logout asks first; the sweet dialog's confirm button signs out.
        AppRunner.tap(seller.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Signing out starts a new home screen, which replaces the field for later sign-ins.
        home = AppRunner.follow(seller);
        // The logged-out drawer header is awaited before the admin signs in.
        AppRunner.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName()) != null);
        ChatWithSellersActivity sellers = chatsWithSellers();
        tap(sellers, "Rana Khalil");
        ChatActivity adminChat = AppRunner.follow(sellers);
        AppRunner.waitToShow(adminChat, "Can I add a new brand?");
        send(adminChat, "Yes, from the product form.");
        AppRunner.waitFor(() -> store.catalog().chatNotifications.size() == 2);
        // The admin's reply produces a second notice with a different customer id.
        assertEquals(3, store.catalog().chatNotifications.get(1).customerId);
        // The seller's chat, still open, shows the answer as it comes.
        AppRunner.waitToShow(sellerChat, "Yes, from the product form.");
        // One's own message sits on the right, the other side's on the left.
        assertTrue(AppRunner.row(sellerChat.binding.resultList, 0).findViewById(R.id.msg_container).getLeft()
                > AppRunner.row(sellerChat.binding.resultList, 1).findViewById(R.id.msg_container).getLeft());
    }
}
