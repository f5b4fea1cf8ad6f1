/*
 * Binds the address form to an AddressFormResponseData model and routes the save and back buttons
 * to an AddressSaveHandler. Setters and model change callbacks OR bits into dirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, pushes
 * model values and visibilities into the views, and on a full invalidation attaches a text
 * listener to every EditText. Those listeners write each edit back into the model, so the model
 * and the fields share state in both directions. A save click validates the model, builds a JSON
 * body and sends it through ApiInterface.saveAddress on an I/O thread, delivering the result on
 * the main thread.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.handler.AddressSaveHandler;
import com.lorvilia.mobikul.handler.AddressSaveHandler$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AddressFormBindingImpl extends AddressFormBinding implements ClickListener.ClickCallback {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 25 to 38 of the bindings array. These are views that have an id but
     * are never updated by executeBindings. Slots 0 to 24 are located by mapBindings without this
     * table.
     */
    private static final SparseIntArray viewIdsByIndex = new SparseIntArray();

    static {
        // Slot 25 becomes scrollContainer and slot 37 becomes countrySpinner. None of the views in
        // slots 25 to 38, including the error TextViews and the street list, is written by
        // executeBindings.
        viewIdsByIndex.put(R.id.container, 25);
        viewIdsByIndex.put(R.id.prefix_error, 26);
        viewIdsByIndex.put(R.id.firstname_error, 27);
        viewIdsByIndex.put(R.id.lastname_error, 28);
        viewIdsByIndex.put(R.id.suffix_error, 29);
        viewIdsByIndex.put(R.id.company_error, 30);
        viewIdsByIndex.put(R.id.telephone_error, 31);
        viewIdsByIndex.put(R.id.fax_error, 32);
        viewIdsByIndex.put(R.id.street_address_rv, 33);
        viewIdsByIndex.put(R.id.city_error, 34);
        viewIdsByIndex.put(R.id.state_error, 35);
        viewIdsByIndex.put(R.id.zip_error, 36);
        viewIdsByIndex.put(R.id.country_spinner, 37);
        viewIdsByIndex.put(R.id.country_error, 38);
    }

    /**
     * These layouts and the label come from slots the base class does not expose. All except
     * rootLayout only have their visibility switched by executeBindings.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout suffixOptionsLayout;
    private final LinearLayout regionLayout;
    private final LinearLayout prefixOptionsLayout;
    private final TextView middlenameLabel;
    private final LinearLayout suffixLayout;
    private final LinearLayout prefixLayout;
    /**
     * Both click listeners are created in the constructor but are attached to their buttons only
     * in an executeBindings pass that carries bit 0x8.
     */
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener backClickListener;
    /**
     * Copies the city text into the model's address on every text change. When the model or its
     * address is null, the edit is dropped and stays only in the view. The address watchers below
     * follow the same pattern, each for its own field.
     */
    private InverseBindingListener cityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(city);
            // The model is read into a local once, so the null check and the write act on the same
            // object.
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setCity(value);
                }
            }
        }
    };
    private InverseBindingListener companyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(company);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setCompany(value);
                }
            }
        }
    };
    private InverseBindingListener faxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(fax);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setFax(value);
                }
            }
        }
    };
    private InverseBindingListener firstnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstname);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setFirstname(value);
                }
            }
        }
    };
    private InverseBindingListener lastnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(lastname);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setLastname(value);
                }
            }
        }
    };
    private InverseBindingListener middlenameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(middlename);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setMiddlename(value);
                }
            }
        }
    };
    /**
     * Unlike the other watchers, this one writes to the model's prefixValue rather than to its
     * address. That matches executeBindings, which fills the prefix field from getPrefixValue.
     */
    private InverseBindingListener prefixWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(prefix);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                // A null model drops the edit. No address lookup is involved, so a null address
                // does not affect the prefix.
                Item.setPrefixValue(value);
            }
        }
    };
    private InverseBindingListener regionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(region);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setRegion(value);
                }
            }
        }
    };
    private InverseBindingListener suffixWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(suffix);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setSuffix(value);
                }
            }
        }
    };
    private InverseBindingListener telephoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(telephone);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setTelephone(value);
                }
            }
        }
    };
    private InverseBindingListener postcodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(postcode);
            AddressFormResponseData Item = addressFormData;
            if (Item != null) {
                AddressData address = Item.getAddressData();
                if (address != null) {
                    address.setPostcode(value);
                }
            }
        }
    };
    // 0x1: form data, 0x2: handler, 0x4: state data flag, 0x8: initial binding of listeners
    private long dirtyFlags = -1;

    public AddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 39 is the total slot count (indices 0 to 38) that mapBindings fills from the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewIdsByIndex));
    }

    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in the base constructor's
        // parameter order. For example, city comes from slot 16, postcode from slot 20 and
        // countrySpinner from slot 37. A wrong index either throws ClassCastException or binds a
        // different view of the same type.
        super(bindingComponent, root, (TextView) bindings[34]
                , (EditText) bindings[16]
                , (TextView) bindings[30]
                , (EditText) bindings[13]
                , (NestedScrollView) bindings[25]
                , (TextView) bindings[38]
                , (Spinner) bindings[37]
                , (CheckBox) bindings[21]
                , (CheckBox) bindings[22]
                , (TextView) bindings[32]
                , (EditText) bindings[15]
                , (TextView) bindings[27]
                , (EditText) bindings[5]
                , (FloatingActionButton) bindings[23]
                , (TextView) bindings[28]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (TextView) bindings[26]
                , (EditText) bindings[2]
                , (Spinner) bindings[4]
                , (Button) bindings[24]
                , (TextView) bindings[35]
                , (EditText) bindings[17]
                , (Spinner) bindings[19]
                , (RecyclerView) bindings[33]
                , (TextView) bindings[29]
                , (EditText) bindings[10]
                , (Spinner) bindings[12]
                , (TextView) bindings[31]
                , (EditText) bindings[14]
                , (TextView) bindings[36]
                , (EditText) bindings[20]
        );
        // Resets the tag to null on every view taken from slots 0 to 24. The id-only views in
        // slots 25 to 38 are left as they are.
        this.city.setTag(null);
        this.company.setTag(null);
        this.defaultBillingCheckbox.setTag(null);
        this.defaultShippingCheckbox.setTag(null);
        this.fax.setTag(null);
        this.firstname.setTag(null);
        this.backFab.setTag(null);
        this.lastname.setTag(null);
        // The private layouts are assigned between the tag resets; each is cast from its slot and
        // then has its tag cleared the same way.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prefixLayout = (LinearLayout) bindings[1];
        this.prefixLayout.setTag(null);
        this.suffixOptionsLayout = (LinearLayout) bindings[11];
        this.suffixOptionsLayout.setTag(null);
        this.regionLayout = (LinearLayout) bindings[18];
        this.regionLayout.setTag(null);
        this.prefixOptionsLayout = (LinearLayout) bindings[3];
        this.prefixOptionsLayout.setTag(null);
        this.middlenameLabel = (TextView) bindings[6];
        this.middlenameLabel.setTag(null);
        this.suffixLayout = (LinearLayout) bindings[9];
        this.suffixLayout.setTag(null);
        this.middlename.setTag(null);
        this.prefix.setTag(null);
        this.prefixSpinner.setTag(null);
        this.saveButton.setTag(null);
        this.region.setTag(null);
        this.regionSpinner.setTag(null);
        this.suffix.setTag(null);
        this.suffixSpinner.setTag(null);
        this.telephone.setTag(null);
        this.postcode.setTag(null);
        // Associates this binding with the root view so the data binding library can find the
        // binding from that view.
        setRootTag(root);
        // These ids are the sourceId values that onItemClick switches on. Both sides must
        // change together.
        this.saveClickListener = new ClickListener(this, 2);
        // Creating the listeners before invalidateAll guarantees they exist when the first pass
        // attaches them.
        this.backClickListener = new ClickListener(this, 1);
        // Guarantees that the first pass fills every view from the model and attaches the text and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x1, 0x2 or 0x4 is dropped. 0x8
            // alone still drives every block in executeBindings, because the 0x9 and 0xd masks
            // both include it.
            this.dirtyFlags = 0x8L;
        }
        // Schedules a binding pass; it does not run executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x2 from setHandler, even though
            // that bit makes executeBindings change nothing.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(AddressSaveHandler Handler) {
        // The field is written before the flag, so a pass triggered by this call, or a click after
        // it, sees the new handler.
        this.handler = Handler;
        synchronized (this) {
            // No mask in executeBindings tests 0x2. A new handler takes effect at the next click,
            // because onItemClick reads the field at that moment.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its handler property changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setAddressFormData(AddressFormResponseData Item) {
        // Registers the model as observed local field 0, replacing any model registered before.
        // After this, its property notifications arrive through onFieldChange.
        updateRegistration(0, Item);
        this.addressFormData = Item;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read every value from the new model, including
            // hasStateData.
            dirtyFlags |= 0x1L;
        }
        // Property observers of this binding are notified under BR.item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // Field change notification; only the form data (local field 0) is observed.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return markFieldDirty(fieldId);
        }
        return false;
    }

    /**
     * Returns true when a rebind is needed. Example: the model reporting BR.hasStateData sets 0x4,
     * so the next pass recomputes only the region visibilities and rewrites no text. A report for
     * any other single property returns false, so the views keep their current content.
     */
    private boolean markFieldDirty(int fieldId) {
        // BR._all means the whole model changed, which is treated like a new model (bit 0x1).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.hasStateData) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one consistent object even if
        // setAddressFormData runs concurrently.
        com.lorvilia.mobikul.model.customer.address.AddressFormResponseData item = addressFormData;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptions = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataCity = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataSuffix = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemPrefixValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataPostcode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptions = false;
        int androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewVISIBLEViewGone = 0;
        int studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewGoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataIsDefaultShipping = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataFax = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataTelephone = null;
        int studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewGoneViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewVISIBLEViewGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisibleViewVISIBLEViewGone = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataCompany = null;
        int androidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE = 0;
        int studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisible = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataRegion = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataLastname = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisible = false;
        int studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisibleViewVISIBLEViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataIsDefaultBilling = false;
        int androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisibleViewVISIBLEViewGone = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataMiddlename = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataFirstname = null;

        // 0xd combines 0x1 (model), 0x4 (hasStateData) and 0x8 (full invalidation). A pass
        // carrying only 0x2 from setHandler skips every block.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 leaves out 0x4, so a hasStateData change does not re-read or rewrite any text
            // field.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model every value keeps its default: null strings and false flags.
                // The views are then cleared rather than left with stale content.
                if (item != null) {
                    // read item.prefixValue
                    androidxDatabindingViewDataBindingSafeUnboxAdItemPrefixValue = item.getPrefixValue();
                    // read item.isPrefixVisible
                    androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisible = item.getIsPrefixVisible();
                    // read item.isSuffixHasOptions
                    androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptions = item.isSuffixHasOptions();
                    // read item.isMiddlenameVisible
                    androidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisible = item.getIsMiddlenameVisible();
                    // read item.isSuffixVisible
                    androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisible = item.getIsSuffixVisible();
                    // read item.addressData
                    com.lorvilia.mobikul.model.customer.address.AddressData adItemAddressData = item.getAddressData();
                    // read item.isPrefixHasOptions
                    androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptions = item.isPrefixHasOptions();

                    // A null address leaves all text values null and both checkbox flags false,
                    // while the model-level visibility flags are still honored.
                    if (adItemAddressData != null) {
                        // read item.addressData.postcode
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataPostcode = adItemAddressData.getPostcode();
                        // read item.addressData.company
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataCompany = adItemAddressData.getCompany();
                        // read item.addressData.firstname
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataFirstname = adItemAddressData.getFirstname();
                        // read item.addressData.middlename
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataMiddlename = adItemAddressData.getMiddlename();
                        // read item.addressData.city
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataCity = adItemAddressData.getCity();
                        // read item.addressData.isDefaultShipping()
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataIsDefaultShipping = adItemAddressData.isIsDefaultShipping();
                        // read item.addressData.fax
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataFax = adItemAddressData.getFax();
                        // read item.addressData.telephone
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataTelephone = adItemAddressData.getTelephone();
                        // read item.addressData.region
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataRegion = adItemAddressData.getRegion();
                        // read item.addressData.lastname
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataLastname = adItemAddressData.getLastname();
                        // read item.addressData.isDefaultBilling()
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataIsDefaultBilling = adItemAddressData.isIsDefaultBilling();
                        // read item.addressData.suffix
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataSuffix = adItemAddressData.getSuffix();
                    }
                }
                // The branch bits ORed in here and below go only into the local copy, which is
                // discarded when the pass ends.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptions) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Each option flag yields a complementary pair of visibilities. For
                // isPrefixHasOptions true, the spinner and options layout become VISIBLE and the
                // free-text prefix becomes GONE; for false it is the reverse.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptions) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read item.isPrefixVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisibleViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isSuffixHasOptions ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isSuffixHasOptions ? View.GONE : View.VISIBLE
                studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isMiddlenameVisible ? View.VISIBLE : View.GONE
                studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisibleViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isSuffixVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisibleViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isPrefixHasOptions ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isPrefixHasOptions ? View.GONE : View.VISIBLE
                studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Defaults to false, so a null model hides the region views.
            boolean adItemIsHasStateData = false;
            // The hasStateData read runs for bits 0x1, 0x4 and 0x8, so it is the only model value
            // refreshed by a 0x4 pass.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.hasStateData
                    adItemIsHasStateData = item.isHasStateData();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Example: hasStateData true computes VISIBLE for the first visibility value and
                // GONE for the second; false gives GONE and VISIBLE.
                if(adItemIsHasStateData) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read item.hasStateData ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE = ((adItemIsHasStateData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasStateData ? View.GONE : View.VISIBLE
                studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE = ((adItemIsHasStateData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Runs for a new model or a full invalidation. Example with a null model: every text field
        // is cleared, the prefix and suffix EditTexts become VISIBLE, and their spinners, option
        // layouts, outer layouts and the middle-name label and field become GONE.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.city, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataCity);
            TextViewBindingAdapter.setText(this.company, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataCompany);
            // The checkboxes only receive values from the model. No listener in this class copies
            // a toggled checkbox back into the address.
            CompoundButtonBindingAdapter.setChecked(this.defaultBillingCheckbox, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataIsDefaultBilling);
            CompoundButtonBindingAdapter.setChecked(this.defaultShippingCheckbox, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataIsDefaultShipping);
            TextViewBindingAdapter.setText(this.fax, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataFax);
            TextViewBindingAdapter.setText(this.firstname, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataFirstname);
            TextViewBindingAdapter.setText(this.lastname, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataLastname);
            // The outer prefix and suffix layouts follow the is-visible flags. Inside them, the
            // has-options flags choose between the EditText and the Spinner.
            this.prefixLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixVisibleViewVISIBLEViewGone);
            this.suffixOptionsLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewVISIBLEViewGone);
            this.prefixOptionsLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewVISIBLEViewGone);
            this.middlenameLabel.setVisibility(studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisibleViewVISIBLEViewGone);
            this.suffixLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixVisibleViewVISIBLEViewGone);
            TextViewBindingAdapter.setText(this.middlename, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataMiddlename);
            this.middlename.setVisibility(studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsMiddlenameVisibleViewVISIBLEViewGone);
            TextViewBindingAdapter.setText(this.prefix, androidxDatabindingViewDataBindingSafeUnboxAdItemPrefixValue);
            // The prefix EditText and prefixSpinner get opposite visibilities from
            // isPrefixHasOptions, so exactly one of them is shown.
            this.prefix.setVisibility(studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewGoneViewVISIBLE);
            this.prefixSpinner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsPrefixHasOptionsViewVISIBLEViewGone);
            TextViewBindingAdapter.setText(this.region, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataRegion);
            TextViewBindingAdapter.setText(this.suffix, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataSuffix);
            // The suffix pair works the same way from isSuffixHasOptions: true shows suffixSpinner
            // and suffixOptionsLayout and hides the suffix EditText.
            this.suffix.setVisibility(studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewGoneViewVISIBLE);
            this.suffixSpinner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsSuffixHasOptionsViewVISIBLEViewGone);
            TextViewBindingAdapter.setText(this.telephone, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataTelephone);
            TextViewBindingAdapter.setText(this.postcode, androidxDatabindingViewDataBindingSafeUnboxAdItemAddressDataPostcode);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached once. On that first pass the
        // texts above are filled before any watcher exists, so the initial fill is not written
        // back into the model.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the InverseBindingListener is supplied, with the before, on and after callbacks
            // set to null. It fires after each text change and runs the matching watcher.
            TextViewBindingAdapter.setTextWatcher(this.city, null, null, null, (InverseBindingListener) cityWatcher);
            TextViewBindingAdapter.setTextWatcher(this.company, null, null, null, (InverseBindingListener) companyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fax, null, null, null, (InverseBindingListener) faxWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstname, null, null, null, (InverseBindingListener) firstnameWatcher);
            // The back button gets the listener with id 1 and the save button the one with id 2.
            // onItemClick switches on these ids.
            this.backFab.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.lastname, null, null, null, (InverseBindingListener)lastnameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.middlename, null, null, null, (InverseBindingListener)middlenameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.prefix, null, null, null, (InverseBindingListener)prefixWatcher);
            this.saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.region, null, null, null, (InverseBindingListener)regionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.suffix, null, null, null, (InverseBindingListener)suffixWatcher);
            TextViewBindingAdapter.setTextWatcher(this.telephone, null, null, null, (InverseBindingListener)telephoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.postcode, null, null, null, (InverseBindingListener)postcodeWatcher);
        }
        // Runs for bit 0x4 as well. All three region views take the same value: VISIBLE when
        // hasStateData is true, GONE when it is false.
        if ((dirtyFlags & 0xdL) != 0) {

            this.regionLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE);
            this.region.setVisibility(studioAndroidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE);
            this.regionSpinner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdItemIsHasStateDataViewGoneViewVISIBLE);
        }
    }

    // Click callback: 1 = floating action button, 2 = save button
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at click time, so the handler or model set most recently is the one
        // used.
        AddressSaveHandler handler = this.handler;
        AddressFormResponseData Item = addressFormData;

        // sourceId is the id given to the matching ClickListener in the constructor.
        switch (sourceId) {
            case 2: {
                // A null handler falls through to the break, and the save click is ignored.
                if (handler != null) {
                    // handler.context must be a NewAddressActivity, otherwise the cast throws
                    // ClassCastException. If validation fails, the method just returns here.
                    if (Item.isFormValidated((NewAddressActivity) handler.context)) {
                        // A null JSON body skips the request and falls through to the keyboard and
                        // snackbar code below.
                        JSONObject newAddressData = Item.getNewAddressData(handler.context);
                        if (newAddressData != null) {
                            // The progress indicator is shown before the request is built and
                            // sent.
                            AlertHelper.showProgress(handler.context);
                            // The store id and customer token come from the session stored for
                            // this context.
                            int storeId = SessionHelper.getStoreId(handler.context);
                            String customerToken = SessionHelper.getCustomerToken(handler.context);
                            // The address id sent with the request is the activity's
                            // billingAddressId field.
                            int addressId = ((NewAddressActivity) handler.context).billingAddressId;
                            // A fresh ApiInterface is created on every save click. The call runs
                            // on the RxJava I/O scheduler, and its result is delivered on the
                            // Android main thread to an AddressSaveHandler$1 built from the
                            // handler and its context.
                            ApiClient
                                    .getClient()
                                    .create(ApiInterface.class)
                                    .saveAddress(0,
                                            0,
                                            storeId,
                                            customerToken,
                                            addressId,
                                            newAddressData)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AddressSaveHandler$1(handler, handler.context));
                            // Returning here skips the validation-error snackbar, because the
                            // request has been sent.
                            return;
                        }
                        // Reached only when validation passed but getNewAddressData returned null.
                        // The keyboard is hidden so the snackbar is not covered.
                        DeviceHelper.hideKeyboard((NewAddressActivity) handler.context);
                        SnackbarUtils.showSnackbar(((NewAddressActivity) handler.context), handler.context.getString(R.string.msg_fill_req_field))
                                .show();
                    }
                    // Ends the save click after either outcome, so the break below runs only when
                    // the handler is null.
                    return;
                }
                break;
            }
            case 1: {
                // The click asks the activity for a location; a null handler ignores it.
                if (handler != null) {
                    ((NewAddressActivity) handler.context).requestLocation();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable ids. A value of the wrong type makes the
        // cast in the matching branch throw ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((AddressSaveHandler) variable);
        } else if (com.lorvilia.mobikul.BR.addressFormData == variableId) {
            setAddressFormData((AddressFormResponseData) variable);
        } else {
            // Any other id is left to the caller, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }
}
