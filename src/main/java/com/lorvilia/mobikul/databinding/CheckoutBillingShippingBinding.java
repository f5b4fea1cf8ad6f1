/*
 * Keeps a checkout form with a billing section and an optional shipping section in step with a
 * BillingShippingInfoData object, in both directions. A new model, a new handler or a model
 * property change each sets a bit in dirtyFlags under the instance lock and asks for a rebind.
 * executeBindings then takes and clears those bits, works out texts, error messages and
 * visibilities, and writes only to the views whose bit mask matched. The first full bind attaches
 * inverse listeners that copy each edit, switch or spinner choice back into the model. Three
 * buttons reach onItemClick, where the continue button validates the model and requests shipping
 * method data.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ShippingMethodHandler;
import com.lorvilia.mobikul.handler.ShippingMethodSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.KeyboardHelper;
import com.lorvilia.mobikul.helper.RoundedBorderedTextInputLayout;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

import java.util.List;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends BillingShippingInfoBinding, from which it takes the views passed to the super
 * constructor and the mBillingShippingInfo and mHandler fields, since neither is declared here. It
 * implements ClickListener.ClickCallback so that the three ClickListener objects made in the
 * constructor, with ids 1, 2 and 3, all call back into onItemClick.
 */
public final class CheckoutBillingShippingBinding extends BillingShippingInfoBinding implements ClickListener.ClickCallback {

    /**
     * A null value tells mapBindings that this layout has no included sub-layouts whose bindings
     * must be found.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps resource ids to slots in the bindings array for views that are found by id rather than
     * by a binding tag. The static block below fills slots 76 to 81.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Copies regionSpinner's selected position into the model's selectedBillingAddressPosition.
     * Like every inverse listener here, it is attached only on a full rebind and drops the value
     * while no model is set. In the other direction this position has no bit of its own. It is
     * written back only when bit 0, bit 2 (addressData) or bit 43 is pending.
     */
    private InverseBindingListener selectedBillingAddressPositionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int selectedItemPosition = regionSpinner.getSelectedItemPosition();
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setSelectedBillingAddressPosition(selectedItemPosition);
            }
        }
    };
    /**
     * Copies phoneEdit's text into prefixValue, using TextViewBindingAdapter.getTextString to turn
     * the view's text into a String. No bit in updateDirtyFlag stands for prefixValue, so the
     * model value reaches phoneEdit again only on a whole-object or full rebind.
     */
    private InverseBindingListener prefixValueAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneEdit);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setPrefixValue(value);
            }
        }
    };
    /**
     * Feeds vatEdit's text to setBillingSuffixValue. The reverse path, from billingSuffixValue to
     * vatEdit, runs only when bit 0 or bit 43 is pending, because the suffix value has no bit of
     * its own.
     */
    private InverseBindingListener billingSuffixValueAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(vatEdit);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingSuffixValue(value);
            }
        }
    };
    /**
     * Sends noteEdit's text to setBillingEmail. Whether that address is valid comes back
     * separately through the billingEmailvalidated bit (0x200), which drives the message on
     * mobileLayout, not through this listener.
     */
    private InverseBindingListener billingEmailAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(noteEdit);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingEmail(value);
            }
        }
    };
    /**
     * Mirrors billingMiddleNameInput into billingMiddleName. The billing and shipping middle-name
     * layouts are hidden together when the model says the middle name is not visible, but this
     * watcher stays attached either way.
     */
    private InverseBindingListener billingMiddleNameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingMiddleNameInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingMiddleName(value);
            }
        }
    };
    /**
     * Keeps billingLastName equal to billingLastNameInput's text. The model's required-field
     * result for it arrives as billingLastNameValidated (bit 0x80) and is shown on cityLayout.
     */
    private InverseBindingListener billingLastNameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingLastNameInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingLastName(value);
            }
        }
    };
    /**
     * Pushes billingCompanyInput's text into billingCompany. The company has no validated flag and
     * no property bit, so only a whole-object or full rebind rewrites this input from the model.
     */
    private InverseBindingListener billingCompanyAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingCompanyInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingCompany(value);
            }
        }
    };
    /**
     * Writes billingTelephoneInput's text to billingTelephone. The matching validity bit is
     * billingTelephoneValidated (0x400), and its message is shown on telephoneLayout.
     */
    private InverseBindingListener billingTelephoneAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingTelephoneInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingTelephone(value);
            }
        }
    };
    /**
     * Writes billingFaxInput's text to billingFax. Like the company, the fax has neither a
     * validated flag nor a bit of its own.
     */
    private InverseBindingListener billingFaxAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingFaxInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingFax(value);
            }
        }
    };
    /**
     * Writes billingCityInput's text to billingCity. Because billingCity has its own bit (0x1000),
     * a change the model notifies sets the text again. TextViewBindingAdapter.setText leaves the
     * view alone when the text is already equal, which ends the round trip there.
     */
    private InverseBindingListener billingCityAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingCityInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingCity(value);
            }
        }
    };
    /**
     * Sends billingStateInput's free-text state to billingStateValue. Its layout is shown only
     * when the model reports no state list for the billing country, and bit 0x8000 carries model
     * changes back to this input.
     */
    private InverseBindingListener billingStateValueAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingStateInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingStateValue(value);
            }
        }
    };
    /**
     * Sends billingPostCodeInput's text to billingPostCode. Model changes come back through bit
     * 0x20000, and validity comes back through billingPostCodeValidated (0x10000), which is shown
     * on postcodeLayout.
     */
    private InverseBindingListener billingPostCodeAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingPostCodeInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingPostCode(value);
            }
        }
    };
    /**
     * Stores whether saveBillingAddressSwitch is on. The switch's container is shown only to
     * logged-in users, and that is decided once per full rebind through SessionHelper.isLoggedIn.
     */
    private InverseBindingListener saveBillingAddressInAddressBookAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = saveBillingAddressSwitch.isChecked();
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setSaveBillingAddressInAddressBook(checked);
            }
        }
    };
    /**
     * Stores shipToDifferentAddressSwitch's state. The property has bit 0x80000, and when that bit
     * is pending executeBindings sets the switch again and shows or hides shippingFormContainer to
     * match.
     */
    private InverseBindingListener shipToDifferentAddressAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = shipToDifferentAddressSwitch.isChecked();
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShipToDifferentAddress(checked);
            }
        }
    };
    /**
     * The shipping inputs follow the billing pattern, but most shipping values have bits of their
     * own. shippingFirstName uses 0x1000000 for its text and 0x800000 for its validity, whose
     * message goes to extraLayout2.
     */
    private InverseBindingListener shippingFirstNameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingFirstNameInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingFirstName(value);
            }
        }
    };
    /**
     * Copies the shipping middle name, which has bit 0x2000000 and no validated flag.
     */
    private InverseBindingListener shippingMiddleNameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingMiddleNameInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingMiddleName(value);
            }
        }
    };
    /**
     * Copies the shipping last name text, which has bit 0x8000000. Its validity uses the separate
     * bit 0x4000000 and is shown on extraLayout3.
     */
    private InverseBindingListener shippingLastNameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingLastNameInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingLastName(value);
            }
        }
    };
    /**
     * Copies the shipping company text, which has bit 0x40000000 and no validated flag.
     */
    private InverseBindingListener shippingCompanyAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingCompanyInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingCompany(value);
            }
        }
    };
    /**
     * Copies the shipping telephone text, which has bit 0x200000000. The validity bit 0x100000000
     * drives the message on extraLayout7.
     */
    private InverseBindingListener shippingTelephoneAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingTelephoneInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingTelephone(value);
            }
        }
    };
    /**
     * Copies the shipping fax text, which has bit 0x400000000 and no validated flag.
     */
    private InverseBindingListener shippingFaxAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingFaxInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingFax(value);
            }
        }
    };
    /**
     * Copies the shipping city text, which has bit 0x1000000000. The validity bit 0x800000000
     * drives the message on secondLayout.
     */
    private InverseBindingListener shippingCityAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingCityInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingCity(value);
            }
        }
    };
    /**
     * Copies the shipping postcode text, which has bit 0x20000000000. The validity bit
     * 0x10000000000 drives the message on extraLayout4.
     */
    private InverseBindingListener shippingPostCodeAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shippingPostCodeInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingPostCode(value);
            }
        }
    };
    /**
     * Stores saveShippingAddressSwitch's state. As with the billing switch, its container is shown
     * only when SessionHelper reported a login at the last full rebind.
     */
    private InverseBindingListener saveShippingAddressInAddressBookAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = saveShippingAddressSwitch.isChecked();
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setSaveShippingAddressInAddressBook(checked);
            }
        }
    };
    /**
     * Stores useBillingAddressSwitch's state. useBillingAddress has no bit of its own, so the
     * switch is set from the model only on a whole-object or full rebind.
     */
    private InverseBindingListener useBillingAddressAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = useBillingAddressSwitch.isChecked();
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setUseBillingAddress(checked);
            }
        }
    };
    /**
     * Mirrors billingFirstNameInput into billingFirstName. The first-name validity bit (0x40) sets
     * the message shown on address2Layout.
     */
    private InverseBindingListener billingFirstNameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(billingFirstNameInput);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setBillingFirstName(value);
            }
        }
    };
    /**
     * Copies secondSpinner's position into selectedShippingAddressPosition. That property's bit
     * (0x100000) sends changes back to secondSpinner and decides again whether cancelButton, which
     * carries the shipping new-address click, is shown.
     */
    private InverseBindingListener selectedShippingAddressPositionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int selectedItemPosition = secondSpinner.getSelectedItemPosition();
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setSelectedShippingAddressPosition(selectedItemPosition);
            }
        }
    };
    /**
     * Writes secondEdit's text to shippingEmail. Validity arrives as shippingEmailValidated
     * (0x80000000), and its message goes to extraLayout1, which is hidden for logged-in users.
     */
    private InverseBindingListener shippingEmailAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondEdit);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingEmail(value);
            }
        }
    };
    /**
     * Writes extraEdit1's text to shippingPrefixValue. Like the billing prefix, it has no bit of
     * its own.
     */
    private InverseBindingListener shippingPrefixValueAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(extraEdit1);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingPrefixValue(value);
            }
        }
    };
    /**
     * Writes extraEdit2's text to shippingStateValue, the free-text state used when the shipping
     * country has no state list. Bit 0x8000000000 carries it back.
     */
    private InverseBindingListener shippingStateValueAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(extraEdit2);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingStateValue(value);
            }
        }
    };
    /**
     * Writes extraEdit3's text to shippingSuffixValue, and bit 0x20000000 carries it back.
     */
    private InverseBindingListener shippingSuffixValueAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(extraEdit3);
            BillingShippingInfoData data = mBillingShippingInfo;
            if (data != null) {
                data.setShippingSuffixValue(value);
            }
        }
    };
    /**
     * Holds the pending-change bits. Bits 0 to 42 each stand for one model property as mapped in
     * updateDirtyFlag: bit 0 is the whole object and bit 1 is the handler. Bit 43 (0x80000000000)
     * asks for a full rebind. The -1 start value is replaced by the constructor's call to
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * invalidateAll and executeBindings only ever set this field to zero. executeBindings works on
     * a local copy whose bits record, for that pass only, which branch each derived condition
     * took.
     */
    private long dirtyFlags2 = -1L;
    private long dirtyFlags3 = -1L;
    /**
     * Slot 0 of the bindings array holds the root RelativeLayout of the form.
     */
    private final RelativeLayout rootLayout;
    private final RoundedBorderedTextInputLayout billingMiddleNameLayout;
    private final TextInputEditText billingMiddleNameInput;
    private final TextInputEditText billingLastNameInput;
    private final TextView billingSuffixLabel;
    private final TextInputEditText billingCompanyInput;
    private final TextInputEditText billingTelephoneInput;
    private final TextInputEditText billingFaxInput;
    private final TextInputEditText billingCityInput;
    private final TextInputEditText billingStateInput;
    private final TextView billingStateLabel;
    private final TextInputEditText billingPostCodeInput;
    private final LinearLayout saveBillingAddressContainer;
    private final Switch saveBillingAddressSwitch;
    private final LinearLayout shipToDifferentAddressContainer;
    private final Switch shipToDifferentAddressSwitch;
    private final LinearLayout shippingFormContainer;
    private final TextView shippingPrefixLabel;
    private final TextInputEditText shippingFirstNameInput;
    private final RoundedBorderedTextInputLayout shippingMiddleNameLayout;
    private final TextInputEditText shippingMiddleNameInput;
    private final TextInputEditText shippingLastNameInput;
    private final TextView shippingSuffixLabel;
    private final TextInputEditText shippingCompanyInput;
    private final TextView billingPrefixLabel;
    private final TextInputEditText shippingTelephoneInput;
    private final TextInputEditText shippingFaxInput;
    private final TextInputEditText shippingCityInput;
    private final RoundedBorderedTextInputLayout shippingStateLayout;
    private final TextView shippingStateLabel;
    private final TextInputEditText shippingPostCodeInput;
    private final LinearLayout saveShippingAddressContainer;
    private final Switch saveShippingAddressSwitch;
    private final Switch useBillingAddressSwitch;
    private final TextInputEditText billingFirstNameInput;
    /**
     * These three listeners are made once in the constructor with ids 1, 2 and 3. A full rebind
     * attaches them to saveButton, cancelButton and continueButton, and each click goes to
     * onItemClick with its id.
     */
    private final View.OnClickListener billingNewAddressClickListener;
    private final View.OnClickListener shippingNewAddressClickListener;
    private final View.OnClickListener continueClickListener;

    static {
        // Slots 76 to 81 hold views that have an id but no binding expression, so mapBindings
        // finds them by id. They are passed straight to the superclass, and the constructor clears
        // no tag on them.
        viewsWithIds.put(R.id.scroll_view, 76);
        viewsWithIds.put(R.id.billing_street_address_rv, 77);
        viewsWithIds.put(R.id.billing_country_spinner, 78);
        viewsWithIds.put(R.id.shipping_street_address_rv, 79);
        viewsWithIds.put(R.id.shipping_country_spinner, 80);
        viewsWithIds.put(R.id.progress_bar, 81);
    }

    /**
     * An array size of 82 gives slots 0 to 81, which covers every tagged view plus the six views
     * found by id. mapBindings fills the array from root before the private constructor unpacks
     * it.
     */
    public CheckoutBillingShippingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, includedLayouts, viewsWithIds));
    }

    /**
     * Unpacks the bindings array into views, clears their tags, links the root, creates the click
     * listeners and finally calls invalidateAll. That call makes the first executeBindings pass
     * fill every view and attach every listener.
     */
    private CheckoutBillingShippingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is matched to the superclass constructor by position, so the order and
        // slot of every cast must follow its parameter list. A wrong slot either throws
        // ClassCastException or binds a view to the wrong field.
        super(bindingComponent, root
                , (Spinner) bindings[1]
                , (RoundedBorderedTextInputLayout) bindings[26]
                , (RoundedBorderedTextInputLayout) bindings[18]
                , (TextView) bindings[34]
                , (AppCompatSpinner) bindings[78]
                , (RoundedBorderedTextInputLayout) bindings[24]
                , (RoundedBorderedTextInputLayout) bindings[8]
                , (Button) bindings[2]
                , (RoundedBorderedTextInputLayout) bindings[12]
                , (LinearLayout) bindings[3]
                , (RoundedBorderedTextInputLayout) bindings[32]
                , (AppCompatSpinner) bindings[7]
                , (TextInputEditText) bindings[5]
                , (RoundedBorderedTextInputLayout) bindings[4]
                , (Spinner) bindings[31]
                , (RoundedBorderedTextInputLayout) bindings[28]
                , (RecyclerView) bindings[77]
                , (AppCompatSpinner) bindings[17]
                , (TextInputEditText) bindings[15]
                , (RoundedBorderedTextInputLayout) bindings[14]
                , (RoundedBorderedTextInputLayout) bindings[22]
                , (Button) bindings[75]
                , (TextInputEditText) bindings[21]
                , (RoundedBorderedTextInputLayout) bindings[20]
                , (ProgressBar) bindings[81]
                , (NestedScrollView) bindings[76]
                , (Spinner) bindings[40]
                , (RoundedBorderedTextInputLayout) bindings[63]
                , (TextView) bindings[71]
                , (AppCompatSpinner) bindings[80]
                , (TextInputEditText) bindings[59]
                , (RoundedBorderedTextInputLayout) bindings[58]
                , (RoundedBorderedTextInputLayout) bindings[47]
                , (Button) bindings[41]
                , (RoundedBorderedTextInputLayout) bindings[51]
                , (LinearLayout) bindings[42]
                , (RoundedBorderedTextInputLayout) bindings[69]
                , (AppCompatSpinner) bindings[46]
                , (TextInputEditText) bindings[44]
                , (RoundedBorderedTextInputLayout) bindings[43]
                , (Spinner) bindings[68]
                , (TextInputEditText) bindings[66]
                , (RecyclerView) bindings[79]
                , (AppCompatSpinner) bindings[56]
                , (TextInputEditText) bindings[54]
                , (RoundedBorderedTextInputLayout) bindings[53]
                , (RoundedBorderedTextInputLayout) bindings[60]
        );
        // Clears the tag on each superclass view after mapBindings has located it by that tag.
        this.regionSpinner.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.titleText.setTag(null);
        this.addressLayout.setTag(null);
        this.address2Layout.setTag(null);
        this.saveButton.setTag(null);
        this.cityLayout.setTag(null);
        this.progressContainer.setTag(null);
        this.postcodeLayout.setTag(null);
        this.stateSpinner.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailLayout.setTag(null);
        this.zoneSpinner.setTag(null);
        this.companyLayout.setTag(null);
        this.taxSpinner.setTag(null);
        this.vatEdit.setTag(null);
        this.faxLayout.setTag(null);
        this.telephoneLayout.setTag(null);
        this.continueButton.setTag(null);
        this.noteEdit.setTag(null);
        this.mobileLayout.setTag(null);
        // Views used only by this class go into its own final fields, each taken from a fixed slot
        // and cast to its declared type before its tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.billingMiddleNameLayout = (RoundedBorderedTextInputLayout) bindings[10];
        this.billingMiddleNameLayout.setTag(null);
        this.billingMiddleNameInput = (TextInputEditText) bindings[11];
        this.billingMiddleNameInput.setTag(null);
        this.billingLastNameInput = (TextInputEditText) bindings[13];
        this.billingLastNameInput.setTag(null);
        this.billingSuffixLabel = (TextView) bindings[16];
        this.billingSuffixLabel.setTag(null);
        this.billingCompanyInput = (TextInputEditText) bindings[19];
        this.billingCompanyInput.setTag(null);
        this.billingTelephoneInput = (TextInputEditText) bindings[23];
        this.billingTelephoneInput.setTag(null);
        this.billingFaxInput = (TextInputEditText) bindings[25];
        this.billingFaxInput.setTag(null);
        this.billingCityInput = (TextInputEditText) bindings[27];
        this.billingCityInput.setTag(null);
        this.billingStateInput = (TextInputEditText) bindings[29];
        this.billingStateInput.setTag(null);
        this.billingStateLabel = (TextView) bindings[30];
        this.billingStateLabel.setTag(null);
        this.billingPostCodeInput = (TextInputEditText) bindings[33];
        this.billingPostCodeInput.setTag(null);
        this.saveBillingAddressContainer = (LinearLayout) bindings[35];
        this.saveBillingAddressContainer.setTag(null);
        this.saveBillingAddressSwitch = (Switch) bindings[36];
        this.saveBillingAddressSwitch.setTag(null);
        this.shipToDifferentAddressContainer = (LinearLayout) bindings[37];
        this.shipToDifferentAddressContainer.setTag(null);
        this.shipToDifferentAddressSwitch = (Switch) bindings[38];
        this.shipToDifferentAddressSwitch.setTag(null);
        this.shippingFormContainer = (LinearLayout) bindings[39];
        this.shippingFormContainer.setTag(null);
        this.shippingPrefixLabel = (TextView) bindings[45];
        this.shippingPrefixLabel.setTag(null);
        this.shippingFirstNameInput = (TextInputEditText) bindings[48];
        this.shippingFirstNameInput.setTag(null);
        this.shippingMiddleNameLayout = (RoundedBorderedTextInputLayout) bindings[49];
        this.shippingMiddleNameLayout.setTag(null);
        this.shippingMiddleNameInput = (TextInputEditText) bindings[50];
        this.shippingMiddleNameInput.setTag(null);
        this.shippingLastNameInput = (TextInputEditText) bindings[52];
        this.shippingLastNameInput.setTag(null);
        this.shippingSuffixLabel = (TextView) bindings[55];
        this.shippingSuffixLabel.setTag(null);
        this.shippingCompanyInput = (TextInputEditText) bindings[57];
        this.shippingCompanyInput.setTag(null);
        this.billingPrefixLabel = (TextView) bindings[6];
        this.billingPrefixLabel.setTag(null);
        this.shippingTelephoneInput = (TextInputEditText) bindings[61];
        this.shippingTelephoneInput.setTag(null);
        this.shippingFaxInput = (TextInputEditText) bindings[62];
        this.shippingFaxInput.setTag(null);
        this.shippingCityInput = (TextInputEditText) bindings[64];
        this.shippingCityInput.setTag(null);
        this.shippingStateLayout = (RoundedBorderedTextInputLayout) bindings[65];
        this.shippingStateLayout.setTag(null);
        this.shippingStateLabel = (TextView) bindings[67];
        this.shippingStateLabel.setTag(null);
        this.shippingPostCodeInput = (TextInputEditText) bindings[70];
        this.shippingPostCodeInput.setTag(null);
        this.saveShippingAddressContainer = (LinearLayout) bindings[72];
        this.saveShippingAddressContainer.setTag(null);
        this.saveShippingAddressSwitch = (Switch) bindings[73];
        this.saveShippingAddressSwitch.setTag(null);
        this.useBillingAddressSwitch = (Switch) bindings[74];
        this.useBillingAddressSwitch.setTag(null);
        this.billingFirstNameInput = (TextInputEditText) bindings[9];
        this.billingFirstNameInput.setTag(null);
        this.secondSpinner.setTag(null);
        this.secondLayout.setTag(null);
        this.headingText.setTag(null);
        this.secondEdit.setTag(null);
        this.extraLayout1.setTag(null);
        this.extraLayout2.setTag(null);
        this.cancelButton.setTag(null);
        this.extraLayout3.setTag(null);
        this.buttonBar.setTag(null);
        this.extraLayout4.setTag(null);
        this.extraSpinner1.setTag(null);
        this.extraEdit1.setTag(null);
        this.extraLayout5.setTag(null);
        this.extraSpinner2.setTag(null);
        this.extraEdit2.setTag(null);
        this.extraSpinner3.setTag(null);
        this.extraEdit3.setTag(null);
        this.extraLayout6.setTag(null);
        this.extraLayout7.setTag(null);
        // Links the root view to this binding object, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Id 1 belongs to the billing new-address button and id 2 to the shipping one; the
        // continue button uses id 3. onItemClick switches on these numbers, so they must stay in
        // step with its cases.
        this.billingNewAddressClickListener = new ClickListener(this, 1);
        this.shippingNewAddressClickListener = new ClickListener(this, 2);
        this.continueClickListener = new ClickListener(this, 3);
        // invalidateAll sets only bit 43, and every view-writing mask in executeBindings contains
        // that bit. So the first pass after construction writes every view and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80000000000L;
            dirtyFlags2 = 0x0L;
            dirtyFlags3 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0 || dirtyFlags2 != 0 || dirtyFlags3 != 0;
        }
    }

    @Override
    public final void setHandler(ShippingMethodHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setBillingShippingInfo(BillingShippingInfoData BillingShippingInfo) {
        // Registering the object as local field 0 sends its property changes to onFieldChange(0, object, fieldId).
        // Registering a new object replaces the previous one.
        updateRegistration(0, BillingShippingInfo);
        this.mBillingShippingInfo = BillingShippingInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlag(fieldId);
        }
        return false;
    }

    /**
     * Turns a model property id into one bit of dirtyFlags and returns true. Values such as
     * billingLastName, billingEmail, billingFax or prefixValue have no case here. Their input
     * fields are rewritten only when bit 0 or bit 43 is set.
     */
    private boolean updateDirtyFlag(int fieldId) {
        switch (fieldId) {
            // A change to all properties maps to bit 0, the same bit as assigning a new model, so
            // every bound view is recomputed.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 2 marks the address list. Its size sets the last index that both new-address
            // button checks compare against.
            case BR.addressData: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.showNewAddressBillingForm: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 4 is part of every error-view mask, so changing displayError re-evaluates all
            // field errors and both country messages at once.
            case BR.displayError: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.billingPrefixValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.billingFirstNameValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.billingLastNameValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.billingSuffixValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.billingEmailvalidated: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.billingTelephoneValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.billingCityValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.billingCity: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.hasBillingStateData: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.billingStateValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
            case BR.billingStateValue: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
            case BR.billingPostCodeValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
            case BR.billingPostCode: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
            // Bit 0x40000 feeds only the billing country message. That message is worked out only
            // when displayError is true.
            case BR.selectedBillingCountryPosition: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
            case BR.shipToDifferentAddress: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
            case BR.selectedShippingAddressPosition: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
            case BR.showNewAddressShippingForm: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
            case BR.shippingPrefixValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            }
            case BR.shippingFirstNameValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            }
            case BR.shippingFirstName: {
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case BR.shippingMiddleName: {
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case BR.shippingLastNameValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
            }
            case BR.shippingLastName: {
                synchronized (this) {
                    dirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case BR.shippingSuffixValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case BR.shippingSuffixValue: {
                synchronized (this) {
                    dirtyFlags |= 0x20000000L;
                }
                return true;
            }
            case BR.shippingCompany: {
                synchronized (this) {
                    dirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case BR.shippingEmailValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case BR.shippingTelephoneValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case BR.shippingTelephone: {
                synchronized (this) {
                    dirtyFlags |= 0x200000000L;
                }
                return true;
            }
            case BR.shippingFax: {
                synchronized (this) {
                    dirtyFlags |= 0x400000000L;
                }
                return true;
            }
            case BR.shippingCityValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x800000000L;
                }
                return true;
            }
            case BR.shippingCity: {
                synchronized (this) {
                    dirtyFlags |= 0x1000000000L;
                }
                return true;
            }
            case BR.hasShippingStateData: {
                synchronized (this) {
                    dirtyFlags |= 0x2000000000L;
                }
                return true;
            }
            case BR.shippingStateValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x4000000000L;
                }
                return true;
            }
            case BR.shippingStateValue: {
                synchronized (this) {
                    dirtyFlags |= 0x8000000000L;
                }
                return true;
            }
            case BR.shippingPostCodeValidated: {
                synchronized (this) {
                    dirtyFlags |= 0x10000000000L;
                }
                return true;
            }
            case BR.shippingPostCode: {
                synchronized (this) {
                    dirtyFlags |= 0x20000000000L;
                }
                return true;
            }
            // Bit 42 is the highest property bit. Bit 43 is kept for invalidateAll, and the local
            // copies use higher bits only to record branch outcomes.
            case BR.selectedShippingCountryPosition: {
                synchronized (this) {
                    dirtyFlags |= 0x40000000000L;
                }
                return true;
            }
        }
        // Unknown property ids ask for no rebind, so their changes stay out of the views until bit
        // 0 or bit 43 is next set.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing inside one locked block means a bit set at the same time by a
            // setter lands either in this pass or in the next one, and is not lost between the
            // read and the clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
            dirtyFlags3 = 0L;
        }
        // Reading the model once makes the whole pass use one reference, even if
        // setBillingShippingInfo replaces the field while the pass runs.
        BillingShippingInfoData data = mBillingShippingInfo;
        // Bit 43 marks a full rebind. On that pass the login state is checked here, and it is
        // checked again below where the login-dependent containers are shown or hidden.
        long allDirty = dirtyFlags & 0x80000000000L;
        if (allDirty != 0L && allDirty != 0L) {
            if (SessionHelper.isLoggedIn(getRoot().getContext())) {
                dirtyFlags2 |= 0x20L;
            } else {
                dirtyFlags2 |= 0x10L;
            }
        }
        // Starts at 1 and stays 1 only when the billing suffix is required and the model reports
        // it not validated. The check further down clears it in every other case.
        int billingSuffixNotValidated = 1;
        boolean isPrefixVisible;
        boolean isSuffixVisible;
        boolean isPrefixRequired;
        boolean isSuffixRequired;
        String shippingPostCode;
        String shippingStateValue;
        String billingPostCode;
        String billingEmailError;
        String shippingSuffixValue;
        String shippingFax;
        String billingStateError;
        String shippingTelephone;
        String billingFax;
        String shippingEmail;
        String billingLastName;
        String billingEmail;
        boolean success;
        String billingTelephone;
        boolean saveBillingAddressInAddressBook;
        boolean useBillingAddress;
        boolean saveShippingAddressInAddressBook;
        String billingFirstNameError;
        String billingMiddleName;
        String shippingFirstNameError;
        String shippingPrefixValue;
        String billingCompany;
        String billingFirstName;
        String shippingMiddleName;
        String shippingLastNameError;
        String billingLastNameError;
        String billingStateValue;
        int shippingNewAddressFormVisibility;
        String shippingStateError;
        String shippingCompany;
        String shippingPostCodeError;
        String shippingEmailError;
        int billingStateLayoutVisibility;
        String shippingLastName;
        int shippingStateLayoutVisibility;
        int shippingFormVisibility;
        String shippingFirstName;
        boolean shipToDifferentAddress;
        String billingTelephoneError;
        int shippingNewAddressButtonVisibility;
        String billingCity;
        String shippingCityError;
        String shippingCity;
        String shippingTelephoneError;
        int selectedShippingAddressPosition;
        int shipToDifferentAddressVisibility;
        int selectedBillingAddressPosition;
        int billingNewAddressButtonVisibility;
        int billingNewAddressFormVisibility;
        String billingPostCodeError;
        boolean displayError;
        String billingCityError;
        String billingSuffixValue;
        String prefixValue;
        int middleNameVisibility;
        int billingStateSpinnerVisibility;
        int shippingStateSpinnerVisibility;
        // The mask covers every property bit and bit 43 except bit 1, the handler. When only the
        // handler changed, the else branch gives every value a default, and no later guard writes
        // those defaults.
        if ((0xffffffffffdL & dirtyFlags) != 0L) {
            // 0x80000000211 is bit 43, billingEmailvalidated (0x200), displayError (0x10) and the
            // whole object (0x1). Every mask below is built the same way from the bits in
            // updateDirtyFlag and the mask of the view it feeds.
            long billingEmailDirty = dirtyFlags & 0x80000000211L;
            if (billingEmailDirty != 0L) {
                boolean billingEmailvalidated;
                if (data != null) {
                    billingEmailvalidated = data.isBillingEmailvalidated();
                } else {
                    billingEmailvalidated = false;
                }
                if (billingEmailDirty != 0L) {
                    // Records the validity outcome in the local dirtyFlags2. Each validated flag
                    // further down follows the same pattern with its own pair of bits.
                    if (billingEmailvalidated) {
                        dirtyFlags2 |= 0x800000000L;
                    } else {
                        dirtyFlags2 |= 0x400000000L;
                    }
                }
                // A valid field gets a single space instead of null as its error text, and an
                // invalid one gets the email message from resources. Both are handed to
                // ViewStyler.setFieldError together with displayError.
                if (billingEmailvalidated) {
                    billingEmailError = " ";
                } else {
                    billingEmailError = mobileLayout.getResources().getString(R.string.error_enter_valid_email);
                }
            } else {
                billingEmailError = null;
            }
            // Bit 0 or bit 43 means the whole model is read again. So every value that has no bit
            // of its own is fetched in this one block and left at its default otherwise.
            long dataDirty = dirtyFlags & 0x80000000001L;
            if (dataDirty != 0L) {
                boolean isVirtual;
                boolean isMiddlenameVisible;
                if (data != null) {
                    billingFax = data.getBillingFax();
                    prefixValue = data.getPrefixValue();
                    shippingEmail = data.getShippingEmail();
                    isPrefixVisible = data.isIsPrefixVisible();
                    billingLastName = data.getBillingLastName();
                    billingEmail = data.getBillingEmail();
                    success = data.isSuccess();
                    isSuffixVisible = data.isIsSuffixVisible();
                    billingTelephone = data.getBillingTelephone();
                    billingSuffixValue = data.getBillingSuffixValue();
                    saveBillingAddressInAddressBook = data.isSaveBillingAddressInAddressBook();
                    useBillingAddress = data.isUseBillingAddress();
                    saveShippingAddressInAddressBook = data.isSaveShippingAddressInAddressBook();
                    isVirtual = data.isIsVirtual();
                    billingMiddleName = data.getBillingMiddleName();
                    isMiddlenameVisible = data.isIsMiddlenameVisible();
                    shippingPrefixValue = data.getShippingPrefixValue();
                    billingCompany = data.getBillingCompany();
                    billingFirstName = data.getBillingFirstName();
                } else {
                    billingFax = null;
                    prefixValue = null;
                    shippingEmail = null;
                    isPrefixVisible = false;
                    billingLastName = null;
                    billingEmail = null;
                    success = false;
                    isSuffixVisible = false;
                    billingTelephone = null;
                    billingSuffixValue = null;
                    saveBillingAddressInAddressBook = false;
                    useBillingAddress = false;
                    saveShippingAddressInAddressBook = false;
                    isVirtual = false;
                    billingMiddleName = null;
                    isMiddlenameVisible = false;
                    shippingPrefixValue = null;
                    billingCompany = null;
                    billingFirstName = null;
                }
                if (dataDirty != 0L) {
                    // When the prefix is visible, bits 0x2 and 0x80 are set, and 0x1 and 0x40 when
                    // it is not. The prefix spinner logic further down tests 0x82 to decide
                    // whether to read isPrefixHasOptions at all.
                    if (isPrefixVisible) {
                        dirtyFlags2 = dirtyFlags2 | 2L | 0x80L;
                    } else {
                        dirtyFlags2 = dirtyFlags2 | 1L | 0x40L;
                    }
                }
                if (dataDirty != 0L) {
                    // A visible suffix sets the top bit in both local words, which is what later
                    // lets isSuffixHasOptions be read.
                    if (isSuffixVisible) {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags2 |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags2 |= 0x4000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000001L) != 0L) {
                    if (isVirtual) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000001L) != 0L) {
                    if (isMiddlenameVisible) {
                        dirtyFlags2 |= 0x80000000L;
                    } else {
                        dirtyFlags2 |= 0x40000000L;
                    }
                }
                // For a virtual model the ship-to-different-address row is hidden: 8 is View.GONE
                // and 0 is View.VISIBLE.
                shipToDifferentAddressVisibility = isVirtual ? 8 : 0;
                // The billing and shipping middle-name layouts both take this one value, so they
                // are always shown or hidden together.
                if (isMiddlenameVisible) {
                    middleNameVisibility = 0;
                } else {
                    middleNameVisibility = 8;
                }
            } else {
                // These defaults apply when the whole model is not dirty. Their views are guarded
                // by bit 0 or bit 43, so the defaults are never written.
                shipToDifferentAddressVisibility = 0;
                billingFax = null;
                middleNameVisibility = 0;
                prefixValue = null;
                shippingEmail = null;
                isPrefixVisible = false;
                billingLastName = null;
                billingEmail = null;
                success = false;
                isSuffixVisible = false;
                billingTelephone = null;
                billingSuffixValue = null;
                saveBillingAddressInAddressBook = false;
                useBillingAddress = false;
                saveShippingAddressInAddressBook = false;
                billingMiddleName = null;
                shippingPrefixValue = null;
                billingCompany = null;
                billingFirstName = null;
            }
            long billingFirstNameDirty = dirtyFlags & 0x80000000051L;
            if (billingFirstNameDirty != 0L) {
                boolean billingFirstNameValidated;
                if (data != null) {
                    billingFirstNameValidated = data.isBillingFirstNameValidated();
                } else {
                    billingFirstNameValidated = false;
                }
                if (billingFirstNameDirty != 0L) {
                    if (billingFirstNameValidated) {
                        dirtyFlags2 |= 0x200000000L;
                    } else {
                        dirtyFlags2 |= 0x100000000L;
                    }
                }
                if (billingFirstNameValidated) {
                    billingFirstNameError = " ";
                } else {
                    billingFirstNameError = address2Layout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                billingFirstNameError = null;
            }
            // Each value with its own bit is read when that bit, bit 0 or bit 43 is set, and stays
            // null otherwise. Its setText call further down is guarded by the same mask.
            if ((0x80020000001L & dirtyFlags) != 0L && data != null) {
                shippingSuffixValue = data.getShippingSuffixValue();
            } else {
                shippingSuffixValue = null;
            }
            if ((dirtyFlags & 0x80400000001L) != 0L && data != null) {
                shippingFax = data.getShippingFax();
            } else {
                shippingFax = null;
            }
            if ((dirtyFlags & 0x80000800011L) != 0L) {
                // A null model counts as not validated, so the required-field message is chosen
                // for extraLayout2.
                if (data != null ? data.isShippingFirstNameValidated() : false) {
                    shippingFirstNameError = " ";
                } else {
                    shippingFirstNameError = extraLayout2.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                shippingFirstNameError = null;
            }
            // Bit 0x8 is showNewAddressBillingForm. A false value gives GONE for
            // progressContainer, and true gives VISIBLE.
            long billingFormDirty = 0x80000000009L & dirtyFlags;
            if (billingFormDirty != 0L) {
                boolean showNewAddressBillingForm;
                if (data != null) {
                    showNewAddressBillingForm = data.isShowNewAddressBillingForm();
                } else {
                    showNewAddressBillingForm = false;
                }
                if (billingFormDirty != 0L) {
                    if (showNewAddressBillingForm) {
                        dirtyFlags2 |= 8L;
                    } else {
                        dirtyFlags2 |= 4L;
                    }
                }
                if (!showNewAddressBillingForm) {
                    billingNewAddressFormVisibility = 8;
                } else {
                    billingNewAddressFormVisibility = 0;
                }
            } else {
                billingNewAddressFormVisibility = 0;
            }
            if ((dirtyFlags & 0x80000020001L) != 0L && data != null) {
                billingPostCode = data.getBillingPostCode();
            } else {
                billingPostCode = null;
            }
            // isPrefixRequired is read when a prefix validity bit, displayError or the whole model
            // changed. The two inner checks record its value separately: one for the shipping
            // prefix error (mask with 0x400000) and one for the billing prefix error (mask with
            // 0x20).
            if ((dirtyFlags & 0x80000400031L) != 0L) {
                if (data != null) {
                    isPrefixRequired = data.isIsPrefixRequired();
                } else {
                    isPrefixRequired = false;
                }
                if ((dirtyFlags & 0x80000400011L) != 0L) {
                    if (isPrefixRequired) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000031L) != 0L) {
                    if (isPrefixRequired) {
                        dirtyFlags2 |= 0x8000000L;
                    } else {
                        dirtyFlags2 |= 0x4000000L;
                    }
                }
            } else {
                isPrefixRequired = false;
            }
            if ((dirtyFlags & 0x80002000001L) != 0L && data != null) {
                shippingMiddleName = data.getShippingMiddleName();
            } else {
                shippingMiddleName = null;
            }
            // Mirrors the prefix logic for the suffix. The shipping check includes 0x10000000 and
            // the billing check includes 0x100, and each records whether the suffix is required.
            if ((dirtyFlags & 0x80010000111L) != 0L) {
                if (data != null) {
                    isSuffixRequired = data.isIsSuffixRequired();
                } else {
                    isSuffixRequired = false;
                }
                if ((dirtyFlags & 0x80010000011L) != 0L) {
                    if (isSuffixRequired) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000111L) != 0L) {
                    if (isSuffixRequired) {
                        dirtyFlags2 |= 0x200000000000L;
                    } else {
                        dirtyFlags2 |= 0x100000000000L;
                    }
                }
            } else {
                isSuffixRequired = false;
            }
            // index of the last entry in the address list
            int size;
            // For example, three addresses give a size of 3 and a last index of 2. A null list
            // gives -1, which a selected position of 0, the default when the model is null, does
            // not match, so the new-address button stays hidden.
            if ((dirtyFlags & 0x80000100005L) != 0L) {
                List<BillingShippingAddress> addressData;
                if (data != null) {
                    addressData = data.getAddressData();
                } else {
                    addressData = null;
                }
                if (addressData != null) {
                    size = addressData.size();
                } else {
                    size = 0;
                }
                size--;
            } else {
                size = 0;
            }
            long billingPostCodeDirty = dirtyFlags & 0x80000010011L;
            if (billingPostCodeDirty != 0L) {
                boolean billingPostCodeValidated;
                if (data != null) {
                    billingPostCodeValidated = data.isBillingPostCodeValidated();
                } else {
                    billingPostCodeValidated = false;
                }
                if (billingPostCodeDirty != 0L) {
                    if (billingPostCodeValidated) {
                        dirtyFlags2 |= 0x200L;
                    } else {
                        dirtyFlags2 |= 0x100L;
                    }
                }
                // The postcode error follows the same rule as every other text field: a space when
                // validated, and the required-field message otherwise or when the model is null.
                billingPostCodeError = billingPostCodeValidated ? " "
                        : postcodeLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            } else {
                billingPostCodeError = null;
            }
            long shippingPostCodeDirty = 0x90000000011L & dirtyFlags;
            if (shippingPostCodeDirty != 0L) {
                boolean shippingPostCodeValidated;
                if (data != null) {
                    shippingPostCodeValidated = data.isShippingPostCodeValidated();
                } else {
                    shippingPostCodeValidated = false;
                }
                if (shippingPostCodeDirty != 0L) {
                    // Writes the shipping postcode outcome into the local word in one expression,
                    // with 0x800000000000 for valid and 0x400000000000 for not.
                    dirtyFlags2 = shippingPostCodeValidated ? 0x800000000000L | dirtyFlags2 : 0x400000000000L | dirtyFlags2;
                }
                if (shippingPostCodeValidated) {
                    shippingPostCodeError = " ";
                } else {
                    shippingPostCodeError = extraLayout4.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                shippingPostCodeError = null;
            }
            long shippingEmailDirty = 0x80080000011L & dirtyFlags;
            if (shippingEmailDirty != 0L) {
                boolean shippingEmailValidated;
                if (data != null) {
                    shippingEmailValidated = data.isShippingEmailValidated();
                } else {
                    shippingEmailValidated = false;
                }
                if (shippingEmailDirty != 0L) {
                    if (shippingEmailValidated) {
                        dirtyFlags2 |= 0x20000000L;
                    } else {
                        dirtyFlags2 |= 0x10000000L;
                    }
                }
                if (shippingEmailValidated) {
                    shippingEmailError = " ";
                } else {
                    shippingEmailError = extraLayout1.getResources().getString(R.string.error_enter_valid_email);
                }
            } else {
                shippingEmailError = null;
            }
            long billingStateDirty = 0x80000004011L & dirtyFlags;
            if (billingStateDirty != 0L) {
                boolean billingStateValidated;
                if (data != null) {
                    billingStateValidated = data.getBillingStateValidated();
                } else {
                    billingStateValidated = false;
                }
                if (billingStateDirty != 0L) {
                    if (billingStateValidated) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if (billingStateValidated) {
                    billingStateError = " ";
                } else {
                    billingStateError = companyLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                billingStateError = null;
            }
            if ((dirtyFlags & 0x80200000001L) != 0L && data != null) {
                shippingTelephone = data.getShippingTelephone();
            } else {
                shippingTelephone = null;
            }
            long shippingLastNameDirty = dirtyFlags & 0x80004000011L;
            if (shippingLastNameDirty != 0L) {
                boolean shippingLastNameValidated;
                if (data != null) {
                    shippingLastNameValidated = data.isShippingLastNameValidated();
                } else {
                    shippingLastNameValidated = false;
                }
                if (shippingLastNameDirty != 0L) {
                    if (shippingLastNameValidated) {
                        dirtyFlags2 |= 0x200000L;
                    } else {
                        dirtyFlags2 |= 0x100000L;
                    }
                }
                if (shippingLastNameValidated) {
                    shippingLastNameError = " ";
                } else {
                    shippingLastNameError = extraLayout3.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                shippingLastNameError = null;
            }
            // When the billing country has states, the state spinner (zoneSpinner) and
            // billingStateLabel are shown and the free-text layout (companyLayout) is hidden. With
            // no state data the reverse holds, so exactly one way of entering the state is
            // visible.
            long billingStateDataDirty = 0x80000002001L & dirtyFlags;
            if (billingStateDataDirty != 0L) {
                boolean hasBillingStateData;
                if (data != null) {
                    hasBillingStateData = data.isHasBillingStateData();
                } else {
                    hasBillingStateData = false;
                }
                if (billingStateDataDirty != 0L) {
                    dirtyFlags2 = hasBillingStateData ? 0x8000000000000L | dirtyFlags2 | 0x20000000000000L
                            : 0x4000000000000L | dirtyFlags2 | 0x10000000000000L;
                }
                if (hasBillingStateData) {
                    billingStateSpinnerVisibility = 0;
                } else {
                    billingStateSpinnerVisibility = 8;
                }
                if (hasBillingStateData) {
                    billingStateLayoutVisibility = 8;
                } else {
                    billingStateLayoutVisibility = 0;
                }
            } else {
                billingStateSpinnerVisibility = 0;
                billingStateLayoutVisibility = 0;
            }
            long billingLastNameDirty = dirtyFlags & 0x80000000091L;
            if (billingLastNameDirty != 0L) {
                boolean billingLastNameValidated;
                if (data != null) {
                    billingLastNameValidated = data.isBillingLastNameValidated();
                } else {
                    billingLastNameValidated = false;
                }
                if (billingLastNameDirty != 0L) {
                    if (billingLastNameValidated) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                if (billingLastNameValidated) {
                    billingLastNameError = " ";
                } else {
                    billingLastNameError = cityLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                billingLastNameError = null;
            }
            if ((dirtyFlags & 0x80000008001L) != 0L && data != null) {
                billingStateValue = data.getBillingStateValue();
            } else {
                billingStateValue = null;
            }
            // Gives GONE when the bit is pending and the shipping form flag is false or the model
            // is null. When the bit is not pending, the 0 default is never written to buttonBar.
            if ((dirtyFlags & 0x80000200001L) != 0L && (data != null ? !data.isShowNewAddressShippingForm() : true)) {
                shippingNewAddressFormVisibility = 8;
            } else {
                shippingNewAddressFormVisibility = 0;
            }
            long shippingStateDirty = dirtyFlags & 0x84000000011L;
            if (shippingStateDirty != 0L) {
                boolean shippingStateValidated;
                if (data != null) {
                    shippingStateValidated = data.isShippingStateValidated();
                } else {
                    shippingStateValidated = false;
                }
                if (shippingStateDirty != 0L) {
                    if (shippingStateValidated) {
                        dirtyFlags2 |= 0x8000000000L;
                    } else {
                        dirtyFlags2 |= 0x4000000000L;
                    }
                }
                if (shippingStateValidated) {
                    shippingStateError = " ";
                } else {
                    shippingStateError = shippingStateLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                shippingStateError = null;
            }
            if ((0x80008000001L & dirtyFlags) != 0L && data != null) {
                shippingLastName = data.getShippingLastName();
            } else {
                shippingLastName = null;
            }
            long shippingTelephoneDirty = dirtyFlags & 0x80100000011L;
            if (shippingTelephoneDirty != 0L) {
                boolean shippingTelephoneValidated;
                if (data != null) {
                    shippingTelephoneValidated = data.isShippingTelephoneValidated();
                } else {
                    shippingTelephoneValidated = false;
                }
                if (shippingTelephoneDirty != 0L) {
                    if (shippingTelephoneValidated) {
                        dirtyFlags2 |= 0x200000000000000L;
                    } else {
                        dirtyFlags2 |= 0x100000000000000L;
                    }
                }
                if (shippingTelephoneValidated) {
                    shippingTelephoneError = " ";
                } else {
                    shippingTelephoneError = extraLayout7.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                shippingTelephoneError = null;
            }
            if ((dirtyFlags & 0x81000000001L) != 0L && data != null) {
                shippingCity = data.getShippingCity();
            } else {
                shippingCity = null;
            }
            if ((dirtyFlags & 0x80040000001L) != 0L && data != null) {
                shippingCompany = data.getShippingCompany();
            } else {
                shippingCompany = null;
            }
            // This mask is the union of every mask that uses displayError further down, so the
            // flag is read whenever any error view or country message will be written.
            if ((dirtyFlags & 0xd4994c54ff1L) != 0L) {
                if (data != null) {
                    displayError = data.isDisplayError();
                } else {
                    displayError = false;
                }
                // displayError being true is recorded as 0x20000 for the billing country message
                // and 0x800000 for the shipping one. Both country checks further down test only
                // these bits.
                if ((dirtyFlags & 0x80000040011L) != 0L) {
                    if (displayError) {
                        dirtyFlags2 |= 0x20000L;
                    } else {
                        dirtyFlags2 |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc0000000011L) != 0L) {
                    if (displayError) {
                        dirtyFlags2 |= 0x800000L;
                    } else {
                        dirtyFlags2 |= 0x400000L;
                    }
                }
            } else {
                displayError = false;
            }
            // With shipping state data, extraSpinner2 and shippingStateLabel are shown and
            // shippingStateLayout is hidden. Without it, only the free-text layout is shown.
            long shippingStateDataDirty = dirtyFlags & 0x82000000001L;
            if (shippingStateDataDirty != 0L) {
                boolean hasShippingStateData;
                if (data != null) {
                    hasShippingStateData = data.isHasShippingStateData();
                } else {
                    hasShippingStateData = false;
                }
                if (shippingStateDataDirty != 0L) {
                    if (hasShippingStateData) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                if (hasShippingStateData) {
                    shippingStateLayoutVisibility = 8;
                } else {
                    shippingStateLayoutVisibility = 0;
                }
                if (hasShippingStateData) {
                    shippingStateSpinnerVisibility = 0;
                } else {
                    shippingStateSpinnerVisibility = 8;
                }
            } else {
                shippingStateSpinnerVisibility = 0;
                shippingStateLayoutVisibility = 0;
            }
            // shippingFormContainer is shown only while shipToDifferentAddress is true. A null
            // model gives false, so the shipping form is hidden.
            long shipToDifferentAddressDirty = dirtyFlags & 0x80000080001L;
            if (shipToDifferentAddressDirty != 0L) {
                if (data != null) {
                    shipToDifferentAddress = data.isShipToDifferentAddress();
                } else {
                    shipToDifferentAddress = false;
                }
                if (shipToDifferentAddressDirty != 0L) {
                    if (shipToDifferentAddress) {
                        dirtyFlags2 |= 0x2000000000000000L;
                    } else {
                        dirtyFlags2 |= 0x1000000000000000L;
                    }
                }
                if (shipToDifferentAddress) {
                    shippingFormVisibility = 0;
                } else {
                    shippingFormVisibility = 8;
                }
            } else {
                shippingFormVisibility = 0;
                shipToDifferentAddress = false;
            }
            if ((dirtyFlags & 0x80001000001L) != 0L && data != null) {
                shippingFirstName = data.getShippingFirstName();
            } else {
                shippingFirstName = null;
            }
            long billingTelephoneDirty = dirtyFlags & 0x80000000411L;
            if (billingTelephoneDirty != 0L) {
                boolean billingTelephoneValidated;
                if (data != null) {
                    billingTelephoneValidated = data.isBillingTelephoneValidated();
                } else {
                    billingTelephoneValidated = false;
                }
                if (billingTelephoneDirty != 0L) {
                    if (billingTelephoneValidated) {
                        dirtyFlags2 |= 0x800000000000000L;
                    } else {
                        dirtyFlags2 |= 0x400000000000000L;
                    }
                }
                if (billingTelephoneValidated) {
                    billingTelephoneError = " ";
                } else {
                    billingTelephoneError = telephoneLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                billingTelephoneError = null;
            }
            long billingCityDirty = 0x80000000811L & dirtyFlags;
            if (billingCityDirty != 0L) {
                boolean billingCityValidated;
                if (data != null) {
                    billingCityValidated = data.isBillingCityValidated();
                } else {
                    billingCityValidated = false;
                }
                if (billingCityDirty != 0L) {
                    dirtyFlags2 = billingCityValidated ? 0x2000L | dirtyFlags2 : 0x1000L | dirtyFlags2;
                }
                if (billingCityValidated) {
                    billingCityError = " ";
                } else {
                    billingCityError = firstNameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                billingCityError = null;
            }
            // cancelButton, which carries the shipping new-address click, is shown only when the
            // selected shipping address is the last entry. For example, position 2 of 3 entries
            // shows it and position 1 hides it.
            long shippingAddressPositionDirty = dirtyFlags & 0x80000100001L;
            if (shippingAddressPositionDirty != 0L) {
                if (data != null) {
                    selectedShippingAddressPosition = data.getSelectedShippingAddressPosition();
                } else {
                    selectedShippingAddressPosition = 0;
                }
                int isLastAddress;
                if (size == selectedShippingAddressPosition) {
                    isLastAddress = 1;
                } else {
                    isLastAddress = 0;
                }
                if (shippingAddressPositionDirty != 0L) {
                    if (isLastAddress != 0) {
                        dirtyFlags2 |= 0x20000000000L;
                    } else {
                        dirtyFlags2 |= 0x10000000000L;
                    }
                }
                if (isLastAddress == 0) {
                    shippingNewAddressButtonVisibility = 8;
                } else {
                    shippingNewAddressButtonVisibility = 0;
                }
            } else {
                selectedShippingAddressPosition = 0;
                shippingNewAddressButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x80000001001L) != 0L && data != null) {
                billingCity = data.getBillingCity();
            } else {
                billingCity = null;
            }
            long shippingCityDirty = dirtyFlags & 0x80800000011L;
            if (shippingCityDirty != 0L) {
                boolean shippingCityValidated;
                if (data != null) {
                    shippingCityValidated = data.isShippingCityValidated();
                } else {
                    shippingCityValidated = false;
                }
                if (shippingCityDirty != 0L) {
                    if (shippingCityValidated) {
                        dirtyFlags2 |= 0x80000000000L;
                    } else {
                        dirtyFlags2 |= 0x40000000000L;
                    }
                }
                if (shippingCityValidated) {
                    shippingCityError = " ";
                } else {
                    shippingCityError = secondLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            } else {
                shippingCityError = null;
            }
            // The billing position has no property bit of its own, so only bit 0, bit 2 or bit 43
            // reaches this block. saveButton, which carries id 1, is shown only when
            // regionSpinner's selected position equals the last index.
            long billingAddressPositionDirty = 0x80000000005L & dirtyFlags;
            if (billingAddressPositionDirty != 0L) {
                if (data != null) {
                    selectedBillingAddressPosition = data.getSelectedBillingAddressPosition();
                } else {
                    selectedBillingAddressPosition = 0;
                }
                int isLastAddress;
                if (size == selectedBillingAddressPosition) {
                    isLastAddress = 1;
                } else {
                    isLastAddress = 0;
                }
                if (billingAddressPositionDirty != 0L) {
                    if (isLastAddress != 0) {
                        dirtyFlags2 |= 0x2000000000L;
                    } else {
                        dirtyFlags2 |= 0x1000000000L;
                    }
                }
                billingNewAddressButtonVisibility = isLastAddress != 0 ? 0 : 8;
            } else {
                selectedBillingAddressPosition = 0;
                billingNewAddressButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x88000000001L) != 0L && data != null) {
                shippingStateValue = data.getShippingStateValue();
            } else {
                shippingStateValue = null;
            }
            if ((dirtyFlags & 0xa0000000001L) != 0L && data != null) {
                shippingPostCode = data.getShippingPostCode();
            } else {
                shippingPostCode = null;
            }
        } else {
            billingPostCodeError = null;
            billingFirstNameError = null;
            billingSuffixValue = null;
            billingCityError = null;
            displayError = false;
            prefixValue = null;
            billingNewAddressButtonVisibility = 0;
            billingLastNameError = null;
            selectedBillingAddressPosition = 0;
            billingNewAddressFormVisibility = 0;
            isPrefixVisible = false;
            isSuffixVisible = false;
            isPrefixRequired = false;
            isSuffixRequired = false;
            billingStateSpinnerVisibility = 0;
            billingStateLayoutVisibility = 0;
            shippingPrefixValue = null;
            shippingEmail = null;
            shipToDifferentAddressVisibility = 0;
            billingFax = null;
            billingCompany = null;
            billingLastName = null;
            billingFirstName = null;
            billingMiddleName = null;
            saveBillingAddressInAddressBook = false;
            billingTelephone = null;
            useBillingAddress = false;
            saveShippingAddressInAddressBook = false;
            billingEmail = null;
            middleNameVisibility = 0;
            success = false;
            billingStateError = null;
            billingTelephoneError = null;
            billingEmailError = null;
            billingCity = null;
            billingStateValue = null;
            billingPostCode = null;
            shipToDifferentAddress = false;
            shippingFormVisibility = 0;
            shippingFirstName = null;
            shippingMiddleName = null;
            shippingLastName = null;
            shippingCompany = null;
            shippingTelephone = null;
            shippingFax = null;
            shippingCity = null;
            shippingStateLayoutVisibility = 0;
            shippingStateSpinnerVisibility = 0;
            shippingStateError = null;
            shippingPostCode = null;
            selectedShippingAddressPosition = 0;
            shippingNewAddressButtonVisibility = 0;
            shippingCityError = null;
            shippingEmailError = null;
            shippingFirstNameError = null;
            shippingLastNameError = null;
            shippingNewAddressFormVisibility = 0;
            shippingPostCodeError = null;
            shippingStateValue = null;
            shippingSuffixValue = null;
            shippingTelephoneError = null;
        }
        // suffixHasOptions is read only when the visible-suffix outcome was recorded.
        // showSuffixInput becomes 1 only for a visible suffix without options, so it selects the
        // free-text layout rather than the spinner.
        boolean suffixHasOptions;
        int showSuffixInput;
        if ((dirtyFlags & 0x8000000000000000L) == 0L && (dirtyFlags2 & 0x8000000000000000L) == 0L) {
            suffixHasOptions = false;
            showSuffixInput = 0;
        } else {
            if (data != null) {
                suffixHasOptions = data.isSuffixHasOptions();
            } else {
                suffixHasOptions = false;
            }
            if ((dirtyFlags2 & 0x8000000000000000L) != 0L && !suffixHasOptions) {
                showSuffixInput = 1;
            } else {
                showSuffixInput = 0;
            }
        }
        // Worked out only when displayError was true. A position of -1 means no billing country is
        // chosen: for example, displayError true and position -1 put the select_option text into
        // titleText, and position 3 clears it.
        int billingCountryNotSelected;
        if ((dirtyFlags2 & 0x20000L) != 0L) {
            int selectedBillingCountryPosition;
            if (data != null) {
                selectedBillingCountryPosition = data.getSelectedBillingCountryPosition();
            } else {
                selectedBillingCountryPosition = 0;
            }
            if (selectedBillingCountryPosition == -1) {
                billingCountryNotSelected = 1;
            } else {
                billingCountryNotSelected = 0;
            }
        } else {
            billingCountryNotSelected = 0;
        }
        int shippingPrefixNotValidated;
        // The high bit was set only when the prefix is required. A null model, or one whose
        // shipping prefix is not validated, then marks the shipping prefix as failing.
        if ((dirtyFlags & 0x800000000000000L) != 0L && (data != null ? !data.isShippingPrefixValidated() : true)) {
            shippingPrefixNotValidated = 1;
        } else {
            shippingPrefixNotValidated = 0;
        }
        boolean prefixHasOptions;
        int showPrefixInput;
        // The 0x82 test passes only for a visible prefix. showPrefixInput is then 1 when the
        // prefix has no options, which selects the free-text prefix layouts over the spinners.
        if ((dirtyFlags2 & 0x82L) != 0L) {
            if (data != null) {
                prefixHasOptions = data.isPrefixHasOptions();
            } else {
                prefixHasOptions = false;
            }
            if ((dirtyFlags2 & 2L) != 0L && !prefixHasOptions) {
                showPrefixInput = 1;
            } else {
                showPrefixInput = 0;
            }
        } else {
            prefixHasOptions = false;
            showPrefixInput = 0;
        }
        // The bit 0x2000000000000 was set only when the suffix is required. So a shipping suffix
        // can fail only if it is required and not validated, or if the model is null.
        int shippingSuffixNotValidated = (dirtyFlags & 0x2000000000000L) != 0L && (data != null ? !data.isShippingSuffixValidated() : true) ? 1 : 0;
        int shippingCountryNotSelected;
        // Same rule as the billing country, using bit 0x800000 for displayError true and the
        // model's selectedShippingCountryPosition. Here too, -1 means nothing is chosen.
        if ((dirtyFlags2 & 0x800000L) != 0L) {
            int selectedShippingCountryPosition;
            if (data != null) {
                selectedShippingCountryPosition = data.getSelectedShippingCountryPosition();
            } else {
                selectedShippingCountryPosition = 0;
            }
            if (selectedShippingCountryPosition == -1) {
                shippingCountryNotSelected = 1;
            } else {
                shippingCountryNotSelected = 0;
            }
        } else {
            shippingCountryNotSelected = 0;
        }
        int billingPrefixNotValidated;
        // Bit 0x8000000 in the local word means the prefix is required. The billing prefix fails
        // when that holds and the model reports it not validated or is null.
        if ((dirtyFlags2 & 0x8000000L) != 0L && (data != null ? !data.isBillingPrefixValidated() : true)) {
            billingPrefixNotValidated = 1;
        } else {
            billingPrefixNotValidated = 0;
        }
        // Clears the starting 1 unless the required-suffix bit 0x200000000000 was recorded and the
        // model reports the billing suffix not validated.
        if ((dirtyFlags2 & 0x200000000000L) == 0L || (data != null ? data.isBillingSuffixValidated() : false)) {
            billingSuffixNotValidated = 0;
        }
        String shippingSuffixError;
        // extraLayout6 gets the required-field message only when the suffix is required and the
        // shipping suffix failed, and a single space otherwise.
        if ((dirtyFlags & 0x80010000011L) != 0L) {
            if ((!isSuffixRequired ? 0 : shippingSuffixNotValidated) != 0) {
                shippingSuffixError = extraLayout6.getResources().getString(R.string.msg_this_is_a_required_field);
            } else {
                shippingSuffixError = " ";
            }
        } else {
            shippingSuffixError = null;
        }
        long shippingPrefixErrorDirty = dirtyFlags & 0x80000400011L;
        String shippingPrefixError;
        if (shippingPrefixErrorDirty != 0L) {
            // A prefix that is not required can never fail. For example, isPrefixRequired false
            // with a null model still yields a space, not the message, for extraLayout5.
            if (!isPrefixRequired) {
                shippingPrefixNotValidated = 0;
            }
            if (shippingPrefixErrorDirty != 0L) {
                if (shippingPrefixNotValidated != 0) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            if (shippingPrefixNotValidated != 0) {
                shippingPrefixError = extraLayout5.getResources().getString(R.string.msg_this_is_a_required_field);
            } else {
                shippingPrefixError = " ";
            }
        } else {
            shippingPrefixError = null;
        }
        // Prefix and suffix widgets are worked out together. If visible with options, the spinners
        // are VISIBLE (0) and the input layouts GONE (8); if visible without options, the layouts
        // are VISIBLE and the spinners GONE; if not visible, both are GONE because the flags are
        // forced off here.
        long dataChanged = dirtyFlags & 0x80000000001L;
        int prefixLayoutVisibility;
        int prefixSpinnerVisibility;
        int suffixSpinnerVisibility;
        int suffixLayoutVisibility;
        if (dataChanged != 0L) {
            if (!isSuffixVisible) {
                suffixHasOptions = false;
            }
            if (!isPrefixVisible) {
                showPrefixInput = 0;
            }
            if (!isPrefixVisible) {
                prefixHasOptions = false;
            }
            if (!isSuffixVisible) {
                showSuffixInput = 0;
            }
            if (dataChanged != 0L) {
                if (prefixHasOptions) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            prefixLayoutVisibility = showPrefixInput != 0 ? 0 : 8;
            suffixLayoutVisibility = showSuffixInput != 0 ? 0 : 8;
            suffixSpinnerVisibility = suffixHasOptions ? 0 : 8;
            prefixSpinnerVisibility = prefixHasOptions ? 0 : 8;
        } else {
            suffixLayoutVisibility = 0;
            prefixSpinnerVisibility = 0;
            prefixLayoutVisibility = 0;
            suffixSpinnerVisibility = 0;
        }
        long billingCountryErrorDirty = dirtyFlags & 0x80000040011L;
        String billingCountryErrorMessage;
        if (billingCountryErrorDirty != 0L) {
            // The billing country message depends on displayError as well, so the select_option
            // text appears only after error display has been turned on.
            if (!displayError) {
                billingCountryNotSelected = 0;
            }
            if (billingCountryErrorDirty != 0L) {
                if (billingCountryNotSelected != 0) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if (billingCountryNotSelected != 0) {
                billingCountryErrorMessage = titleText.getResources().getString(R.string.select_option);
            } else {
                billingCountryErrorMessage = null;
            }
        } else {
            billingCountryErrorMessage = null;
        }
        long shippingCountryErrorDirty = dirtyFlags & 0xc0000000011L;
        String shippingCountryErrorMessage;
        // headingText receives select_option only when displayError is true and no shipping
        // country is chosen. Otherwise it receives null, which clears the text.
        if (shippingCountryErrorDirty != 0L && (!displayError ? 0 : shippingCountryNotSelected) != 0) {
            shippingCountryErrorMessage = headingText.getResources().getString(R.string.select_option);
        } else {
            shippingCountryErrorMessage = null;
        }
        long billingPrefixErrorDirty = dirtyFlags & 0x80000000031L;
        String billingPrefixError;
        if (billingPrefixErrorDirty != 0L) {
            // emailLayout shows the required-field message only for a required billing prefix that
            // failed, and a single space otherwise.
            if ((!isPrefixRequired ? 0 : billingPrefixNotValidated) != 0) {
                billingPrefixError = emailLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            } else {
                billingPrefixError = " ";
            }
        } else {
            billingPrefixError = null;
        }
        long billingSuffixErrorDirty = dirtyFlags & 0x80000000111L;
        String billingSuffixError;
        if (billingSuffixErrorDirty != 0L) {
            // faxLayout shows the required-field message only for a required billing suffix that
            // failed, and a single space otherwise.
            if ((!isSuffixRequired ? 0 : billingSuffixNotValidated) != 0) {
                billingSuffixError = faxLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            } else {
                billingSuffixError = " ";
            }
        } else {
            billingSuffixError = null;
        }
        // regionSpinner's selection and saveButton's visibility change together, since both depend
        // on the billing position and the address list size.
        if ((dirtyFlags & 0x80000000005L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.regionSpinner, selectedBillingAddressPosition);
            this.saveButton.setVisibility(billingNewAddressButtonVisibility);
        }
        // Runs only on a full rebind. It attaches every inverse listener and click listener once
        // and places the login-dependent views: mobileLayout and extraLayout1 are hidden for
        // logged-in users, and the two save-address containers are shown only to them. Ordinary
        // model changes do not re-check the login.
        if ((0x80000000000L & dirtyFlags) != 0L) {
            // The null selection callbacks leave the inverse listener as the only handler, so a
            // spinner choice flows into the model and nowhere else.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.regionSpinner, null, null, selectedBillingAddressPositionAttrChanged);
            this.saveButton.setOnClickListener(billingNewAddressClickListener);
            // Only the after-change slot gets a listener, so each edit is copied to the model once
            // its text has changed.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, prefixValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vatEdit, null, null, null, billingSuffixValueAttrChanged);
            this.continueButton.setOnClickListener(continueClickListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, billingEmailAttrChanged);
            this.mobileLayout.setVisibility(SessionHelper.isLoggedIn(getRoot().getContext()) ? 8 : 0);
            TextViewBindingAdapter.setTextWatcher(this.billingMiddleNameInput, null, null, null, billingMiddleNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingLastNameInput, null, null, null, billingLastNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingCompanyInput, null, null, null, billingCompanyAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingTelephoneInput, null, null, null, billingTelephoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingFaxInput, null, null, null, billingFaxAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingCityInput, null, null, null, billingCityAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingStateInput, null, null, null, billingStateValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingPostCodeInput, null, null, null, billingPostCodeAttrChanged);
            this.saveBillingAddressContainer.setVisibility(SessionHelper.isLoggedIn(getRoot().getContext()) ? 0 : 8);
            // With a null OnCheckedChangeListener, toggling the switch only writes the new state
            // into the model.
            CompoundButtonBindingAdapter.setListeners(this.saveBillingAddressSwitch, null, saveBillingAddressInAddressBookAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.shipToDifferentAddressSwitch, null, shipToDifferentAddressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingFirstNameInput, null, null, null, shippingFirstNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingMiddleNameInput, null, null, null, shippingMiddleNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingLastNameInput, null, null, null, shippingLastNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingCompanyInput, null, null, null, shippingCompanyAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingTelephoneInput, null, null, null, shippingTelephoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingFaxInput, null, null, null, shippingFaxAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingCityInput, null, null, null, shippingCityAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shippingPostCodeInput, null, null, null, shippingPostCodeAttrChanged);
            this.saveShippingAddressContainer.setVisibility(SessionHelper.isLoggedIn(getRoot().getContext()) ? 0 : 8);
            CompoundButtonBindingAdapter.setListeners(this.saveShippingAddressSwitch, null, saveShippingAddressInAddressBookAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.useBillingAddressSwitch, null, useBillingAddressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.billingFirstNameInput, null, null, null, billingFirstNameAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSpinner, null, null, selectedShippingAddressPositionAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, shippingEmailAttrChanged);
            this.extraLayout1.setVisibility(SessionHelper.isLoggedIn(getRoot().getContext()) ? 8 : 0);
            this.cancelButton.setOnClickListener(shippingNewAddressClickListener);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit1, null, null, null, shippingPrefixValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit2, null, null, null, shippingStateValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit3, null, null, null, shippingSuffixValueAttrChanged);
        }
        if ((0x80000000811L & dirtyFlags) != 0L) {
            // firstNameLayout shows billingCityError. It shares displayError with every other
            // error view.
            ViewStyler.setFieldError(this.firstNameLayout, billingCityError, displayError);
        }
        if ((0x80000000011L & dirtyFlags) != 0L) {
            // lastNameLayout and addressLayout never get a message, only displayError. They are
            // refreshed whenever displayError or the whole model changes.
            ViewStyler.setFieldError(this.lastNameLayout, null, displayError);
            ViewStyler.setFieldError(this.addressLayout, null, displayError);
        }
        if ((0x80000040011L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, billingCountryErrorMessage);
        }
        if ((0x80000000051L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.address2Layout, billingFirstNameError, displayError);
        }
        if ((0x80000000091L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.cityLayout, billingLastNameError, displayError);
        }
        if ((0x80000000009L & dirtyFlags) != 0L) {
            // progressContainer's visibility follows showNewAddressBillingForm: it is VISIBLE when
            // the form flag is true and GONE when it is false.
            this.progressContainer.setVisibility(billingNewAddressFormVisibility);
        }
        if ((0x80000010011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.postcodeLayout, billingPostCodeError, displayError);
        }
        // Everything that depends only on the whole model is written here, including the prefix
        // and suffix widgets on both sections. The labels billingPrefixLabel, shippingPrefixLabel,
        // billingSuffixLabel and shippingSuffixLabel follow their spinners' visibility.
        if ((dirtyFlags & 0x80000000001L) != 0L) {
            this.stateSpinner.setVisibility(prefixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.phoneEdit, prefixValue);
            this.emailLayout.setVisibility(prefixLayoutVisibility);
            this.taxSpinner.setVisibility(suffixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.vatEdit, billingSuffixValue);
            this.faxLayout.setVisibility(suffixLayoutVisibility);
            // continueButton is enabled only while the model's success flag is true, and that flag
            // is checked again only on whole-object or full rebinds.
            this.continueButton.setEnabled(success);
            TextViewBindingAdapter.setText(this.noteEdit, billingEmail);
            this.billingMiddleNameLayout.setVisibility(middleNameVisibility);
            TextViewBindingAdapter.setText(this.billingMiddleNameInput, billingMiddleName);
            TextViewBindingAdapter.setText(this.billingLastNameInput, billingLastName);
            this.billingSuffixLabel.setVisibility(suffixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.billingCompanyInput, billingCompany);
            TextViewBindingAdapter.setText(this.billingTelephoneInput, billingTelephone);
            TextViewBindingAdapter.setText(this.billingFaxInput, billingFax);
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so writing an equal value does not call the inverse listener again.
            CompoundButtonBindingAdapter.setChecked(this.saveBillingAddressSwitch, saveBillingAddressInAddressBook);
            this.shipToDifferentAddressContainer.setVisibility(shipToDifferentAddressVisibility);
            this.shippingPrefixLabel.setVisibility(prefixSpinnerVisibility);
            this.shippingMiddleNameLayout.setVisibility(middleNameVisibility);
            this.shippingSuffixLabel.setVisibility(suffixSpinnerVisibility);
            this.billingPrefixLabel.setVisibility(prefixSpinnerVisibility);
            CompoundButtonBindingAdapter.setChecked(this.saveShippingAddressSwitch, saveShippingAddressInAddressBook);
            CompoundButtonBindingAdapter.setChecked(this.useBillingAddressSwitch, useBillingAddress);
            TextViewBindingAdapter.setText(this.billingFirstNameInput, billingFirstName);
            TextViewBindingAdapter.setText(this.secondEdit, shippingEmail);
            this.extraSpinner1.setVisibility(prefixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.extraEdit1, shippingPrefixValue);
            this.extraLayout5.setVisibility(prefixLayoutVisibility);
            this.extraSpinner3.setVisibility(suffixSpinnerVisibility);
            this.extraLayout6.setVisibility(suffixLayoutVisibility);
        }
        // Reuses the mask result worked out when the billing prefix error was derived.
        if (billingPrefixErrorDirty != 0L) {
            ViewStyler.setFieldError(this.emailLayout, billingPrefixError, displayError);
        }
        // zoneSpinner, companyLayout and billingStateLabel switch together, so exactly one state
        // entry method is visible for billing.
        if ((0x80000002001L & dirtyFlags) != 0L) {
            this.zoneSpinner.setVisibility(billingStateSpinnerVisibility);
            this.companyLayout.setVisibility(billingStateLayoutVisibility);
            this.billingStateLabel.setVisibility(billingStateSpinnerVisibility);
        }
        if ((0x80000004011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.companyLayout, billingStateError, displayError);
        }
        if (billingSuffixErrorDirty != 0L) {
            ViewStyler.setFieldError(this.faxLayout, billingSuffixError, displayError);
        }
        if ((0x80000000411L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.telephoneLayout, billingTelephoneError, displayError);
        }
        if ((0x80000000211L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.mobileLayout, billingEmailError, displayError);
        }
        if ((0x80000001001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingCityInput, billingCity);
        }
        if ((0x80000008001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingStateInput, billingStateValue);
        }
        if ((0x80000020001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingPostCodeInput, billingPostCode);
        }
        // The switch and the shipping form container move together, so the form's visibility
        // matches the switch state written from the model.
        if ((0x80000080001L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.shipToDifferentAddressSwitch, shipToDifferentAddress);
            this.shippingFormContainer.setVisibility(shippingFormVisibility);
        }
        if ((0x80001000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingFirstNameInput, shippingFirstName);
        }
        if ((0x80002000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingMiddleNameInput, shippingMiddleName);
        }
        if ((0x80008000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingLastNameInput, shippingLastName);
        }
        if ((0x80040000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingCompanyInput, shippingCompany);
        }
        if ((0x80200000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingTelephoneInput, shippingTelephone);
        }
        if ((0x80400000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingFaxInput, shippingFax);
        }
        if ((0x81000000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingCityInput, shippingCity);
        }
        // shippingStateLayout, shippingStateLabel and extraSpinner2 switch together, the shipping
        // counterpart of the billing state views.
        if ((0x82000000001L & dirtyFlags) != 0L) {
            this.shippingStateLayout.setVisibility(shippingStateLayoutVisibility);
            this.shippingStateLabel.setVisibility(shippingStateSpinnerVisibility);
            this.extraSpinner2.setVisibility(shippingStateSpinnerVisibility);
        }
        if ((0x84000000011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.shippingStateLayout, shippingStateError, displayError);
        }
        if ((0xa0000000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingPostCodeInput, shippingPostCode);
        }
        // secondSpinner's selection and cancelButton's visibility are refreshed together from the
        // shipping position and the list size.
        if ((0x80000100001L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.secondSpinner, selectedShippingAddressPosition);
            this.cancelButton.setVisibility(shippingNewAddressButtonVisibility);
        }
        if ((0x80800000011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.secondLayout, shippingCityError, displayError);
        }
        if (shippingCountryErrorDirty != 0L) {
            // A null message clears headingText when there is no shipping country error to show.
            TextViewBindingAdapter.setText(this.headingText, shippingCountryErrorMessage);
        }
        if ((0x80080000011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.extraLayout1, shippingEmailError, displayError);
        }
        if ((0x80000800011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.extraLayout2, shippingFirstNameError, displayError);
        }
        if ((0x80004000011L & dirtyFlags) != 0L) {
            ViewStyler.setFieldError(this.extraLayout3, shippingLastNameError, displayError);
        }
        if ((0x80000200001L & dirtyFlags) != 0L) {
            // buttonBar's visibility follows showNewAddressShippingForm. A null model hides it
            // whenever this mask is pending.
            this.buttonBar.setVisibility(shippingNewAddressFormVisibility);
        }
        if ((0x90000000011L & dirtyFlags) != 0L) {
            // extraLayout4 carries the shipping postcode error and is refreshed when that
            // validity, displayError or the whole model changes.
            ViewStyler.setFieldError(this.extraLayout4, shippingPostCodeError, displayError);
        }
        if ((dirtyFlags & 0x80000400011L) != 0L) {
            // extraLayout5 carries the shipping prefix error, which is a space unless the prefix
            // is required and failed.
            ViewStyler.setFieldError(this.extraLayout5, shippingPrefixError, displayError);
        }
        if ((0x88000000001L & dirtyFlags) != 0L) {
            // extraEdit2 holds the free-text shipping state and is rewritten only from bit
            // 0x8000000000, bit 0 or bit 43.
            TextViewBindingAdapter.setText(this.extraEdit2, shippingStateValue);
        }
        if ((0x80020000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.extraEdit3, shippingSuffixValue);
        }
        if ((dirtyFlags & 0x80010000011L) != 0L) {
            // extraLayout6 carries the shipping suffix error, which is refreshed with the suffix
            // validity, displayError or the whole model.
            ViewStyler.setFieldError(this.extraLayout6, shippingSuffixError, displayError);
        }
        if ((dirtyFlags & 0x80100000011L) != 0L) {
            // extraLayout7 carries the shipping telephone error. It is the last view write of the
            // pass.
            ViewStyler.setFieldError(this.extraLayout7, shippingTelephoneError, displayError);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                ShippingMethodHandler clickHandler = mHandler;
                if (clickHandler != null) {
                    // The billing button passes false to setLoading and the shipping button
                    // passes true.
                    clickHandler.setLoading(false);
                    return;
                }
                break;
            }
            case 2: {
                ShippingMethodHandler clickHandler = mHandler;
                if (clickHandler != null) {
                    clickHandler.setLoading(true);
                    return;
                }
                break;
            }
            case 3: {
                ShippingMethodHandler clickHandler = mHandler;
                // Case 3 uses the model without a null check, so a model must be set whenever a
                // handler is.
                BillingShippingInfoData data = mBillingShippingInfo;
                if (clickHandler != null) {
                    // Turns on error display in the model before validating, so a failed check
                    // leaves the form marked to show its field errors.
                    data.setDisplayError(true);
                    // a valid form requests the shipping methods, otherwise the user is asked to fill the required fields
                    if (data.isFormValidated()) {
                        // Stores the model's virtual flag on the handler before the request is
                        // built.
                        clickHandler.backstackEnabled = data.isIsVirtual();
                        AlertHelper.showProgress(clickHandler.context);
                        // Store id, customer id, token and currency come from SessionHelper, while
                        // the checkout method name and both address JSON objects come from the
                        // model. All of them are read on the calling thread before the request
                        // starts.
                        int storeId = SessionHelper.getStoreId(clickHandler.context);
                        int customerId = SessionHelper.getCustomerId(clickHandler.context);
                        String customerToken = SessionHelper.getCustomerToken(clickHandler.context);
                        String checkoutMethodName = data.getCheckoutMethodName(clickHandler.context);
                        JSONObject billingJsonData = data.getBillingJsonData();
                        JSONObject shippingJsonData = data.getShippingJsonData();
                        String currencyCode = SessionHelper.getCurrencyCode(clickHandler.context);
                        // The request runs under Schedulers.io(), and results are delivered on the
                        // Android main thread to a handler-owned observer. The first two arguments
                        // are always 0, 0 here.
                        ApiClient.getClient().create(ApiInterface.class)
                                .getShippingMethodInfoData(0, 0, storeId, customerId, customerToken, checkoutMethodName,
                                        billingJsonData, shippingJsonData, currencyCode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ShippingMethodSubscriber(clickHandler, clickHandler.context));
                        return;
                    }
                    // On the failure path the handler's context is cast to CheckoutActivity for
                    // the keyboard and snackbar helpers, so it must be that activity or a
                    // ClassCastException follows. No request is made.
                    KeyboardHelper.hideKeyboard((CheckoutActivity) clickHandler.context);
                    SnackbarUtils.showSnackbar((CheckoutActivity) clickHandler.context,
                            clickHandler.context.getString(R.string.msg_fill_req_field)).show();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ShippingMethodHandler) variable);
        } else if (com.lorvilia.mobikul.BR.billingShippingInfo == variableId) {
            setBillingShippingInfo((BillingShippingInfoData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
