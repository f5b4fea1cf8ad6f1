/*
 * Drives the app's search features through Robolectric against a local store: the toolbar search
 * with live suggestions and voice input, the drawer's popular terms and advanced search form, and
 * the home-screen search widget. Each test starts its own store and home screen before it runs and
 * stops the store after it. Tests type or tap as a user would and take the intent the screen
 * starts from its shadow. They open that intent with AppRunner, then check the texts shown and how
 * often the store recorded each search term, read through searched.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.widget.SearchWidgetProvider;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import store.Catalog;
import store.StoreServer;

/**
 * Searching from the toolbar, the drawer and the home-screen widget.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * The store started for each test. Tests read its search terms and can clear them.
     */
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

    /** Opens the search view from the screen's toolbar. */
    private static MaterialSearchView openSearch(Activity activity, MaterialSearchView searchView) {
        // Clicks the toolbar's search menu item. It asserts that the view opened before returning,
        // so callers can type into it at once.
        shadowOf(activity).clickMenuItem(R.id.menu_item_search);
        assertTrue(searchView.isOpen);
        return searchView;
    }

    /**
     * Scans the store's search terms for an exact, case-sensitive match and returns its count. A
     * term never searched gives 0. For example, after the user taps "rose" in popular terms,
     * searched("rose") returns 5.
     */
    private int searched(String term) {
        for (Catalog.SearchTerm served : store.catalog().searchTerms) {
            if (served.term.equals(term)) {
                return served.count;
            }
        }
        return 0;
    }

    @Test
    public void textSearchShowsTheProductsFound() {
        // Lets ShadowLog keep debug messages under the tag FA, so the last assertion can read back
        // the logged search event.
        ShadowLog.setLoggable("FA", Log.DEBUG);
        MaterialSearchView search = openSearch(home, home.binding.searchView);
        AppRunner.type(search.binding.searchInput, "Cream night");
        // The keyboard's search action starts an ACTION_SEARCH intent, not a direct list screen.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, intent.getAction());
        Activity list = AppRunner.open(intent);
        AppRunner.waitToShow(list, "Night Repair Cream");
        assertTrue(AppRunner.shown(list).contains("Cream night"));
        assertFalse(AppRunner.shown(list).contains("Hydrating Day Cream"));
        // The user typed "Cream night", but the store counted "cream night" once, so the term is
        // lowercased when it is recorded.
        assertEquals(1, searched("cream night"));
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("event search"));
    }

    @Test
    public void suggestionsFollowTheTextTyped() {
        MaterialSearchView search = openSearch(home, home.binding.searchView);
        // The home page asks for three letters at least.
        AppRunner.type(search.binding.searchInput, "cr");
        // With two letters no progress bar shows, so no suggestion request has started.
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        AppRunner.type(search.binding.searchInput, "cre");
        // The third letter starts the request. The suggestions adapter stays null until the answer
        // arrives.
        AppRunner.waitFor(() -> search.binding.suggestionsList.getAdapter() != null);
        // "sunscreen" was searched too, but it finds nothing.
        assertEquals(1, search.binding.resultsList.getAdapter().getItemCount());
        // The texts shown include the term "cream", a count of 2, both matching products and a
        // price.
        assertTrue(AppRunner.texts(search).containsAll(Arrays.asList("cream", "2", "Hydrating Day Cream", "Night Repair Cream", "$39.00")));
        AppRunner.tap(AppRunner.row(search.binding.suggestionsList, 1));
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        // The second suggestion row opens the product screen for product 4.
        assertEquals(4, product.getIntExtra("productId", 0));
        AppRunner.tap(AppRunner.row(search.binding.resultsList, 0));
        // Tapping a term in the results list copies it into the search input.
        assertEquals("cream", search.binding.searchInput.getText().toString());
    }

    @Test
    public void voiceSearchFillsTheSearchFromAList() {
        // Row 1 of the categories list is used, so voice search is started from a product list and
        // not from the home screen.
        AppRunner.tap(AppRunner.row(home.binding.categoriesList, 1));
        CatalogProductActivity list = AppRunner.open(shadowOf(home).getNextStartedActivity());
        MaterialSearchView search = openSearch(list, list.binding.searchView);
        AppRunner.tap(search.binding.voiceButton);
        Intent voice = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("lipstick")));
        // Sends the recognizer's result back to the list as if "lipstick" had been heard. The
        // search view puts the first result into its input.
        shadowOf(list).receiveResult(voice, Activity.RESULT_OK, heard);
        assertEquals("lipstick", search.binding.searchInput.getText().toString());
        // The suggestions for the heard word load after a delay, so the test waits for them.
        AppRunner.waitFor(() -> AppRunner.texts(search).contains("Velvet Matte Lipstick"));
    }

    @Test
    public void popularTermsOpenTheirProducts() {
        Intent intent = openDrawerEntry(0);
        SearchTermsActivity terms = AppRunner.open(intent);
        AppRunner.waitToShow(terms, "sunscreen");
        // The terms are listed in alphabetical order, so row 2 is "rose".
        assertEquals(Arrays.asList("cream", "lipstick", "rose", "serum", "sunscreen"), AppRunner.texts(terms.binding.itemList));
        AppRunner.tap(AppRunner.row(terms.binding.itemList, 2));
        Intent results = shadowOf(terms).getNextStartedActivity();
        assertEquals(CatalogProductExtendedActivity.class.getName(), results.getComponent().getClassName());
        AppRunner.waitToShow(AppRunner.open(results), "Rose Eau de Parfum");
        // The store's count for "rose" is 5 after the tap.
        assertEquals(5, searched("rose"));
    }

    @Test
    public void noPopularTermsShowsTheEmptyMessage() {
        // With no terms in the store, the screen shows its empty message instead of a list.
        store.catalog().searchTerms.clear();
        Activity terms = AppRunner.open(openDrawerEntry(0));
        AppRunner.waitToShow(terms, terms.getString(R.string.search_no_terms));
    }

    /**
     * Opens the start drawer, taps an entry in its brand list and returns the intent it started.
     * Entry 0 opens popular terms and entry 1 opens advanced search.
     */
    private Intent openDrawerEntry(int position) {
        AppRunner.openDrawer(home, Gravity.START);
        AppRunner.tap(AppRunner.row(home.binding.brandList, position));
        return shadowOf(home).getNextStartedActivity();
    }

    private AdvanceSearchActivity advancedSearch() {
        AdvanceSearchActivity form = AppRunner.open(openDrawerEntry(1));
        // The form's fields are built after the store answers, so the test waits until the content
        // layout has at least one child.
        AppRunner.waitFor(() -> form.binding.contentLayout.getChildCount() > 0);
        return form;
    }

    @Test
    public void advancedSearchFindsByNameAndPrice() {
        AdvanceSearchActivity form = advancedSearch();
        // Fields are found by tag. "inputType/0" is the name field, and "inputType/3" is the price
        // group, which holds a priceFrom input.
        AppRunner.type(form.binding.contentLayout.findViewWithTag("inputType/0"), "cream");
        LinearLayout price = form.binding.contentLayout.findViewWithTag("inputType/3");
        AppRunner.type(price.findViewWithTag("priceFrom"), "35");
        // The retry button submits the form.
        AppRunner.tap(form.binding.retryButton);
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(CatalogProductExtendedActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = AppRunner.open(intent);
        AppRunner.waitToShow(list, "Night Repair Cream");
        assertFalse(AppRunner.shown(list).contains("Hydrating Day Cream"));
        // A price from 35 with no upper bound leaves out Hydrating Day Cream. The summary line
        // shows "$35 - " with nothing after the dash.
        assertTrue(AppRunner.shown(list).containsAll(Arrays.asList("Name: cream", "Price: $35 - ")));
    }

    @Test
    public void advancedSearchByCategoryTakesItsSubcategories() {
        AdvanceSearchActivity form = advancedSearch();
        // Choosing the Makeup category returns products from its subcategories too.
        AppRunner.tap(AppRunner.withText(form.binding.contentLayout, "Makeup"));
        AppRunner.tap(form.binding.retryButton);
        Activity list = AppRunner.open(shadowOf(form).getNextStartedActivity());
        AppRunner.waitToShow(list, "Velvet Matte Lipstick");
        assertTrue(AppRunner.shown(list).contains("Lip Gloss Trio"));
        assertFalse(AppRunner.shown(list).contains("Makeup Brush Set"));
    }

    @Test
    public void advancedSearchWithNothingFilledStartsNothing() {
        AdvanceSearchActivity form = advancedSearch();
        AppRunner.tap(form.binding.retryButton);
        // With no field filled, no results screen starts and the app shows a SweetAlert dialog.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }

    @Test
    public void searchWidgetOpensTheSearch() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(widgets).createWidget(SearchWidgetProvider.class, R.layout.search_widget);
        View widget = shadowOf(widgets).getViewFor(id);
        // A click on the widget's search view starts an activity through the application, not
        // through an activity.
        widget.findViewById(R.id.search).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity opened = AppRunner.open(intent);
        // The opened home screen shows its search view open and visible.
        AppRunner.waitFor(() -> opened.binding.searchView.isOpen);
        assertEquals(View.VISIBLE, opened.binding.searchView.getVisibility());
    }
}
