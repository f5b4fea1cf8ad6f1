/*
 * Backs the add-or-edit address form. Gson fills the address, the countries with their states, the
 * default country, the street line count and the prefix and suffix settings, and the screen adds
 * spinner positions and whether the chosen country has states. The positions depend on each other:
 * the state lookup reads the selected country position, so the country position must be set before
 * the state position is computed or used. Before saving, isFormValidated checks the address and
 * the street rows in the activity's adapter, and getNewAddressData turns the address plus the
 * selected country and state into the JSON to send.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.model.BaseModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Address form reply: the address to edit, the countries, and which name fields to show. The
 * spinner positions are screen state.
 */
public class AddressFormResponseData extends BaseModel {

    /**
     * Starts as an empty AddressData rather than null, so the setters and init methods below have
     * an object to work on.
     */
    @SerializedName("addressData")
    @Expose
    private AddressData addressData = new AddressData();
    @SerializedName("countryData")
    @Expose
    private List<CountryData> countryData;
    @SerializedName("defaultCountry")
    @Expose
    private String defaultCountry;
    /**
     * The number of street rows that getNewAddressData reads from the adapter; it is 0 when
     * absent, which sends an empty street array.
     */
    @SerializedName("streetLineCount")
    @Expose
    private int streetLineCount;
    /**
     * These name values sit beside addressData, but validation and saving read the names from
     * addressData instead.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Gson sets this field directly, so it reaches addressData only through later calls to
     * setPrefixValue.
     */
    @SerializedName("prefixValue")
    @Expose
    private String prefixValue;
    @SerializedName("suffixValue")
    @Expose
    private String suffixValue;
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions;
    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible;
    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;
    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;
    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions;
    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;
    /**
     * Screen state with no Expose or SerializedName annotation; each value starts at 0, false or
     * an empty list.
     */
    private int prefixSelectedItemPosition;
    private int suffixSelectedItemPosition;
    private ArrayList<String> countryNameList = new ArrayList<>();
    /**
     * getNewAddressData and getSelectedStatePositionFromAddressData use these two positions to
     * index countryData and its states.
     */
    private int selectedCountryPosition;
    private int selectedStatePosition;
    /**
     * True means the region comes from the state list, and the free-text region is then no longer
     * required by isFormValidated.
     */
    private boolean hasStateData;

    public AddressData getAddressData() {
        return addressData;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    public ArrayList<String> getCountryNameList() {
        return countryNameList;
    }

    public void setSelectedCountryPosition(int selectedCountryPosition) {
        this.selectedCountryPosition = selectedCountryPosition;
    }

    public void setSelectedStatePosition(int selectedStatePosition) {
        this.selectedStatePosition = selectedStatePosition;
    }

    /**
     * Bindable, and notified in setHasStateData, so the layout re-reads it every time that setter
     * runs.
     */
    @Bindable
    public boolean isHasStateData() {
        return hasStateData;
    }

    public void setHasStateData(boolean hasStateData) {
        this.hasStateData = hasStateData;
        notifyPropertyChanged(BR.hasStateData);
    }

    /**
     * The spinner position of the address's prefix. An optional prefix has a blank first entry,
     * so the options start at 1. Stays 0 when the prefix is not among the options.
     */
    public void initPrefixSelectedItemPosition() {
        prefixSelectedItemPosition = optionPosition(prefixOptions, addressData.getPrefix(), isPrefixRequired);
    }

    /**
     * Same as the prefix, but reads addressData's suffix. With options I, II and III, a saved II
     * gives 2 when optional and 1 when required.
     */
    public void initSuffixSelectedItemPosition() {
        suffixSelectedItemPosition = optionPosition(suffixOptions, addressData.getSuffix(), isSuffixRequired);
    }

    /**
     * A null list, a null value or a value not in the list gives 0; otherwise the result is the
     * list index, plus one when optional. Example: with options Mr and Mrs and value Mr, the
     * result is 0 if required and 1 if optional.
     */
    private static int optionPosition(List<String> options, String value, boolean required) {
        if (options == null || value == null) {
            return 0;
        }
        int index = options.indexOf(value);
        if (index < 0) {
            return 0;
        }
        return required ? index : index + 1;
    }

    /**
     * The picked prefix is also the one the address is saved with.
     */
    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
        addressData.setPrefix(prefixValue);
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
        addressData.setSuffix(suffixValue);
    }

    /**
     * Builds the country names in the order of getCountryData, so a spinner position indexes both.
     */
    public void initCountryNameList() {
        // Assigns a new list instead of clearing the old one, so a list obtained earlier from
        // getCountryNameList keeps the old names. A null countryData leaves the new list empty.
        countryNameList = new ArrayList<>();
        if (countryData != null) {
            for (CountryData country : countryData) {
                countryNameList.add(country.getName());
            }
        }
    }

    /**
     * The position of the address's country, else of the default country, else 0.
     */
    public int getSelectedCountryPositionFromAddressData() {
        if (countryData == null) {
            return 0;
        }
        // Example: an address country of "" with default "DE" searches for "DE". An id that
        // matches nothing, including a null default, ends at position 0.
        String countryId = addressData.getCountryId() != null && !addressData.getCountryId().isEmpty() ? addressData.getCountryId() : defaultCountry;
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId() != null && countryData.get(i).getCountryId().equals(countryId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Expects countryData to be non-null and countryPosition to be inside it; a country whose
     * states are null yields an empty list.
     */
    public List<String> getStateNameList(int countryPosition) {
        List<String> names = new ArrayList<>();
        List<StateData> states = countryData.get(countryPosition).getStates();
        if (states != null) {
            for (StateData state : states) {
                names.add(state.getName());
            }
        }
        return names;
    }

    /**
     * The position of the address's region in the selected country's states, matched by id or
     * name, else 0.
     */
    public int getSelectedStatePositionFromAddressData() {
        // Reads selectedCountryPosition, so the country position must be set first. A missing list
        // or an out-of-range position gives 0.
        if (countryData == null || selectedCountryPosition >= countryData.size()) {
            return 0;
        }
        List<StateData> states = countryData.get(selectedCountryPosition).getStates();
        if (states == null) {
            return 0;
        }
        for (int i = 0; i < states.size(); i++) {
            // The first state matching either the address's region id or its region name wins,
            // comparing names by exact equality.
            if (states.get(i).getRegionId() == addressData.getRegionId()
                    || (states.get(i).getName() != null && states.get(i).getName().equals(addressData.getRegion()))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Checks the required fields and the street lines of the activity's street list. Every
     * street row is flagged, even after the first failure.
     */
    public boolean isFormValidated(NewAddressActivity activity) {
        // Names, telephone, city and postcode must not be blank; company, fax and middle name are
        // not checked.
        boolean valid = !isEmpty(addressData.getFirstname()) && !isEmpty(addressData.getLastname())
                && !isEmpty(addressData.getTelephone()) && !isEmpty(addressData.getCity())
                && !isEmpty(addressData.getPostcode());
        // A country with states takes its region from the state spinner, so the typed region is
        // required only when hasStateData is false.
        if (!hasStateData && isEmpty(addressData.getRegion())) {
            valid = false;
        }
        if (isPrefixVisible && isPrefixRequired && isEmpty(addressData.getPrefix())) {
            valid = false;
        }
        if (isSuffixVisible && isSuffixRequired && isEmpty(addressData.getSuffix())) {
            valid = false;
        }
        // The cast expects the street list's adapter to be a StreetAddressAdapter; when no adapter
        // is set, the street check is skipped.
        StreetAddressAdapter streets = (StreetAddressAdapter) activity.binding.streetAddressList.getAdapter();
        // This runs even when valid is already false, because it stands outside the && chain
        // above.
        if (streets != null && !streets.validateStreets()) {
            valid = false;
        }
        return valid;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The address to save as JSON, with the street lines read from the activity's street list
     * and the country and state from the spinner positions. Returns null if the JSON cannot be
     * built.
     */
    public JSONObject getNewAddressData(Context context) {
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key, so absent name parts, company or
            // fax are left out of the JSON.
            json.put("prefix", addressData.getPrefix());
            json.put("firstname", addressData.getFirstname());
            json.put("middlename", addressData.getMiddlename());
            json.put("lastname", addressData.getLastname());
            json.put("suffix", addressData.getSuffix());
            json.put("company", addressData.getCompany());
            json.put("telephone", addressData.getTelephone());
            json.put("fax", addressData.getFax());
            JSONArray street = new JSONArray();
            // Street lines come only from a NewAddressActivity's adapter; any other context yields
            // an empty street array.
            if (context instanceof NewAddressActivity) {
                StreetAddressAdapter streets = (StreetAddressAdapter) ((NewAddressActivity) context).binding.streetAddressList.getAdapter();
                if (streets != null) {
                    // Reads exactly streetLineCount rows; with a count of 2 it asks for rows 0 and
                    // 1.
                    for (int i = 0; i < streetLineCount; i++) {
                        street.put(streets.getStreetValueAt(i));
                    }
                }
            }
            json.put("street", street);
            json.put("city", addressData.getCity());
            json.put("postcode", addressData.getPostcode());
            // Falls back to the address's own country id when there is no country list or the
            // position lies past its end.
            CountryData country = countryData != null && selectedCountryPosition < countryData.size() ? countryData.get(selectedCountryPosition) : null;
            json.put("country_id", country != null ? country.getCountryId() : addressData.getCountryId());
            // With state data and a position inside the states list, both the id and the name come
            // from the picked state. Otherwise region_id is 0 and the typed region is sent.
            if (hasStateData && country != null && country.getStates() != null && selectedStatePosition < country.getStates().size()) {
                StateData state = country.getStates().get(selectedStatePosition);
                json.put("region_id", state.getRegionId());
                json.put("region", state.getName());
            } else {
                json.put("region_id", 0);
                json.put("region", addressData.getRegion());
            }
            json.put("default_billing", addressData.isIsDefaultBilling() ? 1 : 0);
            json.put("default_shipping", addressData.isIsDefaultShipping() ? 1 : 0);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
