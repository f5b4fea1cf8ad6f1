/*
 * Tests the seller dashboard and seller profile form for Rana and her shop, Rose House, against a
 * store server that is started and signed into before each test. dashboard() and profileForm()
 * open the screens from the drawer and wait for their data. The tests then tap and type on the
 * screens and check the Catalog the store updated. toast() supplies the latest toast text for
 * waits, and chart URLs are read by reflection because the screen shows them only as images.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikulmp.binding.DashboardTabsBinding;
import com.lorvilia.mobikulmp.binding.MediaBaseBinding;
import com.youclub.app.R;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * The seller's dashboard and profile, from the seller entries of the drawer of a
 * signed-in seller (Rana, whose shop is Rose House).
 */
@RunWith(RobolectricTestRunner.class)
public class SellerDashboardJobsTest {

    /**
     * Created anew for each test, so saved edits and uploads from one test never reach another.
     */
    private StoreServer store;
    private HomeActivity home;
    /**
     * Read again after saves to see what the store wrote, so the store must update this same
     * Seller object.
     */
    private Catalog.Seller roseHouse;

    @Before
    public void signInAsSeller() throws Exception {
        store = AppRunner.startStore();
        // Rana is signed in on the freshly started app before any test body runs.
        home = AppRunner.signIn(AppRunner.startApp(false), "rana@mail.example", "Secret123");
        roseHouse = store.catalog().seller(1);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    private static String toast() {
        // Returns an empty text when no toast has shown, so equals in waits never meets null. The
        // text is read from the toast's own TextView.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private SellerDashboardActivity dashboard() {
        SellerDashboardActivity dashboard = AppRunner.openFromDrawer(home, R.string.nav_menu_seller_dashboard);
        // $499.98, the same amount the category chart gives for Fragrance, marks the dashboard as
        // loaded.
        AppRunner.waitToShow(dashboard, "$499.98");
        return dashboard;
    }

    @Test
    public void dashboardShowsTheSalesChartsAndTopSellers() throws Exception {
        SellerDashboardActivity dashboard = dashboard();
        // Top sellers appear in order with their counts: Oud Intense with 3 sold, then Rose Eau de
        // Parfum with 2.
        assertTrue(String.join("|", AppRunner.shown(dashboard)).contains("3 sold|Oud Intense|2 sold|Rose Eau de Parfum"));

        // The chart pages: sales by location, sales, categories. A period button shows its chart;
        // one without sales says so.
        DashboardTabsBinding binding = DataBindingUtil.getBinding(((ViewGroup) dashboard.findViewById(android.R.id.content)).getChildAt(0));
        // Pager children follow page order: 0 is sales by location and 1 is sales.
        View locations = binding.viewPager.getChildAt(0);
        View sales = binding.viewPager.getChildAt(1);
        // Each chart is an image URL held in a private binding field, read through reflection.
        Field chart = MediaBaseBinding.class.getDeclaredField("imageUrl");
        chart.setAccessible(true);
        AppRunner.tap(AppRunner.withText(locations, "Day"));
        assertEquals("No sales in this period", toast());
        tab(binding.tabLayout, "Sales stats");
        AppRunner.tap(AppRunner.withText(sales, "Month"));
        // The month chart's first label is the first day of the current month, followed by %7C,
        // the encoded bar between labels.
        assertTrue(chart.get(DataBindingUtil.getBinding(sales)).toString().contains("chl=" + LocalDate.now().withDayOfMonth(1) + "%7C"));
        tab(binding.tabLayout, "Top selling category");
        // The category chart ends with a single label, Fragrance, and its value, 499.98.
        assertTrue(chart.get(DataBindingUtil.getBinding(binding.viewPager.getChildAt(2))).toString().endsWith("chl=Fragrance&chd=t:499.98"));

        // The first top-seller row opens the product page of product 8, Oud Intense.
        AppRunner.tap(AppRunner.row(binding.contentList, 0));
        Intent product = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(8, product.getIntExtra("productId", 0));
    }

    /** Taps the tab with the title, which shows its page. */
    private static void tab(TabLayout tabs, String title) {
        ((View) AppRunner.withText(tabs, title).getParent()).performClick();
    }

    @Test
    public void dashboardOpensRecentOrdersAndReviews() {
        SellerDashboardActivity dashboard = dashboard();
        // The tap goes to the parent of the Recent orders text, which is the clickable header.
        AppRunner.tap((View) AppRunner.withText(dashboard.getWindow().getDecorView(), "Recent orders").getParent());
        AppRunner.waitToShow(dashboard, "Order #100000005");
        String orders = String.join("|", AppRunner.shown(dashboard));
        // Each order is listed as number, status, buyer, date and base total. The second check
        // shows item names with quantities followed by the next order, #100000003.
        assertTrue(orders, orders.contains("Order #100000005|Complete|By Omar Saleh|On 2024-06-15|Total (base): $429.99"));
        assertTrue(orders, orders.contains("Oud Intense|3|Rose Eau de Parfum|1|Order #100000003|Processing"));
        // The order row is two levels above its number's text, and the intent carries the
        // increment id as a string.
        AppRunner.tap((View) AppRunner.withText(dashboard.getWindow().getDecorView(), "Order #100000005").getParent().getParent());
        Intent order = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SellerOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("100000005", order.getStringExtra("incrementId"));
        dashboard.onBackPressed();
        AppRunner.tap((View) AppRunner.withText(dashboard.getWindow().getDecorView(), "Recent reviews").getParent());
        AppRunner.waitToShow(dashboard, "Slow delivery");
        // Slow delivery must be listed above Lovely scents.
        assertTrue(AppRunner.shown(dashboard).indexOf("Slow delivery") < AppRunner.shown(dashboard).indexOf("Lovely scents"));
    }

    private SellerProfileEditActivity profileForm() {
        SellerProfileEditActivity form = AppRunner.openFromDrawer(home, R.string.nav_menu_seller_profile);
        // The form counts as loaded once the binding's filter item is set.
        AppRunner.waitFor(() -> form.binding.getFilterItem() != null);
        return form;
    }

    @Test
    public void profileIsEditedAndSaved() {
        SellerProfileEditActivity form = profileForm();
        View page = form.getWindow().getDecorView();
        // The spinner starts on Saudi Arabia, and rosehouse is among the shown values.
        assertEquals("Saudi Arabia", form.binding.periodSpinner.getSelectedItem());
        assertTrue(AppRunner.shown(form).contains("rosehouse"));

        // The shop title field is found by its current text and overwritten.
        AppRunner.type((TextView) AppRunner.withText(page, "Rose House"), "Rose & Oud House");
        View twitter = AppRunner.withText(page, "Twitter");
        AppRunner.tap(twitter);
        // A tap on a field's label shows its hint until Back.
        AppRunner.waitToShow(form, "Your Twitter user name, shown on your shop when the switch is on.");
        form.onBackPressed();
        ViewGroup fields = (ViewGroup) twitter.getParent();
        // The Twitter input is the sibling right after its label in the same parent.
        AppRunner.type((TextView) fields.getChildAt(fields.indexOfChild(twitter) + 1), "rose_oud");
        // Position 1 of the spinner is saved as country AE.
        form.binding.periodSpinner.setSelection(1);
        AppRunner.tap(AppRunner.withText(page, "#f8d7df"));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Three SeekBars in tree order take red, green and blue: 0x33, 0x66 and 0x99 give #336699.
        int[] rgb = {0x33, 0x66, 0x99};
        List<View> sliders = new ArrayList<>();
        collectSliders(picker.getWindow().getDecorView(), sliders);
        for (int i = 0; i < 3; i++) {
            ((SeekBar) sliders.get(i)).setProgress(rgb[i]);
        }
        AppRunner.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRunner.waitToShow(form, "#336699");

        AppRunner.tap(form.binding.applyButton);
        AppRunner.waitFor(() -> toast().equals("Your profile has been saved."));
        // Only store 1's name takes the new title, and store 2 keeps its own name.
        assertEquals("Rose & Oud House", store.catalog().text(roseHouse.name, store.catalog().store(1)));
        assertEquals("بيت الورد", store.catalog().text(roseHouse.name, store.catalog().store(2)));
        assertEquals("rose_oud", roseHouse.social.get("twitter"));
        // twitter and instagram are the shown networks, in that order.
        assertEquals(List.of("twitter", "instagram"), roseHouse.socialShown);
        assertEquals("AE", roseHouse.country);
        assertEquals("#336699", roseHouse.bannerColor);
    }

    /** With the banner colour field emptied, a tap on it opens the colour picker. */
    @Test
    public void emptyBannerColourOpensThePicker() {
        SellerProfileEditActivity form = profileForm();
        TextView colour = (TextView) AppRunner.withText(form.getWindow().getDecorView(), "#f8d7df");
        // An empty string clears the field, which is the case where the tap must still open the
        // picker.
        AppRunner.type(colour, "");
        AppRunner.tap(colour);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
    }

    private static void collectSliders(View view, List<View> found) {
        // Collects every SeekBar depth-first in child order, which gives the picker's red, green,
        // blue order.
        if (view instanceof SeekBar) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSliders(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void profileWithoutShopTitleIsRefused() {
        SellerProfileEditActivity form = profileForm();
        AppRunner.type((TextView) AppRunner.withText(form.getWindow().getDecorView(), "Rose House"), "");
        AppRunner.tap(form.binding.applyButton);
        AppRunner.waitFor(() -> toast().equals("Please enter the shop title."));
        // Store 1's name is still Rose House, so the refused form saved nothing.
        assertEquals("Rose House", store.catalog().text(roseHouse.name, store.catalog().store(1)));
    }

    @Test
    public void bannerIsChangedAndLogoDeleted() throws Exception {
        // Granted before the form opens, since picking from the library reads external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SellerProfileEditActivity form = profileForm();
        View page = form.getWindow().getDecorView();
        // The banner's "Change" button: a picture from the library, cropped to 4:1.
        AppRunner.tap(AppRunner.withText(page, "Change"));
        // Item 0 of the choice dialog is the library.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A 400 by 300 picture is picked and cropped, and the result waits in pendingFile until
        // Apply.
        AppRunner.pickAndCropPicture(form, "picked.png", 400, 300);
        assertNotNull(form.binding.getFilterViewModel().pendingFile);
        AppRunner.tap(form.binding.applyButton);
        // The banner is saved as media/seller/banner-1- plus a suffix, where 1 is the seller id,
        // and the upload is stored under that path.
        AppRunner.waitFor(() -> roseHouse.banner.startsWith("media/seller/banner-1-"));
        assertNotNull(store.catalog().uploads.get(roseHouse.banner));
        // The banner save leaves the logo untouched.
        assertEquals("media/seller/rose-house.png", roseHouse.logo);

        // The logo's delete button, confirmed.
        View logoDelete = ((ViewGroup) form.binding.calendarIcon.getParent()).getChildAt(1);
        // The logo delete button is the second child of calendarIcon's parent.
        AppRunner.tap(logoDelete);
        // The deletion runs only after the confirm button of the SweetAlert dialog.
        AppRunner.tap(form.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRunner.waitFor(() -> logoDelete.getVisibility() == View.GONE);
        // After deletion the store keeps an empty logo path.
        assertEquals("", roseHouse.logo);
    }
}
