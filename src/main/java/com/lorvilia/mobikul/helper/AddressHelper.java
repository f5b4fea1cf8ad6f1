package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.customer.address.CountryData;

import java.util.List;

/**
 * <h1>AddressHelper class</h1>
 * Finds a country of the address forms' country list.
 */
public final class AddressHelper {

    private AddressHelper() {
    }

    /**
     * Position of the country whose id equals the given ISO code (ignoring case) in the list,
     * or 0 when there is none.
     */
    public static int getCountryIndex(List<CountryData> countryData, String countryCode) {
        if (countryData == null || countryCode == null) {
            return 0;
        }
        for (int i = 0; i < countryData.size(); i++) {
            if (countryCode.equalsIgnoreCase(countryData.get(i).getCountryId())) {
                return i;
            }
        }
        return 0;
    }

    public static int getCountryPosition(List<CountryData> countryData, String countryCode) {
        return getCountryIndex(countryData, countryCode);
    }
}
