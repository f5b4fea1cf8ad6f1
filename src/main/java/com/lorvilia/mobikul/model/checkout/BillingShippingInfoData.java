/*
 * Holds the billing and shipping step of checkout. Server data decoded by Gson (saved addresses,
 * countries, street line count, name-field rules and whether the order is virtual) sits next to
 * the values typed into two address forms, each with a validation flag. Setters store a value,
 * recompute its flag and send a data-binding notice so the screen can mark the field.
 * initAddressList and initCountryNameList build the spinner lists after decoding, and setContext
 * must supply the CheckoutActivity before the street lines are read. isFormValidated refreshes and
 * combines the flags, and getBillingJsonData and getShippingJsonData turn the selection or the
 * typed form into request JSON.
 */
package com.lorvilia.mobikul.model.checkout;

import android.content.Context;
import android.util.Patterns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.fragment2.BillingShippingFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.StateData;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing and shipping step of the checkout: the saved addresses, the countries, which name fields
 * to show, and the two address forms typed on the screen. Each setter of a required field checks
 * it as it stores it; isFormValidated checks them all again.
 */
public class BillingShippingInfoData extends BaseModel {

    /**
     * When true, isFormValidated skips the shipping form and getShippingJsonData returns an empty
     * object.
     */
    @SerializedName("isVirtual")
    @Expose
    private boolean isVirtual;
    /**
     * After initAddressList its last entry is the new-address placeholder, so a spinner position
     * indexes this list and addressList alike.
     */
    @SerializedName("addressData")
    @Expose
    private List<BillingShippingAddress> addressData;
    @SerializedName("countryData")
    @Expose
    private List<CountryData> countryData;
    @SerializedName("defaultCountry")
    @Expose
    private String defaultCountry;
    /**
     * The number of street lines addressJson reads from the street adapter, at positions 0 to
     * streetLineCount - 1.
     */
    @SerializedName("streetLineCount")
    @Expose
    private int streetLineCount;
    /**
     * The prefix and suffix checks fail on an empty value only when the field is both visible and
     * required.
     */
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

    public boolean isIsVirtual() {
        return isVirtual;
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

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    /**
     * The billing prefix as the form's prefix field shows it.
     */
    public String getPrefixValue() {
        return billingPrefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        // Goes through the billing setter so that the prefix check and its binding notice run as
        // well.
        setBillingPrefixValue(prefixValue);
    }

    /**
     * transient keeps Gson from serializing it. streets casts it to CheckoutActivity, and a null
     * context makes isFormValidated treat the buyer as a guest.
     */
    private transient Context context;
    /**
     * Display text for each entry of addressData, index for index; initAddressList rebuilds it.
     */
    private List<String> addressList = new ArrayList<>();
    /**
     * Country names in countryData order, so a country spinner position is also a countryData
     * index.
     */
    private List<String> countryNameList = new ArrayList<>();
    private boolean displayError;

    /**
     * Spinner positions into addressData; isNewAddressPosition turns each of them into the
     * matching show-form flag.
     */
    private int selectedBillingAddressPosition;
    private int selectedShippingAddressPosition;
    /**
     * Both forms start shown; initAddressList resets them from the list size.
     */
    private boolean showNewAddressBillingForm = true;
    private boolean showNewAddressShippingForm = true;
    private boolean saveBillingAddressInAddressBook;
    private boolean saveShippingAddressInAddressBook;
    private boolean shipToDifferentAddress;
    /**
     * useBillingAddress and shipToDifferentAddress are kept opposite by both setters, and their
     * start values, true and false, already agree.
     */
    private boolean useBillingAddress = true;

    private String billingPrefixValue = "";
    private int billingPrefixPosition;
    private String billingFirstName = "";
    private String billingMiddleName = "";
    private String billingLastName = "";
    private String billingSuffixValue = "";
    private int billingSuffixPosition;
    private String billingEmail = "";
    private String billingCompany = "";
    private String billingTelephone = "";
    private String billingFax = "";
    private String billingCity = "";
    private String billingPostCode = "";
    private String billingStateValue = "";
    /**
     * The country position indexes countryData, and the state position indexes that country's
     * state list; addressJson reads both.
     */
    private int selectedBillingCountryPosition;
    private int selectedBillingStatePosition;
    private boolean hasBillingStateData;

    private String shippingPrefixValue = "";
    private int shippingPrefixPosition;
    private String shippingFirstName = "";
    private String shippingMiddleName = "";
    private String shippingLastName = "";
    private String shippingSuffixValue = "";
    private int shippingSuffixPosition;
    private String shippingEmail = "";
    private String shippingCompany = "";
    private String shippingTelephone = "";
    private String shippingFax = "";
    private String shippingCity = "";
    private String shippingPostCode = "";
    private String shippingStateValue = "";
    private int selectedShippingCountryPosition;
    private int selectedShippingStatePosition;
    private boolean hasShippingStateData;

    /**
     * The prefix and suffix flags start true because those fields are optional unless visible and
     * required. The rest start false, so a required field that was never typed into fails until a
     * setter or isFormValidated rechecks it.
     */
    private boolean billingPrefixValidated = true;
    private boolean billingFirstNameValidated;
    private boolean billingLastNameValidated;
    private boolean billingSuffixValidated = true;
    private boolean billingEmailvalidated;
    private boolean billingTelephoneValidated;
    private boolean billingCityValidated;
    private boolean billingPostCodeValidated;
    private boolean billingStateValidated;
    private boolean shippingPrefixValidated = true;
    private boolean shippingFirstNameValidated;
    private boolean shippingLastNameValidated;
    private boolean shippingSuffixValidated = true;
    private boolean shippingEmailValidated;
    private boolean shippingTelephoneValidated;
    private boolean shippingCityValidated;
    private boolean shippingPostCodeValidated;
    private boolean shippingStateValidated;

    public void setContext(Context context) {
        // The stored Context is read by initAddressList for the placeholder title, by
        // isFormValidated for the guest check and by streets for the fragment lookup.
        this.context = context;
    }

    /**
     * The spinner entries: each saved address as text, then a last entry for a new address, which
     * also ends addressData.
     */
    public void initAddressList() {
        // A null list from the server becomes an empty one so the placeholder can still be added;
        // otherwise the decoded list itself is extended.
        addressData = addressData == null ? new ArrayList<BillingShippingAddress>() : addressData;
        // The placeholder has id 0 and the new-address title from resources, or "" while no
        // Context is set.
        addressData.add(new BillingShippingAddress(0, context != null ? context.getString(R.string.title_activity_new_address) : ""));
        addressList = new ArrayList<>();
        for (BillingShippingAddress address : addressData) {
            // Each <br> or <br/> in the address text becomes ", ", so "1 Main St<br/>Springfield"
            // shows as "1 Main St, Springfield"; a null value shows as "".
            addressList.add(address.getValue() == null ? "" : address.getValue().replaceAll("<br/?>", ", "));
        }
        selectedBillingAddressPosition = 0;
        selectedShippingAddressPosition = 0;
        // A form shows when entry 0 is the placeholder, which happens only with no saved
        // addresses: with none the list has one entry and 0 >= 0 is true, and with two saved it
        // has three entries and 0 >= 2 is false.
        showNewAddressBillingForm = isNewAddressPosition(0);
        showNewAddressShippingForm = isNewAddressPosition(0);
    }

    public List<String> getAddressList() {
        return addressList;
    }

    public List<BillingShippingAddress> getAddressData() {
        return addressData;
    }

    private boolean isNewAddressPosition(int position) {
        // The last index, or any index above it, means a new address: with three entries, position
        // 2 is new while 0 and 1 are saved. addressData must be non-null here, which
        // initAddressList ensures.
        return position >= addressData.size() - 1;
    }

    public void initCountryNameList() {
        // A null countryData leaves the list empty.
        countryNameList = new ArrayList<>();
        if (countryData != null) {
            for (CountryData country : countryData) {
                countryNameList.add(country.getName());
            }
        }
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    /**
     * The position of the store's default country, else 0.
     */
    public int getSelectedCountryPositionFromAddressData() {
        // If defaultCountry equals the countryId of entry 3, the result is 3; a code that matches
        // no country, or a missing list or code, gives 0.
        if (countryData != null && defaultCountry != null) {
            for (int i = 0; i < countryData.size(); i++) {
                if (defaultCountry.equals(countryData.get(i).getCountryId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public List<String> getStateNameList(int countryPosition) {
        List<String> names = new ArrayList<>();
        // countryPosition must be a valid index of a non-null countryData; a country with no state
        // list yields an empty list.
        List<StateData> states = countryData.get(countryPosition).getStates();
        if (states != null) {
            for (StateData state : states) {
                names.add(state.getName());
            }
        }
        return names;
    }

    /**
     * Prefills both forms with the customer's first name.
     */
    public void setFirstName(String firstName) {
        // Going through both setters recomputes both first-name flags and sends their notices.
        setBillingFirstName(firstName);
        setShippingFirstName(firstName);
    }

    public void setLastName(String lastName) {
        // The same holds for the last name in both forms.
        setBillingLastName(lastName);
        setShippingLastName(lastName);
    }

    public boolean isDisplayError() {
        return displayError;
    }

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        // Sends BR.displayError so that bound views pick up the new value.
        notifyPropertyChanged(BR.displayError);
    }

    public int getSelectedBillingAddressPosition() {
        return selectedBillingAddressPosition;
    }

    /**
     * The new-address form shows when the last entry is picked.
     */
    public void setSelectedBillingAddressPosition(int position) {
        selectedBillingAddressPosition = position;
        showNewAddressBillingForm = isNewAddressPosition(position);
        // The binding reads the billing position only with the whole object.
        notifyChange();
    }

    public int getSelectedShippingAddressPosition() {
        return selectedShippingAddressPosition;
    }

    public void setSelectedShippingAddressPosition(int position) {
        selectedShippingAddressPosition = position;
        // Unlike the billing setter, this sends two targeted notices: one for the position and one
        // for whether the shipping form shows.
        showNewAddressShippingForm = isNewAddressPosition(position);
        notifyPropertyChanged(BR.selectedShippingAddressPosition);
        notifyPropertyChanged(BR.showNewAddressShippingForm);
    }

    public boolean isShowNewAddressBillingForm() {
        return showNewAddressBillingForm;
    }

    public boolean isShowNewAddressShippingForm() {
        return showNewAddressShippingForm;
    }

    public boolean isSaveBillingAddressInAddressBook() {
        return saveBillingAddressInAddressBook;
    }

    public void setSaveBillingAddressInAddressBook(boolean save) {
        // Stored as picked; addressJson sends it as saveInAddressBook 1 or 0.
        saveBillingAddressInAddressBook = save;
    }

    public boolean isSaveShippingAddressInAddressBook() {
        return saveShippingAddressInAddressBook;
    }

    public void setSaveShippingAddressInAddressBook(boolean save) {
        saveShippingAddressInAddressBook = save;
    }

    public boolean isShipToDifferentAddress() {
        return shipToDifferentAddress;
    }

    /**
     * Shipping to a different address is the opposite of using the billing address.
     */
    public void setShipToDifferentAddress(boolean shipToDifferentAddress) {
        this.shipToDifferentAddress = shipToDifferentAddress;
        // Keeps the pair opposite: true here makes getShippingJsonData send sameAsBilling 0 and
        // lets isFormValidated check the shipping form.
        this.useBillingAddress = !shipToDifferentAddress;
        notifyPropertyChanged(BR.shipToDifferentAddress);
    }

    public boolean isUseBillingAddress() {
        return useBillingAddress;
    }

    public void setUseBillingAddress(boolean useBillingAddress) {
        this.useBillingAddress = useBillingAddress;
        this.shipToDifferentAddress = !useBillingAddress;
        // Either setter sends the same notice, BR.shipToDifferentAddress.
        notifyPropertyChanged(BR.shipToDifferentAddress);
    }

    // ---- billing form ----

    public void setBillingPrefixValue(String value) {
        billingPrefixValue = value;
        // If the field is visible and required, "" gives false; if it is visible but optional, or
        // hidden, the result is true whatever the value.
        billingPrefixValidated = !(isPrefixVisible && isPrefixRequired) || !isEmpty(value);
        notifyPropertyChanged(BR.billingPrefixValidated);
    }

    public void setBillingPrefixPosition(int position) {
        billingPrefixPosition = position;
    }

    public String getBillingFirstName() {
        return billingFirstName;
    }

    public void setBillingFirstName(String value) {
        billingFirstName = value;
        // isEmpty trims, so a name made only of spaces fails like an empty one.
        billingFirstNameValidated = !isEmpty(value);
        notifyPropertyChanged(BR.billingFirstNameValidated);
    }

    public String getBillingMiddleName() {
        return billingMiddleName;
    }

    public void setBillingMiddleName(String value) {
        billingMiddleName = value;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    public void setBillingLastName(String value) {
        billingLastName = value;
        billingLastNameValidated = !isEmpty(value);
        notifyPropertyChanged(BR.billingLastNameValidated);
    }

    public String getBillingSuffixValue() {
        return billingSuffixValue;
    }

    public void setBillingSuffixValue(String value) {
        billingSuffixValue = value;
        billingSuffixValidated = !(isSuffixVisible && isSuffixRequired) || !isEmpty(value);
        notifyPropertyChanged(BR.billingSuffixValidated);
    }

    public void setBillingSuffixPosition(int position) {
        billingSuffixPosition = position;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(String value) {
        billingEmail = value;
        // Checked with the platform's EMAIL_ADDRESS pattern; null or "" fails, and there is no
        // separate emptiness check.
        billingEmailvalidated = isEmail(value);
        notifyPropertyChanged(BR.billingEmailvalidated);
    }

    public String getBillingCompany() {
        return billingCompany;
    }

    public void setBillingCompany(String value) {
        billingCompany = value;
    }

    public String getBillingTelephone() {
        return billingTelephone;
    }

    public void setBillingTelephone(String value) {
        billingTelephone = value;
        billingTelephoneValidated = !isEmpty(value);
        notifyPropertyChanged(BR.billingTelephoneValidated);
    }

    public String getBillingFax() {
        return billingFax;
    }

    public void setBillingFax(String value) {
        billingFax = value;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String value) {
        billingCity = value;
        billingCityValidated = !isEmpty(value);
        notifyPropertyChanged(BR.billingCityValidated);
    }

    public String getBillingPostCode() {
        return billingPostCode;
    }

    public void setBillingPostCode(String value) {
        billingPostCode = value;
        billingPostCodeValidated = !isEmpty(value);
        notifyPropertyChanged(BR.billingPostCodeValidated);
    }

    public String getBillingStateValue() {
        return billingStateValue;
    }

    public void setBillingStateValue(String value) {
        billingStateValue = value;
        // When hasBillingStateData is true, addressJson takes the region from the state list, so
        // the typed text may be empty; otherwise the typed text must not be blank.
        billingStateValidated = hasBillingStateData || !isEmpty(value);
        notifyPropertyChanged(BR.billingStateValidated);
    }

    public int getSelectedBillingCountryPosition() {
        return selectedBillingCountryPosition;
    }

    public void setSelectedBillingCountryPosition(int position) {
        selectedBillingCountryPosition = position;
    }

    public void setSelectedBillingStatePosition(int position) {
        selectedBillingStatePosition = position;
    }

    public boolean isHasBillingStateData() {
        return hasBillingStateData;
    }

    public void setHasBillingStateData(boolean hasStateData) {
        hasBillingStateData = hasStateData;
        notifyPropertyChanged(BR.hasBillingStateData);
        // The state flag depends on hasBillingStateData, so it is recomputed here: switching to a
        // country without states while no state text is typed turns it false.
        billingStateValidated = hasStateData || !isEmpty(billingStateValue);
        notifyPropertyChanged(BR.billingStateValidated);
    }

    // ---- shipping form ----

    public String getShippingPrefixValue() {
        return shippingPrefixValue;
    }

    public void setShippingPrefixValue(String value) {
        shippingPrefixValue = value;
        // The shipping setters follow the same rules as their billing pairs, with their own flags
        // and notices.
        shippingPrefixValidated = !(isPrefixVisible && isPrefixRequired) || !isEmpty(value);
        notifyPropertyChanged(BR.shippingPrefixValidated);
    }

    public void setShippingPrefixPosition(int position) {
        shippingPrefixPosition = position;
    }

    public String getShippingFirstName() {
        return shippingFirstName;
    }

    public void setShippingFirstName(String value) {
        shippingFirstName = value;
        shippingFirstNameValidated = !isEmpty(value);
        notifyPropertyChanged(BR.shippingFirstNameValidated);
    }

    public String getShippingMiddleName() {
        return shippingMiddleName;
    }

    public void setShippingMiddleName(String value) {
        shippingMiddleName = value;
    }

    public String getShippingLastName() {
        return shippingLastName;
    }

    public void setShippingLastName(String value) {
        shippingLastName = value;
        shippingLastNameValidated = !isEmpty(value);
        notifyPropertyChanged(BR.shippingLastNameValidated);
    }

    public String getShippingSuffixValue() {
        return shippingSuffixValue;
    }

    public void setShippingSuffixValue(String value) {
        shippingSuffixValue = value;
        shippingSuffixValidated = !(isSuffixVisible && isSuffixRequired) || !isEmpty(value);
        notifyPropertyChanged(BR.shippingSuffixValidated);
    }

    public void setShippingSuffixPosition(int position) {
        shippingSuffixPosition = position;
    }

    public String getShippingEmail() {
        return shippingEmail;
    }

    public void setShippingEmail(String value) {
        shippingEmail = value;
        shippingEmailValidated = isEmail(value);
        notifyPropertyChanged(BR.shippingEmailValidated);
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    public void setShippingCompany(String value) {
        shippingCompany = value;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public void setShippingTelephone(String value) {
        shippingTelephone = value;
        shippingTelephoneValidated = !isEmpty(value);
        notifyPropertyChanged(BR.shippingTelephoneValidated);
    }

    public String getShippingFax() {
        return shippingFax;
    }

    public void setShippingFax(String value) {
        shippingFax = value;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public void setShippingCity(String value) {
        shippingCity = value;
        shippingCityValidated = !isEmpty(value);
        notifyPropertyChanged(BR.shippingCityValidated);
    }

    public String getShippingPostCode() {
        return shippingPostCode;
    }

    public void setShippingPostCode(String value) {
        shippingPostCode = value;
        shippingPostCodeValidated = !isEmpty(value);
        notifyPropertyChanged(BR.shippingPostCodeValidated);
    }

    public String getShippingStateValue() {
        return shippingStateValue;
    }

    public void setShippingStateValue(String value) {
        shippingStateValue = value;
        // The same state rule as billing, keyed on hasShippingStateData.
        shippingStateValidated = hasShippingStateData || !isEmpty(value);
        notifyPropertyChanged(BR.shippingStateValidated);
    }

    public int getSelectedShippingCountryPosition() {
        return selectedShippingCountryPosition;
    }

    public void setSelectedShippingCountryPosition(int position) {
        selectedShippingCountryPosition = position;
    }

    public void setSelectedShippingStatePosition(int position) {
        selectedShippingStatePosition = position;
    }

    public boolean isHasShippingStateData() {
        return hasShippingStateData;
    }

    public void setHasShippingStateData(boolean hasStateData) {
        hasShippingStateData = hasStateData;
        notifyPropertyChanged(BR.hasShippingStateData);
        // Recomputed for the same reason as the billing state flag when the state list appears or
        // goes away.
        shippingStateValidated = hasStateData || !isEmpty(shippingStateValue);
        notifyPropertyChanged(BR.shippingStateValidated);
    }

    // ---- validation flags ----

    public boolean isBillingPrefixValidated() {
        return billingPrefixValidated;
    }

    public boolean isBillingFirstNameValidated() {
        return billingFirstNameValidated;
    }

    public boolean isBillingLastNameValidated() {
        return billingLastNameValidated;
    }

    public boolean isBillingSuffixValidated() {
        return billingSuffixValidated;
    }

    public boolean isBillingEmailvalidated() {
        return billingEmailvalidated;
    }

    public boolean isBillingTelephoneValidated() {
        return billingTelephoneValidated;
    }

    public boolean isBillingCityValidated() {
        return billingCityValidated;
    }

    public boolean isBillingPostCodeValidated() {
        return billingPostCodeValidated;
    }

    public boolean getBillingStateValidated() {
        return billingStateValidated;
    }

    public boolean isShippingPrefixValidated() {
        return shippingPrefixValidated;
    }

    public boolean isShippingFirstNameValidated() {
        return shippingFirstNameValidated;
    }

    public boolean isShippingLastNameValidated() {
        return shippingLastNameValidated;
    }

    public boolean isShippingSuffixValidated() {
        return shippingSuffixValidated;
    }

    public boolean isShippingEmailValidated() {
        return shippingEmailValidated;
    }

    public boolean isShippingTelephoneValidated() {
        return shippingTelephoneValidated;
    }

    public boolean isShippingCityValidated() {
        return shippingCityValidated;
    }

    public boolean isShippingPostCodeValidated() {
        return shippingPostCodeValidated;
    }

    public boolean isShippingStateValidated() {
        return shippingStateValidated;
    }

    /**
     * The billing form is checked only when a new billing address is typed, and the shipping
     * form only when a non-virtual order ships to a different, new address. The billing e-mail
     * is checked for guests in every case.
     */
    public boolean isFormValidated() {
        // Starts true; each block below can only lower it, since each result is combined with &&.
        boolean valid = true;
        // Without a Context the buyer is treated as a guest, so the e-mail is checked.
        if (context == null || !SessionHelper.isLoggedIn(context)) {
            // Running each setter again with its own value refreshes the flag and sends its
            // notice, so fields that were never edited get marked too.
            setBillingEmail(billingEmail);
            // The e-mail result replaces the starting true, so a guest with an invalid e-mail
            // fails even when every address field passes.
            valid = billingEmailvalidated;
        }
        if (showNewAddressBillingForm) {
            setBillingPrefixValue(billingPrefixValue);
            setBillingFirstName(billingFirstName);
            setBillingLastName(billingLastName);
            setBillingSuffixValue(billingSuffixValue);
            setBillingTelephone(billingTelephone);
            setBillingCity(billingCity);
            setBillingPostCode(billingPostCode);
            setBillingStateValue(billingStateValue);
            // validateStreets sits first in the && chain, so it runs even when an earlier check
            // has already failed.
            valid = streets(false).validateStreets() && valid && billingPrefixValidated && billingFirstNameValidated
                    && billingLastNameValidated && billingSuffixValidated && billingTelephoneValidated && billingCityValidated
                    && billingPostCodeValidated && billingStateValidated;
        }
        if (!isVirtual && shipToDifferentAddress && showNewAddressShippingForm) {
            setShippingPrefixValue(shippingPrefixValue);
            setShippingFirstName(shippingFirstName);
            setShippingLastName(shippingLastName);
            setShippingSuffixValue(shippingSuffixValue);
            setShippingTelephone(shippingTelephone);
            setShippingCity(shippingCity);
            setShippingPostCode(shippingPostCode);
            setShippingStateValue(shippingStateValue);
            // The same combination for the shipping form; the billing result carried in valid is
            // kept.
            valid = streets(true).validateStreets() && valid && shippingPrefixValidated && shippingFirstNameValidated
                    && shippingLastNameValidated && shippingSuffixValidated && shippingTelephoneValidated && shippingCityValidated
                    && shippingPostCodeValidated && shippingStateValidated;
        }
        return valid;
    }

    /**
     * "customer" for a signed-in customer, otherwise "guest".
     */
    public String getCheckoutMethodName(Context context) {
        // Uses the Context passed in, not the stored one.
        return SessionHelper.isLoggedIn(context) ? "customer" : "guest";
    }

    /**
     * The billing address: the id of the saved address picked, or the typed new address.
     */
    public JSONObject getBillingJsonData() {
        try {
            JSONObject json = new JSONObject();
            // For a saved address, its id goes with an empty newAddress; for a new address,
            // addressId is 0 and the typed form is sent, as in
            // {"addressId":0,"newAddress":{...},"useForShipping":1}.
            if (!showNewAddressBillingForm) {
                // selectedBillingAddressPosition must be a valid index of addressData.
                json.put("addressId", addressData.get(selectedBillingAddressPosition).getId());
                json.put("newAddress", new JSONObject());
            } else {
                json.put("addressId", 0);
                json.put("newAddress", addressJson(billingPrefixValue, billingFirstName, billingMiddleName, billingLastName,
                        billingSuffixValue, billingEmail, billingCompany, billingTelephone, billingFax, billingCity,
                        billingPostCode, selectedBillingCountryPosition, hasBillingStateData, selectedBillingStatePosition,
                        billingStateValue, saveBillingAddressInAddressBook, streets(false)));
            }
            // Added in both cases; it is 1 while the billing address is also used for shipping.
            json.put("useForShipping", useBillingAddress ? 1 : 0);
            return json;
        } catch (JSONException e) {
            // A failure to build the JSON is printed, and an empty object is returned instead of
            // an exception.
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * The shipping address: "sameAsBilling" when the billing address is used, else the id of the
     * saved address picked or the typed new address. Virtual orders send an empty object.
     */
    public JSONObject getShippingJsonData() {
        try {
            JSONObject json = new JSONObject();
            // Returned before any key is put, so the shipping data of a virtual order is {}.
            if (isVirtual) {
                return json;
            }
            // With the billing address in use, the result is just {"sameAsBilling":1}.
            json.put("sameAsBilling", useBillingAddress ? 1 : 0);
            if (useBillingAddress) {
                return json;
            }
            // Otherwise the same choice as for billing: a saved id with an empty newAddress, or id
            // 0 with the typed shipping form.
            if (!showNewAddressShippingForm) {
                json.put("addressId", addressData.get(selectedShippingAddressPosition).getId());
                json.put("newAddress", new JSONObject());
            } else {
                json.put("addressId", 0);
                json.put("newAddress", addressJson(shippingPrefixValue, shippingFirstName, shippingMiddleName, shippingLastName,
                        shippingSuffixValue, shippingEmail, shippingCompany, shippingTelephone, shippingFax, shippingCity,
                        shippingPostCode, selectedShippingCountryPosition, hasShippingStateData, selectedShippingStatePosition,
                        shippingStateValue, saveShippingAddressInAddressBook, streets(true)));
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Builds the newAddress object for either form; the caller passes that form's values,
     * positions and street adapter.
     */
    private JSONObject addressJson(String prefix, String firstName, String middleName, String lastName, String suffix,
                                   String email, String company, String telephone, String fax, String city, String postCode,
                                   int countryPosition, boolean hasStateData, int statePosition, String stateValue,
                                   boolean saveInAddressBook, StreetAddressAdapter streets) throws JSONException {
        JSONObject json = new JSONObject();
        // Strings go in as stored, so a field that was never typed sends "", since every form
        // field starts as "".
        json.put("prefix", prefix);
        json.put("firstName", firstName);
        json.put("middleName", middleName);
        json.put("lastName", lastName);
        json.put("suffix", suffix);
        json.put("email", email);
        json.put("company", company);
        json.put("telephone", telephone);
        json.put("fax", fax);
        JSONArray street = new JSONArray();
        // Reads exactly streetLineCount lines: with 2, the values at adapter positions 0 and 1
        // make a two-element street array.
        for (int i = 0; i < streetLineCount; i++) {
            street.put(streets.getStreetValueAt(i));
        }
        json.put("street", street);
        json.put("city", city);
        json.put("postcode", postCode);
        // A position out of range or a missing list makes country_id fall back to defaultCountry.
        CountryData country = countryData != null && countryPosition < countryData.size() ? countryData.get(countryPosition) : null;
        json.put("country_id", country != null ? country.getCountryId() : defaultCountry);
        // With hasStateData true and state position 2 of a country that has 5 states, that state's
        // region id and name are sent; with no state data, or a position outside the list,
        // region_id is 0 and region is the typed text.
        if (hasStateData && country != null && country.getStates() != null && statePosition < country.getStates().size()) {
            json.put("region_id", country.getStates().get(statePosition).getRegionId());
            json.put("region", country.getStates().get(statePosition).getName());
        } else {
            json.put("region_id", 0);
            json.put("region", stateValue);
        }
        // Booleans go to the server as 1 or 0.
        json.put("saveInAddressBook", saveInAddressBook ? 1 : 0);
        return json;
    }

    /**
     * The street lines typed in the checkout screen's billing or shipping form.
     */
    private StreetAddressAdapter streets(boolean shipping) {
        // context must be the CheckoutActivity that hosts a BillingShippingFragment tagged with
        // its simple class name; the fragment's binding holds both street lists.
        BillingShippingFragment fragment = (BillingShippingFragment) ((CheckoutActivity) context).getSupportFragmentManager()
                .findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        // Shipping lines come from extraList and billing lines from itemsList.
        return (StreetAddressAdapter) (shipping ? fragment.binding.extraList : fragment.binding.itemsList).getAdapter();
    }

    private static boolean isEmpty(String value) {
        // The value is trimmed first, so "  " counts as empty; null also counts as empty.
        return value == null || value.trim().isEmpty();
    }

    private static boolean isEmail(String value) {
        // null is rejected before the pattern runs.
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
