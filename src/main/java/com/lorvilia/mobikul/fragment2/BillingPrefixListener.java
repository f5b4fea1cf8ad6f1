/*
 * Stores the billing name prefix picked in its spinner into the fragment's address data, as both
 * the shown text and its position.
 */
package com.lorvilia.mobikul.fragment2;

import android.view.View;
import android.widget.AdapterView;

final class BillingPrefixListener implements AdapterView.OnItemSelectedListener {


    final BillingShippingFragment fragment;

    BillingPrefixListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int p, long l) {
        // Needs addressData to be loaded; the fragment attaches this listener only after the
        // server reply has set it.
        fragment.addressData.setBillingPrefixValue(parent.getSelectedItem().toString());
        fragment.addressData.setBillingPrefixPosition(p);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
