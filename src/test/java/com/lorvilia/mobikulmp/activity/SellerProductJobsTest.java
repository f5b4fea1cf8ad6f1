/*
 * Drives the seller screens through Robolectric against a store server: the product list and its
 * filter, deleting one row or a selection of rows, the new and edit product forms with images,
 * downloadable links and related products, and attribute creation. Before each test,
 * signInAsSeller starts the server and signs the seller in, and stopStore stops the server after
 * it. A test taps and types into views found by hint, content description or text, then reads the
 * server's catalog to check what the app sent. Asynchronous answers are awaited with
 * AppRunner.waitFor conditions rather than fixed sleeps.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikulmp.dialog.AddProductCollectionFilterDialogFragment;
import com.lorvilia.mobikulmp.dialog.ProductFilterDialogFragment;
import com.lorvilia.mobikulmp.form.AddProductFormFragment;
import com.lorvilia.mobikulmp.form.EditProductImageFragment;
import com.youclub.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * The seller's products, from the seller entries of the drawer of a signed-in seller
 * (Rana, whose shop Rose House sells Rose Eau de Parfum, Oud Intense and Gift Box).
 */
@RunWith(RobolectricTestRunner.class)
public class SellerProductJobsTest {

    /**
     * The server for the current test; assertions read its catalog() after the app's requests to
     * see what was stored.
     */
    private StoreServer store;
    /**
     * The signed-in home screen, which every drawer entry is opened from.
     */
    private HomeActivity home;

    @Before
    public void signInAsSeller() throws Exception {
        // The server is started before the app so that the sign-in request has something to reach.
        store = AppRunner.startStore();
        home = AppRunner.signIn(AppRunner.startApp(false), "rana@mail.example", "Secret123");
    }

    @After
    public void stopStore() {
        // Runs after every test, failed or not, so each server this class starts is stopped again.
        store.stop();
    }

    /** The product list, once it shows the store's answer. */
    private SellerProductsListActivity productList() {
        // The drawer entry starts the activity; its rows are not ready at that point.
        SellerProductsListActivity list = AppRunner.openFromDrawer(home, R.string.nav_menu_seller_product_list);
        // productAdapter is still null until the list has been filled, so a non-null adapter is
        // the signal that rows can be read.
        AppRunner.waitFor(() -> list.productAdapter != null);
        return list;
    }

    /** The names of the products that the list shows, in its order. */
    private static String names(SellerProductsListActivity list) {
        // Joins the first text of each row with "|". The separator is skipped while the builder is
        // empty, so three rows give "A|B|C" and an empty list gives "".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.productAdapter.getItemCount(); i++) {
            // The first text of a row is taken as the product's name.
            names.append(names.length() == 0 ? "" : "|").append(AppRunner.texts(AppRunner.row(list.binding.productList, i)).get(0));
        }
        return names.toString();
    }

    private static String toast() {
        // A toast may carry its own view; when that view is a TextView its text is returned.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // Otherwise the toast's plain text is used. String.valueOf turns a missing toast into the
        // string "null", so a comparison fails instead of throwing.
        return view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A fragment that a transaction added, once it is there. */
    private static <T extends Fragment> T added(FragmentActivity activity, Class<T> type) {
        // The lookup uses the class's simple name as the tag, so only fragments added under that
        // tag are found. The wait is needed because the transaction may not have run yet.
        AppRunner.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** The shown text field with that hint. */
    private static EditText field(View view, String hint) {
        // The walk is depth-first. A view matches only if it is an EditText, its hint equals the
        // text, and it is shown, so a hidden field with the same hint is passed over.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint())) && view.isShown()) {
            return (EditText) view;
        }
        // The loop condition also acts as the type check: a view that is not a ViewGroup ends the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        // Returning null when the subtree holds no match lets callers wait for a field to appear.
        return null;
    }

    /** The first shown view with that content description. */
    private static View described(View view, String description) {
        // Uses the same walk as field but matches any view type. The first shown match in child
        // order wins, so callers pass a single row when several rows carry the same description.
        if (description.equals(String.valueOf(view.getContentDescription())) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void productListShowsTheSellersProductsAndFiltersThem() {
        // Three products, listed in the order the assertion below gives.
        SellerProductsListActivity list = productList();
        assertEquals("Gift Box|Oud Intense|Rose Eau de Parfum", names(list));
        // Rose Eau de Parfum: one sold in an order still being processed, one in a complete order.
        assertEquals(List.of("Rose Eau de Parfum", "$85.00", "Type: simple", "Status: Enabled", "Confirmed: 1", "Pending: 1",
                "Sold: 2", "Earned: $69.99"), AppRunner.texts(AppRunner.row(list.binding.productList, 2)));

        // The filter: enabled products first saved in February 2024.
        AppRunner.tap(list.binding.fab);
        // The filter dialog's view, looked up only after the fab tap has added the fragment.
        View form = added(list, ProductFilterDialogFragment.class).getView();
        AppRunner.pickDate(list, field(form, "Date from"), 2024, 1, 1);
        AppRunner.pickDate(list, field(form, "Date to"), 2024, 1, 29);
        ((Spinner) form.findViewById(R.id.product_status_spinner)).setSelection(1);
        // Applying the filter sends another request, so the row count is awaited instead of read
        // at once.
        AppRunner.tap(AppRunner.withText(form, "Apply filter"));
        AppRunner.waitFor(() -> list.productAdapter.getItemCount() == 1);
        assertEquals("Oud Intense", names(list));
    }

    @Test
    public void productIsDeletedFromItsRow() {
        SellerProductsListActivity list = productList();
        // Row 1 holds the product the store keeps under id 8, as the catalog check at the end
        // shows.
        AppRunner.tap(described(AppRunner.row(list.binding.productList, 1), "Delete product"));
        // The row's icon only opens the confirmation; the confirm button of the list's sweet
        // dialog triggers the delete.
        AppRunner.tap(list.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Waiting on the count covers both the server's answer and the adapter's update.
        AppRunner.waitFor(() -> list.productAdapter.getItemCount() == 2);
        assertEquals("The product has been deleted.", toast());
        assertEquals("Gift Box|Rose Eau de Parfum", names(list));
        assertNull(store.catalog().product(8));
    }

    @Test
    public void selectedProductsAreDeletedTogether() {
        SellerProductsListActivity list = productList();
        RecyclerView rows = list.binding.productList;
        // The long press on row 0 starts selection mode. In that mode a short tap on another row
        // adds it, which the count of 2 below confirms.
        longPress(rows, 0);
        View third = AppRunner.row(rows, 2);
        // Down and up come 50 ms apart, 10 px inside the row's top-left corner: a tap, well short
        // of the long-press timeout.
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, third.getX() + 10, third.getY() + 10, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, third.getX() + 10, third.getY() + 10, 0));
        // Advancing the main looper past the double-tap timeout lets any pending single-tap
        // callback run before the selection is counted.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, TimeUnit.MILLISECONDS);
        assertEquals(2, list.productAdapter.selectedItems.size());
        // "Delete selected" sits outside the rows, so the search covers the whole window.
        AppRunner.tap(described(list.getWindow().getDecorView(), "Delete selected"));
        AppRunner.waitFor(() -> list.productAdapter.getItemCount() == 1);
        assertEquals("2 product(s) have been deleted.", toast());
        assertEquals("Oud Intense", names(list));
        // Rows 0 and 2 held the products with ids 42 and 7, so both must now be missing from the
        // catalog.
        assertNull(store.catalog().product(42));
        assertNull(store.catalog().product(7));
    }

    /** Presses the row at that position long enough to select it. */
    private static void longPress(RecyclerView rows, int position) {
        View row = AppRunner.row(rows, position);
        long down = SystemClock.uptimeMillis();
        // The up event cannot come straight after the down. Idling the looper for the long-press
        // plus tap timeouts lets the long-press callback posted for the down event fire first.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getX() + 10, row.getY() + 10, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout(), TimeUnit.MILLISECONDS);
        // The up event is stamped with the clock after idling, so its time follows the long press.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.getX() + 10, row.getY() + 10, 0));
    }

    /** A row selected by a long press, then an earlier row deleted from its icon: "Delete selected" deletes the selected product. */
    @Test
    public void selectionFollowsItsProductWhenAnEarlierRowIsDeleted() {
        SellerProductsListActivity list = productList();
        RecyclerView rows = list.binding.productList;
        // Selects row 1 (id 8). Then row 0 (id 42) is deleted through its icon, which moves the
        // selected product up to position 0.
        longPress(rows, 1);
        AppRunner.tap(described(AppRunner.row(rows, 0), "Delete product"));
        AppRunner.tap(list.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Both conditions are awaited so the adapter has rebound after the delete before the bulk
        // delete is tapped.
        AppRunner.waitFor(() -> store.catalog().product(42) == null && list.productAdapter.getItemCount() == 2);
        AppRunner.tap(described(list.getWindow().getDecorView(), "Delete selected"));
        AppRunner.waitFor(() -> list.productAdapter.getItemCount() == 1);
        // Only id 8 was still selected, so the bulk delete removes it and leaves the remaining
        // product.
        assertNull(store.catalog().product(8));
        assertEquals("Rose Eau de Parfum", names(list));
    }

    /** The product form, once it shows the store's answer. */
    private static SellerAddProductActivity loaded(SellerAddProductActivity form) {
        // Waits for both the loaded product and an enabled submit button, so a later submit tap
        // reaches a form that has finished loading.
        AppRunner.waitFor(() -> form.product != null && form.binding.submitButton.isEnabled());
        return form;
    }

    @Test
    public void newProductIsCheckedSavedAndSold() {
        // Opened from the drawer with no product chosen, the form starts in its "New product"
        // state.
        SellerAddProductActivity form = loaded(AppRunner.openFromDrawer(home, R.string.nav_menu_seller_new_product));
        assertEquals("New product", form.getSupportActionBar().getTitle());
        // Without a name, price and quantity nothing is sent.
        AppRunner.tap(form.binding.submitButton);
        // An empty submit turns fifteenthLabel red and leaves the submit button enabled.
        assertEquals(form.getResources().getColor(R.color.red_600), form.binding.fifteenthLabel.getCurrentTextColor());
        assertTrue(form.binding.submitButton.isEnabled());

        AppRunner.type(form.binding.eighthInput, "Rose Mist");
        AppRunner.type(form.binding.secondInput, "Rose water for the face.");
        // As the assertions on the saved product show, seventhInput becomes the price: "14.5" is
        // stored as 14.5.
        AppRunner.type(form.binding.seventhInput, "14.5");
        AppRunner.type(form.binding.fifteenthInput, "30");
        // Taps the first child of row 2 of firstList. The saved categories come out as [8], so
        // that row stands for category 8.
        AppRunner.tap(((ViewGroup) AppRunner.row(form.binding.firstList, 2)).getChildAt(0));
        // A SKU that another product has is refused as the field loses the focus.
        form.binding.eleventhInput.requestFocus();
        AppRunner.type(form.binding.eleventhInput, "FR-EDP-01");
        form.binding.seventhInput.requestFocus();
        // A refused SKU empties the field, and that is what the wait watches for.
        AppRunner.waitFor(() -> form.binding.eleventhInput.getText().length() == 0);
        assertEquals("The SKU FR-EDP-01 is already taken.", toast());
        AppRunner.type(form.binding.eleventhInput, "RH-MST-01");

        AppRunner.tap(form.binding.submitButton);
        // After a successful save the title switches to "Edit product" and the form holds the
        // stored product.
        AppRunner.waitFor(() -> "Edit product".equals(form.getSupportActionBar().getTitle()) && form.product != null);
        assertEquals("You saved the product.", toast());
        // The product just created is taken to be the last entry in the catalog's list.
        Catalog.Product saved = store.catalog().products.get(store.catalog().products.size() - 1);
        assertEquals("RH-MST-01", saved.sku);
        // Seller id 1 is the signed-in seller, the same id the other tests' stored records carry.
        assertEquals(1, saved.seller);
        assertEquals(14.5, saved.price, 0);
        assertEquals(List.of(8), saved.categories);
        assertTrue(store.catalog().productsIn(store.catalog().category(8)).contains(saved));
        // The form keeps the new product's id, so a later submit edits that product instead of
        // creating another.
        assertEquals(String.valueOf(saved.id), form.productId);
        // The new product appears first in the list, ahead of the earlier three.
        assertEquals("Rose Mist|Gift Box|Oud Intense|Rose Eau de Parfum", names(productList()));
    }

    /** A product with a weight whose weight is only "." is not sent; the weight is flagged. */
    @Test
    public void newProductWithADotForWeightIsRefused() {
        SellerAddProductActivity form = loaded(AppRunner.openFromDrawer(home, R.string.nav_menu_seller_new_product));
        // Choosing secondRadio enables sixteenthInput. The enabling follows the tap, so it is
        // awaited.
        AppRunner.tap(form.binding.secondRadio);
        AppRunner.waitFor(() -> form.binding.sixteenthInput.isEnabled());
        // A lone "." is not a number, so it must be refused.
        AppRunner.type(form.binding.sixteenthInput, ".");
        AppRunner.tap(form.binding.submitButton);
        // finalLabel turns red and the title stays "New product", which shows that the form never
        // reached the saved state.
        assertEquals(form.getResources().getColor(R.color.red_600), form.binding.finalLabel.getCurrentTextColor());
        assertEquals("New product", form.getSupportActionBar().getTitle());
    }

    @Test
    public void productIsEditedFromItsRow() {
        SellerProductsListActivity list = productList();
        AppRunner.tap(described(AppRunner.row(list.binding.productList, 1), "Edit"));
        // follow returns the activity that the list started from the row's edit icon.
        SellerAddProductActivity form = loaded(AppRunner.follow(list));
        assertEquals("Oud Intense", form.binding.eighthInput.getText().toString());
        AppRunner.type(form.binding.seventhInput, "110");
        // Position 1 of fourthSpinner is the tax class that the store later reports as id "2".
        form.binding.fourthSpinner.setSelection(1);
        AppRunner.tap(form.binding.submitButton);
        // The store's price for id 8 changes once the save request has been handled.
        AppRunner.waitFor(() -> store.catalog().product(8).price == 110);
        // The reloaded form shows what was saved.
        AppRunner.waitFor(() -> form.product != null && "2".equals(form.product.productData.taxClassId));
        assertEquals(1, form.binding.fourthSpinner.getSelectedItemPosition());
        // "110" was typed into seventhInput, which this form uses for the price.
        assertEquals("110", form.binding.seventhInput.getText().toString());
        // Opened again, the form shows the product's tax class.
        assertEquals(1, editForm(1).binding.fourthSpinner.getSelectedItemPosition());
    }

    /** The form of a product of the list, from its row's edit icon. */
    private SellerAddProductActivity editForm(int row) {
        // The list is opened afresh from the drawer, so the form reflects the store's latest data,
        // as the reopened tax class check relies on.
        SellerProductsListActivity list = productList();
        AppRunner.tap(described(AppRunner.row(list.binding.productList, row), "Edit"));
        return loaded(AppRunner.follow(list));
    }

    @Test
    public void productImageIsPickedCroppedAndUploaded() throws Exception {
        // The library picker needs storage read access, so the permission is granted before the
        // slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SellerAddProductActivity form = editForm(1);
        // The second image slot: a picture from the library, cropped.
        AppRunner.tap(form.binding.thirdIcon);
        // Item 0 of the slot's dialog is the library choice; pickAndCropPicture then supplies the
        // picture and completes the crop.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRunner.pickAndCropPicture(form, "bottle.png", 300, 300);
        // The uploaded picture joins the product's existing image, making two entries in the form.
        AppRunner.waitFor(() -> form.product.productData.images.size() == 2);
        assertEquals("The picture has been uploaded.", toast());
        // fourthIcon becomes visible once the second slot holds an image.
        assertEquals(View.VISIBLE, form.binding.fourthIcon.getVisibility());

        AppRunner.tap(form.binding.submitButton);
        // Until the form is submitted the upload stays out of the product's gallery.
        AppRunner.waitFor(() -> store.catalog().product(8).gallery.size() == 1);
        String uploaded = store.catalog().product(8).gallery.get(0);
        // The stored path begins with the seller's id (1) and carries the bytes that were
        // uploaded.
        assertTrue(uploaded.startsWith("media/seller/product/1-"));
        assertTrue(store.catalog().uploads.get(uploaded).length > 0);
        // The base image stays unchanged; the new picture goes only to the gallery.
        assertEquals("media/catalog/product/8.png", store.catalog().product(8).image);
    }

    @Test
    public void imageRolesAndVisibilityAreAssigned() {
        // Row 0 is the product with id 42, which starts with two images.
        SellerAddProductActivity form = editForm(0);
        assertEquals(View.VISIBLE, form.binding.secondIcon.getVisibility());
        // The second image becomes the base image; the first is hidden from the product page.
        AppRunner.tap(form.binding.fourthIcon);
        View roles = added(form, EditProductImageFragment.class).getView();
        AppRunner.tap(AppRunner.withText(roles, "baseImage"));
        // Back closes the role fragment. Its removal is awaited before the slot marks are checked.
        form.onBackPressed();
        AppRunner.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag(EditProductImageFragment.class.getSimpleName()) == null);
        // The base image's mark moves from the first slot to the second.
        assertEquals(View.GONE, ((ViewGroup) form.binding.firstIcon.getParent()).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) form.binding.thirdIcon.getParent()).getChildAt(1).getVisibility());
        AppRunner.tap(form.binding.submitButton);
        // After saving, the former second image is the base image and the other one stays in the
        // gallery.
        AppRunner.waitFor(() -> "media/catalog/product/42-open.png".equals(store.catalog().product(42).image));
        assertEquals(Arrays.asList("media/catalog/product/42.png"), store.catalog().product(42).gallery);
        // Waits for the form to finish reloading after the save before the next tap.
        loaded(form);
        AppRunner.tap(form.binding.secondIcon);
        // Marks the image as hidden from the product page; the setting is applied when back closes
        // the fragment.
        AppRunner.tap(AppRunner.withText(added(form, EditProductImageFragment.class).getView(), "Hide from the product page"));
        form.onBackPressed();
        // Idling runs the pending back-stack pop and view updates before the hidden marks are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, form.findViewById(R.id.product_image_1_hidden_layout).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.product_image_2_hidden_layout).getVisibility());

        AppRunner.tap(form.binding.submitButton);
        // A hidden image is dropped from the gallery while the base image stays.
        AppRunner.waitFor(() -> store.catalog().product(42).gallery.isEmpty());
        assertEquals("media/catalog/product/42-open.png", store.catalog().product(42).image);
    }

    /** Picks a file from the library for the upload that the dialog of the clicked button starts. */
    private static void pickFile(SellerAddProductActivity form, File file) {
        // Item 0 of the latest dialog picks from the library.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity screen = shadowOf(form);
        // The activity request captured by Robolectric is answered with RESULT_OK and the file's
        // URI, as if the user had chosen that file.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void linksAndSamplesAreUploadedAndSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The .pdf extension is registered so that a type lookup for the file returns
        // application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File guide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.pdf");
        // The bytes are written as ISO-8859-1 so they can be compared exactly with the stored
        // upload at the end.
        Files.write(guide.toPath(), "%PDF guide".getBytes(StandardCharsets.ISO_8859_1));
        SellerAddProductActivity form = editForm(1);
        // Position 2 of secondSpinner reveals detailsLayout, and the saved product's type becomes
        // "downloadable".
        form.binding.secondSpinner.setSelection(2);
        AppRunner.waitFor(() -> form.binding.detailsLayout.isShown());

        // A link: its title, price and file.
        AppRunner.tap(AppRunner.withText(form.binding.detailsLayout, "Add link"));
        View link = AppRunner.row(form.binding.secondList, 0);
        // Child 0 of the new link row expands it. Its fields are only matched once they are shown,
        // hence the wait.
        AppRunner.tap(((ViewGroup) link).getChildAt(0));
        AppRunner.waitFor(() -> field(link, "Title") != null);
        AppRunner.type(field(link, "Title"), "Full guide");
        AppRunner.type(field(link, "Price"), "4");
        AppRunner.tap(AppRunner.withText(link, "File"));
        // Choosing "File" as the source enables the upload button, which is awaited before tapping
        // it.
        AppRunner.waitFor(() -> AppRunner.withText(link, "Upload file").isEnabled());
        AppRunner.tap(AppRunner.withText(link, "Upload file"));
        pickFile(form, guide);
        // The link's linkFile is set once the server has answered the upload.
        AppRunner.waitFor(() -> form.product.productData.downloadableLinks.get(0).linkFile != null);
        assertEquals("The file guide.pdf has been uploaded.", toast());
        // A second link, deleted again.
        AppRunner.tap(AppRunner.withText(form.binding.detailsLayout, "Add link"));
        AppRunner.tap(described(AppRunner.row(form.binding.secondList, 1), "Delete"));
        // The row's delete asks first; the form's sweet dialog confirms it, leaving one link.
        AppRunner.tap(form.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals(1, form.binding.secondList.getAdapter().getItemCount());

        // A sample: its title and file.
        AppRunner.tap(AppRunner.withText(form.binding.detailsLayout, "Add sample"));
        View sample = AppRunner.row(form.binding.thirdList, 0);
        // The sample row expands through its first child, just as the link row does.
        AppRunner.tap(((ViewGroup) sample).getChildAt(0));
        AppRunner.waitFor(() -> field(sample, "Title") != null);
        AppRunner.type(field(sample, "Title"), "Preview");
        AppRunner.tap(AppRunner.withText(sample, "File"));
        AppRunner.waitFor(() -> AppRunner.withText(sample, "Upload file").isEnabled());
        AppRunner.tap(AppRunner.withText(sample, "Upload file"));
        pickFile(form, guide);
        // The sample keeps its uploaded file in fileSave, which is awaited before submitting.
        AppRunner.waitFor(() -> form.product.productData.downloadableSamples.get(0).fileSave != null);

        AppRunner.tap(form.binding.submitButton);
        AppRunner.waitFor(() -> "downloadable".equals(store.catalog().product(8).type));
        Catalog.Product oud = store.catalog().product(8);
        // Link titles are read as JSON elements, hence getAsString.
        assertEquals("Full guide", oud.links.get(0).title.getAsString());
        assertEquals(4, oud.links.get(0).price, 0);
        // The stored upload must hold exactly the bytes written at the start.
        assertEquals("%PDF guide", new String(store.catalog().uploads.get(oud.links.get(0).file), StandardCharsets.ISO_8859_1));
        assertEquals("Preview", oud.samples.get(0).title.getAsString());
        // The sample file path begins with the seller's id, just as the image upload's path does.
        assertTrue(oud.samples.get(0).file.startsWith("media/downloadable/samples/1-"));
    }

    @Test
    public void relatedProductsAreChosenWithTheFilter() {
        SellerAddProductActivity form = editForm(1);
        // seventeenthLabel opens the related-products picker over the form.
        AppRunner.tap(form.binding.seventeenthLabel);
        AddProductFormFragment related = added(form, AddProductFormFragment.class);
        // productData is set once the picker has loaded the candidates.
        AppRunner.waitFor(() -> related.productData != null);
        // The first two texts are the heading and the current related product with its id in
        // brackets; two candidates are listed.
        assertEquals(List.of("Related products", "Rose Eau de Parfum (7)"), AppRunner.texts(related.getView()).subList(0, 2));
        assertEquals(2, related.binding.recyclerView.getAdapter().getItemCount());

        // The filter: simple products named like "gift".
        AppRunner.tap(related.binding.fab);
        View filter = added(form, AddProductCollectionFilterDialogFragment.class).getView();
        // The Name field is the second child of its label's parent.
        AppRunner.type((EditText) ((ViewGroup) AppRunner.withText(filter, "Name").getParent()).getChildAt(1), "gift");
        ((Spinner) filter.findViewById(R.id.option_spinner)).setSelection(1);
        AppRunner.tap(AppRunner.withText(filter, "Apply filter"));
        // Waits for the filtered answer, which should contain a single product.
        AppRunner.waitFor(() -> related.productData != null && related.productData.totalCount == 1);

        // Child 2 of the row's first child is the control that marks the product.
        AppRunner.tap(((ViewGroup) ((ViewGroup) AppRunner.row(related.binding.recyclerView, 0)).getChildAt(0)).getChildAt(2));
        // Confirming the picker only writes the ids into the form's product; the store receives
        // them when the form is submitted.
        AppRunner.tap(related.binding.submitButton);
        assertEquals(List.of("42"), form.product.productData.relatedProductIds);
        AppRunner.tap(form.binding.submitButton);
        // After the save, the store lists id 42 as the sole related product of id 8.
        AppRunner.waitFor(() -> store.catalog().product(8).related.equals(List.of(42)));
    }

    @Test
    public void attributeIsCreatedWithItsOptions() {
        CreateAttributeActivity form = AppRunner.openFromDrawer(home, R.string.nav_menu_seller_create_attribute);
        // As the later checks show, the code goes into searchInput and the label into replyInput.
        AppRunner.type(form.binding.searchInput, "shade");
        AppRunner.type(form.binding.replyInput, "Finish");
        // "Yes" makes the attribute required, which is stored as required = true.
        AppRunner.tap(AppRunner.withText(form.binding.getRoot(), "Yes"));
        View first = AppRunner.row(form.binding.messageList, 0);
        AppRunner.type(field(first, "Admin label"), "Matte");
        AppRunner.type(field(first, "Store label"), "Matte finish");
        // Marks the first option as the default.
        AppRunner.tap(AppRunner.withText(first, "Default option"));
        AppRunner.tap(AppRunner.withText(form.binding.getRoot(), "Add option"));
        AppRunner.type(field(AppRunner.row(form.binding.messageList, 1), "Admin label"), "Gloss");
        // The second "Add option" leaves a third, empty row, which is deleted below.
        AppRunner.tap(AppRunner.withText(form.binding.getRoot(), "Add option"));

        // A code that an attribute has already is refused.
        AppRunner.tap(AppRunner.withText(form.binding.getRoot(), "Create attribute"));
        // The existing code is refused by the server and reported in a toast, which is awaited.
        AppRunner.waitFor(() -> toast().equals("An attribute with the code shade already exists."));
        // The empty third option is deleted.
        AppRunner.tap(described(AppRunner.row(form.binding.messageList, 2), "Delete option"));
        AppRunner.tap(form.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Confirming the delete leaves two option rows.
        assertEquals(2, form.binding.messageList.getAdapter().getItemCount());
        AppRunner.type(form.binding.searchInput, "finish");
        AppRunner.tap(AppRunner.withText(form.binding.getRoot(), "Create attribute"));
        AppRunner.waitFor(() -> toast().equals("The attribute Finish has been created."));
        // The first seller attribute in the catalog is the one just created.
        Catalog.SellerAttribute finish = store.catalog().sellerAttributes.get(0);
        assertEquals("finish", finish.code);
        assertTrue(finish.required);
        assertEquals("Matte finish", finish.options.get(0).store);
        assertTrue(finish.options.get(0).isDefault);
        assertEquals("Gloss", finish.options.get(1).admin);
        assertEquals(2, finish.options.size());
        // The form starts again with one empty option.
        assertEquals(1, form.binding.messageList.getAdapter().getItemCount());
        assertEquals("", form.binding.searchInput.getText().toString());
    }
}
