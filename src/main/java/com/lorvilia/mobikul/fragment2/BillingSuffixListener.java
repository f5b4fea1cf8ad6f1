/*
 * Stores the billing name suffix picked in its spinner into the fragment's address data, as both
 * the shown text and its position.
 */
package com.lorvilia.mobikul.fragment2;

import android.view.View;
import android.widget.AdapterView;

final class BillingSuffixListener implements AdapterView.OnItemSelectedListener {


    final BillingShippingFragment fragment;

    BillingSuffixListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int p, long l) {
        // Needs addressData to be loaded; the fragment attaches this listener only after the
        // server reply has set it.
        fragment.addressData.setBillingSuffixValue(parent.getSelectedItem().toString());
        fragment.addressData.setBillingSuffixPosition(p);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
