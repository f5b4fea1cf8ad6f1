package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;
import com.lorvilia.mobikulmp.form.AskQuestionFragment;
import com.youclub.app.R;

import java.util.Arrays;
import java.util.List;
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
 * M43 to M49: a seller's transactions, PDF header, questions to the admin, and the chat of the
 * sellers with the admin, from the seller's (or the admin's) drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerTransactionJobsTest {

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

    private static List<String> shown(Activity activity) {
        return AppRunner.texts(activity.getWindow().getDecorView());
    }

    /** Taps the drawer entry with the label. */
    private static void tapDrawerEntry(HomeActivity home, int label) {
        RecyclerView menu = home.binding.navigationView;
        int row = 0;
        while (!AppRunner.texts(AppRunner.row(menu, row)).contains(home.getString(label))) {
            row++;
        }
        AppRunner.click(AppRunner.row(menu, row));
    }

    /** Opens the screen of the drawer entry with the label. */
    private static <T extends Activity> T openFromDrawer(HomeActivity home, int label) {
        tapDrawerEntry(home, label);
        return AppRunner.follow(home);
    }

    /** Taps the text on the screen: the view that a tap there reaches. */
    private static void tap(Activity activity, String text) {
        View view = AppRunner.withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The text of the latest toast, plain or styled. */
    private static String toast() {
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void send(ChatActivity chat, String message) {
        chat.binding.searchInput.setText(message);
        chat.binding.clearButton.performClick();
        AppRunner.waitFor(() -> shown(chat).contains(message));
    }

    @Test
    public void pdfHeaderIsSavedAndShownAgain() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        ManagePrintPdfHeaderActivity header = openFromDrawer(seller, R.string.nav_menu_manage_print_pdf_header);
        AppRunner.waitFor(() -> header.sweetDialog == null || !header.sweetDialog.isShowing());
        EditText text = (EditText) ((ViewGroup) ((ViewGroup) header.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // An empty header is not sent.
        AppRunner.click(AppRunner.withText(header.getWindow().getDecorView(), header.getString(R.string.save_pdf_header)));
        assertEquals(header.getString(R.string.please_fill_the_information), toast());
        text.setText("Rose House, 12 Garden Street, Amman");
        AppRunner.click(AppRunner.withText(header.getWindow().getDecorView(), header.getString(R.string.save_pdf_header)));
        AppRunner.waitFor(() -> store.catalog().pdfHeaders.containsKey(1));
        assertEquals("Rose House, 12 Garden Street, Amman", store.catalog().pdfHeaders.get(1));
        ManagePrintPdfHeaderActivity again = openFromDrawer(seller, R.string.nav_menu_manage_print_pdf_header);
        AppRunner.waitFor(() -> shown(again).contains("Rose House, 12 Garden Street, Amman"));
    }

    @Test
    public void questionToTheAdminIsSent() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        tapDrawerEntry(seller, R.string.nav_menu_ask_question_to_admin);
        AppRunner.waitFor(() -> seller.getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.class.getSimpleName()) != null);
        AskQuestionFragment form = (AskQuestionFragment) seller.getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.class.getSimpleName());
        View submit = AppRunner.withText(form.getView(), seller.getString(R.string.submit));
        // Without a subject nothing is sent, and each empty field says it is required.
        form.binding.descriptionEdit.setText("When is my next payout?");
        AppRunner.click(submit);
        // The form shows its errors with the next frame.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppRunner.texts(form.getView()).contains(seller.getString(R.string.msg_this_is_a_required_field)));
        assertEquals(seller.getString(R.string.msg_fill_req_field), toast());
        assertTrue(store.catalog().adminQueries.isEmpty());
        form.binding.subjectEdit.setText("Payouts");
        AppRunner.click(submit);
        AppRunner.waitFor(() -> seller.getString(R.string.query_submitted).equals(toast()));
        Catalog.SellerQuery question = store.catalog().adminQueries.get(0);
        assertEquals(1, question.sellerId);
        assertEquals("Payouts", question.subject);
        assertEquals("When is my next payout?", question.query);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", form.binding.subjectEdit.getText().toString());
        assertFalse(AppRunner.texts(form.getView()).contains(seller.getString(R.string.msg_this_is_a_required_field)));
    }

    /** The admin's list of sellers to chat with, once the store has answered. */
    private ChatWithSellersActivity chatsWithSellers() {
        HomeActivity admin = AppRunner.signIn(home, "noor@mail.example", "Secret123");
        ChatWithSellersActivity sellers = openFromDrawer(admin, R.string.chat_with_sellers);
        AppRunner.waitFor(() -> shown(sellers).contains("Rana Khalil"));
        return sellers;
    }

    @Test
    public void adminFindsASellerAndOpensTheChat() {
        ChatWithSellersActivity sellers = chatsWithSellers();
        assertTrue(shown(sellers).containsAll(Arrays.asList("Rana Khalil", "Rose House", "Tariq Nasser", "Amber Corner")));
        assertFalse(shown(sellers).contains("Lorvilia Official"));
        SearchView search = sellers.findViewById(R.id.seller_search_view);
        search.setQuery("xyz", false);
        AppRunner.waitFor(() -> shown(sellers).contains(sellers.getString(R.string.no_seller_found)));
        search.setQuery("tar", false);
        AppRunner.waitFor(() -> !shown(sellers).contains("Rana Khalil"));
        assertTrue(shown(sellers).contains("Tariq Nasser"));
        tap(sellers, "Tariq Nasser");
        ChatActivity chat = AppRunner.follow(sellers);
        assertEquals("Tariq Nasser", chat.getSupportActionBar().getTitle());
        assertEquals("5", chat.merchantId);
    }

    @Test
    public void sellerAndAdminSeeEachOthersMessages() {
        HomeActivity seller = AppRunner.signIn(home, "rana@mail.example", "Secret123");
        ChatActivity sellerChat = openFromDrawer(seller, R.string.chat_with_admin);
        AppRunner.waitFor(() -> sellerChat.binding.progressBar.getVisibility() == View.GONE);
        send(sellerChat, "Can I add a new brand?");
        // The store tells the admin.
        AppRunner.waitFor(() -> store.catalog().chatNotifications.size() == 1);
        Catalog.ChatNotification notice = store.catalog().chatNotifications.get(0);
        assertEquals(4, notice.customerId);
        assertEquals("Can I add a new brand?", notice.message);

        // The seller signs out; the admin signs in on the device and opens the seller's chat.
        tapDrawerEntry(seller, R.string.logout);
        AppRunner.click(seller.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        home = AppRunner.follow(seller);
        AppRunner.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName()) != null);
        ChatWithSellersActivity sellers = chatsWithSellers();
        tap(sellers, "Rana Khalil");
        ChatActivity adminChat = AppRunner.follow(sellers);
        AppRunner.waitFor(() -> shown(adminChat).contains("Can I add a new brand?"));
        send(adminChat, "Yes, from the product form.");
        AppRunner.waitFor(() -> store.catalog().chatNotifications.size() == 2);
        assertEquals(3, store.catalog().chatNotifications.get(1).customerId);
        // The seller's chat, still open, shows the answer as it comes.
        AppRunner.waitFor(() -> shown(sellerChat).contains("Yes, from the product form."));
    }
}
