/*
 * Adds marketplace seller entries to the home screen's navigation drawer. The base class builds
 * the customer menu first. This override then appends entries directly to the drawer adapter's
 * item list, based on the seller, pending-seller and admin flags in SellerPreferences. A pending
 * seller gets a single status entry, an approved seller gets the full dashboard set, and any
 * non-admin seller also gets the ask-admin entry.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.adapter.NavDrawerCustomerAdapter;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.youclub.app.R;

import java.util.List;

public class HomeExtendedActivity extends HomeActivity {
    @Override
    public final void setupCustomerMenu() {
        // The base call has to run first, because it installs the adapter whose item list the next
        // line reads. The seller entries therefore always come after the customer entries.
        super.setupCustomerMenu();
        // Entries are added to the adapter's own list, so no new adapter is created.
        List<NavDrawerCustomerItem> customerMenuItem = ((NavDrawerCustomerAdapter)binding.navigationView.getAdapter()).items;
        if (SellerPreferences.isSeller(this)) {
            // Adding seller menu label in the customer menu
            customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_label), 999));
            // Only the label entry is built without an icon argument. Every other entry passes a
            // drawable wrapper.
            if (SellerPreferences.isPendingSeller(this)) {
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_seller_pending_status), 210, R.drawable.ic_want_to_become_seller_wrapper));
            } else {
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_dashboard), 204, R.drawable.ic_vector_seller_dashboard_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_profile), 205, R.drawable.ic_vector_seller_profile_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_order), 206, R.drawable.ic_vector_seller_orders_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_create_attribute), 213, R.drawable.ic_vector_seller_create_attribute_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_new_product), 214, R.drawable.ic_vector_seller_add_product_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_product_list), 211, R.drawable.ic_vector_seller_product_list_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_seller_transaction_list), 212, R.drawable.ic_vector_seller_transaction_list_wrapper));
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_manage_print_pdf_header), 208, R.drawable.ic_vector_print_pdf_wrapper));
                // The chat label depends on the admin flag: admins see the chat-with-sellers text
                // and everyone else sees chat-with-admin. Both use the same third argument, 203.
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(SellerPreferences.isAdmin(this)? R.string.chat_with_sellers : R.string.chat_with_admin), 203, R.drawable.ic_chat_wrapper));
            }
            // This runs for pending and approved sellers alike. A pending non-admin seller ends up
            // with the label, the status entry and this entry.
            if (!SellerPreferences.isAdmin(this)) {
                customerMenuItem.add(new NavDrawerCustomerItem(this, getString(R.string.nav_menu_ask_question_to_admin), 209, R.drawable.ic_vector_ask_question_to_admin_wrapper));
            }
        }
    }
}
