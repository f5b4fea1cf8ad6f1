/*
 * Handles a pick in the shipping country spinner. It stores the country's position in the
 * fragment's address data. When that country has a state list, it also loads it into extraSpinner2
 * and makes that spinner store the chosen shipping state position.
 */
package com.lorvilia.mobikul.fragment2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.model.customer.address.CountryData;

final class ShippingCountryListener implements AdapterView.OnItemSelectedListener {

    final BillingShippingFragment fragment;

    ShippingCountryListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int p, long l) {
        fragment.addressData.setSelectedShippingCountryPosition(p);
        // Assumes spinner position p matches index p of getCountryData. For a country whose states
        // are null, only the flag is cleared and extraSpinner2 keeps whatever adapter it had. A
        // new inner listener replaces the old one on each pick of a country with states.
        if (((CountryData) fragment.addressData.getCountryData().get(p)).getStates() != null) {
            fragment.addressData.setHasShippingStateData(true);
            fragment.binding.extraSpinner2.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.addressData.getStateNameList(p)));
            fragment.binding.extraSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int p, long l) {
                    fragment.addressData.setSelectedShippingStatePosition(p);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            fragment.addressData.setHasShippingStateData(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
