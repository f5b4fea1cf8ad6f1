/*
 * Declares the views and bound variables for an address-entry form. Most inputs are paired with a
 * TextView for its error text. The prefix, suffix and region each have both a free-text EditText
 * and a Spinner, so one of each pair can be shown while the other is hidden. A concrete subclass
 * passes every view into the protected constructor and implements the two setters that supply the
 * AddressFormResponseData model and the AddressSaveHandler that reacts to clicks.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.AddressSaveHandler;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

/**
 * Base class for the form binding: the views are public and final, and the model and handler are
 * protected, so only subclasses can read them back.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
    /**
     * Each input EditText below has a matching error TextView, for example cityError for city and
     * zipError for postcode.
     */
    public final TextView cityError;
    public final EditText city;
    public final TextView companyError;
    public final EditText company;
    /**
     * The scroll container, backFab and saveButton are form chrome rather than address inputs. The
     * two CheckBoxes carry the default-billing and default-shipping choices.
     */
    public final NestedScrollView scrollContainer;
    public final TextView countryError;
    public final Spinner countrySpinner;
    public final CheckBox defaultBillingCheckbox;
    public final CheckBox defaultShippingCheckbox;
    public final TextView faxError;
    public final EditText fax;
    public final TextView firstnameError;
    public final EditText firstname;
    public final FloatingActionButton backFab;
    public final TextView lastnameError;
    public final EditText lastname;
    public final EditText middlename;
    public final TextView prefixError;
    /**
     * The prefix has two alternative inputs: this EditText for free text and prefixSpinner for a
     * fixed list. The suffix and region are split the same way.
     */
    public final EditText prefix;
    public final Spinner prefixSpinner;
    public final Button saveButton;
    public final TextView stateError;
    public final EditText region;
    public final Spinner regionSpinner;
    /**
     * Street lines are shown through a RecyclerView, not through individual EditTexts.
     */
    public final RecyclerView streetAddressList;
    public final TextView suffixError;
    public final EditText suffix;
    public final Spinner suffixSpinner;
    public final TextView telephoneError;
    public final EditText telephone;
    public final TextView zipError;
    public final EditText postcode;
    /**
     * The bound model and click handler are held here, and subclasses set them through the
     * abstract setters.
     */
    protected AddressFormResponseData addressFormData;
    protected AddressSaveHandler handler;

    /**
     * The argument order must match the field order exactly. Two arguments of the same type that
     * are swapped compile cleanly but attach the wrong view to a field.
     */
    protected AddressFormBinding(DataBindingComponent bindingComponent, View mRoot, TextView cityError, EditText city, TextView companyError, EditText company, NestedScrollView scrollContainer, TextView countryError, Spinner countrySpinner, CheckBox defaultBillingCheckbox, CheckBox defaultShippingCheckbox, TextView faxError, EditText fax, TextView firstnameError, EditText firstname, FloatingActionButton backFab, TextView lastnameError, EditText lastname, EditText middlename, TextView prefixError, EditText prefix, Spinner prefixSpinner, Button saveButton, TextView stateError, EditText region, Spinner regionSpinner, RecyclerView streetAddressList, TextView suffixError, EditText suffix, Spinner suffixSpinner, TextView telephoneError, EditText telephone, TextView zipError, EditText postcode) {
        // The 1 reserves a single observable slot, which the address model uses.
        super(bindingComponent, mRoot, 1);
        this.cityError = cityError;
        this.city = city;
        this.companyError = companyError;
        this.company = company;
        this.scrollContainer = scrollContainer;
        this.countryError = countryError;
        this.countrySpinner = countrySpinner;
        this.defaultBillingCheckbox = defaultBillingCheckbox;
        this.defaultShippingCheckbox = defaultShippingCheckbox;
        this.faxError = faxError;
        this.fax = fax;
        this.firstnameError = firstnameError;
        this.firstname = firstname;
        this.backFab = backFab;
        this.lastnameError = lastnameError;
        this.lastname = lastname;
        this.middlename = middlename;
        this.prefixError = prefixError;
        this.prefix = prefix;
        this.prefixSpinner = prefixSpinner;
        this.saveButton = saveButton;
        this.stateError = stateError;
        this.region = region;
        this.regionSpinner = regionSpinner;
        this.streetAddressList = streetAddressList;
        this.suffixError = suffixError;
        this.suffix = suffix;
        this.suffixSpinner = suffixSpinner;
        this.telephoneError = telephoneError;
        this.telephone = telephone;
        this.zipError = zipError;
        this.postcode = postcode;
    }

    /**
     * Both setters are abstract, so each subclass decides how a new value triggers a rebind.
     */
    public abstract void setHandler(AddressSaveHandler handler);

    public abstract void setAddressFormData(AddressFormResponseData addressFormData);
}
