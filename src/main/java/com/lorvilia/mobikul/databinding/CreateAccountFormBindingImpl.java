/*
 * Binds the account-creation form to a CreateAccountFormData object in both directions and routes
 * clicks to a SignUpHandler. Setting either variable records a dirty bit and schedules
 * executeBindings. That pass copies form text into the EditTexts and derives the visibility of
 * optional fields and containers from the form's flags. On a full invalidation it also attaches
 * per-field watchers that write user edits back into the same form object. The form is observed
 * through slot 0, so a signUpAsSeller notification refreshes only the seller section. Clicks
 * arrive in onItemClick with ids 1 to 4 and read the handler and form at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.SignUpHandler;
import com.lorvilia.mobikul.handler.SignUpHandler$1;
import com.lorvilia.mobikul.handler.SignUpHandler$3;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Implements ClickCallback so the four ClickListener instances built in the constructor can call
 * back into onItemClick with their fixed ids.
 */
public final  class CreateAccountFormBindingImpl extends CreateAccountFormBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots in the bindings array. The
     * expression views occupy slots 0 to 23 and these fill 24 to 30, which is why mapBindings is
     * given an array size of 31.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index the private constructor reads, e.g. scroll_view at
        // 24 becomes the scrollView field and category_progress at 30 becomes categoryProgress.
        sViewsWithIds.put(R.id.scroll_view, 24);
        sViewsWithIds.put(R.id.title_personal_data, 25);
        sViewsWithIds.put(R.id.prefix_spinner, 26);
        sViewsWithIds.put(R.id.gender_spinner, 27);
        sViewsWithIds.put(R.id.title_account_info, 28);
        sViewsWithIds.put(R.id.suffix_spinner, 29);
        sViewsWithIds.put(R.id.category_progress, 30);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Containers whose visibility follows form flags; they are held privately because the base
     * class exposes no field for them.
     */
    private final android.widget.RelativeLayout genderContainer;
    private final android.widget.LinearLayout suffixContainer;
    private final android.widget.RelativeLayout suffixSpinnerContainer;
    private final android.widget.LinearLayout prefixContainer;
    private final android.widget.RelativeLayout prefixSpinnerContainer;
    // click callbacks
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Click listeners for the four clickable views, each carrying the id onItemClick switches on:
     * 1 for the Facebook button, 2 for the Google button, 3 for the date-of-birth field and 4 for
     * the submit button.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        // Fires after every text change once executeBindings has attached it. It reads the
        // confirm-password text and stores it in the current form, and does nothing while no form
        // is set.
        @Override
        public void onChange() {
            // Inverse of formData.getConfirmPassword()
            String confirmPasswordJavaLangStringFormDataGetConfirmPassword = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            // Reads the field's current text as a String through the binding adapter, the same
            // form in which the forward binding writes it.
            confirmPasswordJavaLangStringFormDataGetConfirmPassword = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.confirmPassword);

            // formData was copied into a local first, so the null test and the setter use the same
            // reference even if setFormData swaps the field between them.
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setConfirmPassword(confirmPasswordJavaLangStringFormDataGetConfirmPassword);
            }
        }
    };
    /**
     * Write-back for the date-of-birth field. The field also opens the date picker on click (id
     * 3), and any text that ends up in it flows into setDob through this watcher.
     */
    private InverseBindingListener dobListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getDob()
            String dobJavaLangStringFormDataGetDob = null;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            dobJavaLangStringFormDataGetDob = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.dob);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setDob(dobJavaLangStringFormDataGetDob);
            }
        }
    };
    /**
     * Write-back for the email field; like every text watcher here it is a no-op when formData is
     * null.
     */
    private InverseBindingListener emailAddrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getEmailAddr()
            String emailAddrJavaLangStringFormDataGetEmailAddr = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            emailAddrJavaLangStringFormDataGetEmailAddr = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.emailAddr);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setEmailAddr(emailAddrJavaLangStringFormDataGetEmailAddr);
            }
        }
    };
    /**
     * Write-back for the first-name field, storing the raw text including any surrounding spaces.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getFirstName()
            String firstNameJavaLangStringFormDataGetFirstName = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            firstNameJavaLangStringFormDataGetFirstName = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.firstName);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setFirstName(firstNameJavaLangStringFormDataGetFirstName);
            }
        }
    };
    /**
     * Write-back for the last-name field, same pattern as the first name.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getLastName()
            String lastNameJavaLangStringFormDataGetLastName = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            lastNameJavaLangStringFormDataGetLastName = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.lastName);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setLastName(lastNameJavaLangStringFormDataGetLastName);
            }
        }
    };
    /**
     * The middle-name watcher stays attached even while the field is GONE because
     * isIsMiddlenameVisible is false, so any text already in it still reaches setMiddleName.
     */
    private InverseBindingListener middleNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getMiddleName()
            String middleNameJavaLangStringFormDataGetMiddleName = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            middleNameJavaLangStringFormDataGetMiddleName = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.middleName);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setMiddleName(middleNameJavaLangStringFormDataGetMiddleName);
            }
        }
    };
    /**
     * Write-back for the mobile field. As with middle name, hiding the field does not detach this
     * watcher.
     */
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getMobile()
            String mobileJavaLangStringFormDataGetMobile = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            mobileJavaLangStringFormDataGetMobile = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.mobile);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setMobile(mobileJavaLangStringFormDataGetMobile);
            }
        }
    };
    /**
     * Password and confirm-password are stored through separate setters; nothing in this class
     * compares the two values.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getPassword()
            String passwordJavaLangStringFormDataGetPassword = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            passwordJavaLangStringFormDataGetPassword = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.password);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setPassword(passwordJavaLangStringFormDataGetPassword);
            }
        }
    };
    /**
     * The prefix EditText is shown only when the form has no prefix options, but its watcher stays
     * attached either way, so text typed before a switch to the spinner remains in setPrefix's
     * value.
     */
    private InverseBindingListener prefixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getPrefix()
            String prefixJavaLangStringFormDataGetPrefix = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            prefixJavaLangStringFormDataGetPrefix = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.prefix);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setPrefix(prefixJavaLangStringFormDataGetPrefix);
            }
        }
    };
    /**
     * Shop fields belong to the seller section, which is hidden unless signUpAsSeller is true.
     * Nothing in this class clears their values when the box is unchecked.
     */
    private InverseBindingListener shopNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getShopName()
            String shopNameJavaLangStringFormDataGetShopName = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            shopNameJavaLangStringFormDataGetShopName = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.shopName);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setShopName(shopNameJavaLangStringFormDataGetShopName);
            }
        }
    };
    /**
     * Write-back for the shop URL field into setShopURL.
     */
    private InverseBindingListener shopUrlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getShopURL()
            String shopUrlJavaLangStringFormDataGetShopURL = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            shopUrlJavaLangStringFormDataGetShopURL = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.shopUrl);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setShopURL(shopUrlJavaLangStringFormDataGetShopURL);
            }
        }
    };
    /**
     * Fired through CompoundButtonBindingAdapter.setListeners whenever the checkbox toggles. It
     * stores the new checked state in the form.
     */
    private InverseBindingListener sellerCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.isSignUpAsSeller()
            boolean sellerCheckBoxChecked = false;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            // Reads the checked state rather than text, since this view is a CompoundButton.
            sellerCheckBoxChecked = CreateAccountFormBindingImpl.this.sellerCheckBox.isChecked();

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setSignUpAsSeller(sellerCheckBoxChecked);
            }
        }
    };
    /**
     * Same arrangement as the prefix: the free-text suffix is visible only without suffix options,
     * yet its watcher always writes into setSuffix.
     */
    private InverseBindingListener suffixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getSuffix()
            String suffixJavaLangStringFormDataGetSuffix = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            suffixJavaLangStringFormDataGetSuffix = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.suffix);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setSuffix(suffixJavaLangStringFormDataGetSuffix);
            }
        }
    };
    /**
     * Write-back for the tax/VAT field; it stays active while the field is hidden by
     * isIsTaxVisible.
     */
    private InverseBindingListener taxVatListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.getTaxVat()
            String taxVatJavaLangStringFormDataGetTaxVat = null;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            CreateAccountFormData formData = CreateAccountFormBindingImpl.this.formData;
            taxVatJavaLangStringFormDataGetTaxVat = TextViewBindingAdapter.getTextString(CreateAccountFormBindingImpl.this.taxVat);

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setTaxVat(taxVatJavaLangStringFormDataGetTaxVat);
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the inflated tree once and returns a 31-entry array
     * indexed by the slot numbers used below.
     */
    public CreateAccountFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CreateAccountFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views to the base constructor in its parameter order, not slot order:
        // confirmPassword is slot 13, dob 17, submitButton 23. A layout change that shifts slots
        // must be matched in these casts.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.support.v4.widget.NestedScrollView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing each tag removes the marker mapBindings used to find the view. setRootTag then
        // stores this binding on the root so the binding can later be looked up from it.
        this.confirmPassword.setTag(null);
        this.dob.setTag(null);
        this.emailAddr.setTag(null);
        this.facebookLoginButton.setTag(null);
        this.firstName.setTag(null);
        this.googleSignInButton.setTag(null);
        this.lastName.setTag(null);
        // Slot 0 is the root RelativeLayout; it and the five containers are cast and kept
        // privately.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.genderContainer = (android.widget.RelativeLayout) bindings[10];
        this.genderContainer.setTag(null);
        this.suffixContainer = (android.widget.LinearLayout) bindings[14];
        this.suffixContainer.setTag(null);
        this.suffixSpinnerContainer = (android.widget.RelativeLayout) bindings[16];
        this.suffixSpinnerContainer.setTag(null);
        this.prefixContainer = (android.widget.LinearLayout) bindings[3];
        this.prefixContainer.setTag(null);
        this.prefixSpinnerContainer = (android.widget.RelativeLayout) bindings[5];
        this.prefixSpinnerContainer.setTag(null);
        this.middleName.setTag(null);
        this.mobile.setTag(null);
        this.password.setTag(null);
        this.prefix.setTag(null);
        this.submitButton.setTag(null);
        this.sellerLayout.setTag(null);
        this.shopName.setTag(null);
        this.shopUrl.setTag(null);
        this.sellerCheckBox.setTag(null);
        this.suffix.setTag(null);
        this.taxVat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.lorvilia.mobikul.click.ClickListener(this, 2);
        // Built before invalidateAll so the first executeBindings pass already has them to attach.
        mCallback7 = new com.lorvilia.mobikul.click.ClickListener(this, 4);
        mCallback6 = new com.lorvilia.mobikul.click.ClickListener(this, 3);
        mCallback4 = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        // Schedules the first bind. mDirtyFlags starts with every bit set from its initializer,
        // and this call overwrites it with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing it in. Every test in executeBindings includes
     * 0x8 (masks 0x9, 0xd and 0x8), so this one bit refreshes every view and attaches all
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. executeBindings clears them all at once, so this turns
     * false only after a bind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFormData(CreateAccountFormData formData) {
        // Moves observation from the previous form object to the new one in slot 0, so the form's
        // later property notifications reach onFieldChange. Passing null simply stops observing.
        updateRegistration(0, formData);
        this.formData = formData;
        synchronized(this) {
            // Bit 0x1 means the form was replaced; it makes executeBindings re-read every field.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its formData variable changed; requestRebind then
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.formData);
        super.requestRebind();
    }
    @Override
    public void setHandler(SignUpHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // executeBindings tests no mask that contains 0x2, because the handler is only read
            // inside onItemClick when a click arrives. The rebind request still goes out.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    // Local field 0 is the observed formData
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored. Returning true makes
        // ViewDataBinding request a rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFormData(fieldId);
    }
    /**
     * BR._all, meaning a notification for the whole form, is treated like a new form: bit 0x1
     * re-reads everything. A signUpAsSeller notification sets 0x4, which refreshes only the seller
     * layout and checkbox. Any other property id returns false and leaves the views unchanged, so
     * other fields reach the screen only through a whole-form notification or a new form.
     */
    private boolean onChangeFormData(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.signUpAsSeller) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a final local so the whole pass works on one form even if setFormData
        // runs concurrently.
        final CreateAccountFormData formData = this.formData;
        // Defaults used when no form is set: every text null and every flag false.
        String formDataEmailAddr = null;
        String formDataDob = null;
        String formDataMobile = null;
        String formDataSuffix = null;
        String formDataFirstName = null;
        String formDataPassword = null;
        String formDataShopName = null;
        String formDataShopURL = null;
        String formDataTaxVat = null;
        String formDataPrefix = null;
        String formDataLastName = null;
        String formDataConfirmPassword = null;
        String formDataMiddleName = null;
        boolean formDataSignUpAsSeller = false;
        int dobVisibility = 0;
        int suffixContainerVisibility = 0;
        int mobileVisibility = 0;
        int prefixVisibility = 0;
        int prefixSpinnerContainerVisibility = 0;
        int suffixSpinnerContainerVisibility = 0;
        int suffixVisibility = 0;
        int genderContainerVisibility = 0;
        int middleNameVisibility = 0;
        int prefixContainerVisibility = 0;
        int taxVatVisibility = 0;
        int sellerCheckBoxVisibility = 0;
        int sellerLayoutVisibility = 0;

        // 0xd is 0x1 | 0x4 | 0x8, so this block runs for a new form, a seller-flag change or a
        // full rebind. The inner 0x9 test leaves out 0x4, so a seller-only change skips re-reading
        // the other fields.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                boolean formDataIsSuffixVisible = false;
                boolean formDataIsDOBVisible = false;
                boolean formDataIsPrefixHasOptions = false;
                boolean formDataIsMobileVisible = false;
                boolean formDataIsSuffixHasOptions = false;
                boolean formDataIsGenderVisible = false;
                boolean formDataIsMiddlenameVisible = false;
                boolean formDataIsPrefixVisible = false;
                boolean formDataShowSellerSignUp = false;
                boolean formDataIsTaxVisible = false;

                // With a null form the getters are skipped and every flag stays false. The result
                // is that all optional containers are GONE, while the plain prefix and suffix
                // fields are VISIBLE because their visibility is the inverse of the has-options
                // flags.
                if (formData != null) {
                    formDataEmailAddr = formData.getEmailAddr();
                    formDataDob = formData.getDob();
                    formDataMobile = formData.getMobile();
                    formDataSuffix = formData.getSuffix();
                    formDataFirstName = formData.getFirstName();
                    formDataIsSuffixVisible = formData.isIsSuffixVisible();
                    formDataIsDOBVisible = formData.isIsDOBVisible();
                    formDataPassword = formData.getPassword();
                    formDataIsPrefixHasOptions = formData.isPrefixHasOptions();
                    formDataIsMobileVisible = formData.isIsMobileVisible();
                    formDataShopName = formData.getShopName();
                    formDataShopURL = formData.getShopURL();
                    formDataIsSuffixHasOptions = formData.isSuffixHasOptions();
                    formDataTaxVat = formData.getTaxVat();
                    formDataIsGenderVisible = formData.isIsGenderVisible();
                    formDataIsMiddlenameVisible = formData.isIsMiddlenameVisible();
                    formDataPrefix = formData.getPrefix();
                    formDataIsPrefixVisible = formData.isIsPrefixVisible();
                    formDataLastName = formData.getLastName();
                    formDataConfirmPassword = formData.getConfirmPassword();
                    formDataMiddleName = formData.getMiddleName();
                    formDataShowSellerSignUp = formData.isShowSellerSignUp();
                    formDataIsTaxVisible = formData.isIsTaxVisible();
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsSuffixVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsDOBVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsPrefixHasOptions) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsMobileVisible) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsSuffixHasOptions) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsGenderVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsMiddlenameVisible) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsPrefixVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataShowSellerSignUp) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formDataIsTaxVisible) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // Prefix and suffix each switch between a free-text field and a spinner container.
                // With isPrefixHasOptions true, prefix is GONE and prefixSpinnerContainer is
                // VISIBLE; with false it is the reverse, so exactly one of the pair shows.
                // prefixContainer's own visibility follows isIsPrefixVisible separately.
                prefixVisibility = ((formDataIsPrefixHasOptions)) ? (View.GONE) : (View.VISIBLE);
                prefixSpinnerContainerVisibility = ((formDataIsPrefixHasOptions)) ? (View.VISIBLE) : (View.GONE);
                suffixSpinnerContainerVisibility = ((formDataIsSuffixHasOptions)) ? (View.VISIBLE) : (View.GONE);
                suffixVisibility = ((formDataIsSuffixHasOptions)) ? (View.GONE) : (View.VISIBLE);
                // The remaining optional views map true to VISIBLE and false to GONE, so a hidden
                // field takes no space in the layout.
                genderContainerVisibility = ((formDataIsGenderVisible)) ? (View.VISIBLE) : (View.GONE);
                middleNameVisibility = ((formDataIsMiddlenameVisible)) ? (View.VISIBLE) : (View.GONE);
                prefixContainerVisibility = ((formDataIsPrefixVisible)) ? (View.VISIBLE) : (View.GONE);
                taxVatVisibility = ((formDataIsTaxVisible)) ? (View.VISIBLE) : (View.GONE);
                sellerCheckBoxVisibility = ((formDataShowSellerSignUp)) ? (View.VISIBLE) : (View.GONE);
                dobVisibility = ((formDataIsDOBVisible)) ? (View.VISIBLE) : (View.GONE);
                suffixContainerVisibility = ((formDataIsSuffixVisible)) ? (View.VISIBLE) : (View.GONE);
                // the mobile field follows isIsMobileVisible()
                mobileVisibility = ((formDataIsMobileVisible)) ? (View.VISIBLE) : (View.GONE);
            }

            // Read outside the 0x9 block so that a signUpAsSeller notification alone (bit 0x4)
            // still picks up the new value.
            if (formData != null) {
                formDataSignUpAsSeller = formData.isSignUpAsSeller();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (formDataSignUpAsSeller) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // The shop section follows the user's choice (signUpAsSeller), while the checkbox
            // offering that choice follows isShowSellerSignUp.
            sellerLayoutVisibility = ((formDataSignUpAsSeller)) ? (View.VISIBLE) : (View.GONE);
        }
        // Text and visibility are written only for a new form or a full rebind.
        // TextViewBindingAdapter.setText leaves a view alone when its content is unchanged, so
        // rebinding a field the user is editing does not reset its text when the value matches.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPassword, formDataConfirmPassword);
            TextViewBindingAdapter.setText(this.dob, formDataDob);
            this.dob.setVisibility(dobVisibility);
            // Email, names, passwords and shop fields receive text only; their visibility is not
            // bound here.
            TextViewBindingAdapter.setText(this.emailAddr, formDataEmailAddr);
            TextViewBindingAdapter.setText(this.firstName, formDataFirstName);
            TextViewBindingAdapter.setText(this.lastName, formDataLastName);
            this.genderContainer.setVisibility(genderContainerVisibility);
            this.suffixContainer.setVisibility(suffixContainerVisibility);
            this.suffixSpinnerContainer.setVisibility(suffixSpinnerContainerVisibility);
            this.prefixContainer.setVisibility(prefixContainerVisibility);
            this.prefixSpinnerContainer.setVisibility(prefixSpinnerContainerVisibility);
            TextViewBindingAdapter.setText(this.middleName, formDataMiddleName);
            this.middleName.setVisibility(middleNameVisibility);
            TextViewBindingAdapter.setText(this.mobile, formDataMobile);
            this.mobile.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.password, formDataPassword);
            TextViewBindingAdapter.setText(this.prefix, formDataPrefix);
            this.prefix.setVisibility(prefixVisibility);
            TextViewBindingAdapter.setText(this.shopName, formDataShopName);
            TextViewBindingAdapter.setText(this.shopUrl, formDataShopURL);
            this.sellerCheckBox.setVisibility(sellerCheckBoxVisibility);
            TextViewBindingAdapter.setText(this.suffix, formDataSuffix);
            this.suffix.setVisibility(suffixVisibility);
            TextViewBindingAdapter.setText(this.taxVat, formDataTaxVat);
            this.taxVat.setVisibility(taxVatVisibility);
        }
        // Listeners are attached only on the full-rebind bit, which the constructor sets, so they
        // are installed on the first pass. Each watcher reads this.formData when it fires, so a
        // later setFormData needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            // Null before, on and after callbacks install only the inverse listener, which runs
            // after each text change.
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, null, null, null, confirmPasswordListener);
            this.dob.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.dob, null, null, null, dobListener);
            TextViewBindingAdapter.setTextWatcher(this.emailAddr, null, null, null, emailAddrListener);
            this.facebookLoginButton.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.firstName, null, null, null, firstNameListener);
            this.googleSignInButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.lastName, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.middleName, null, null, null, middleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mobile, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.prefix, null, null, null, prefixListener);
            this.submitButton.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.shopName, null, null, null, shopNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shopUrl, null, null, null, shopUrlListener);
            // A null OnCheckedChangeListener wires only the inverse listener, so toggling the box
            // calls setSignUpAsSeller.
            CompoundButtonBindingAdapter.setListeners(this.sellerCheckBox, null, sellerCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.suffix, null, null, null, suffixListener);
            TextViewBindingAdapter.setTextWatcher(this.taxVat, null, null, null, taxVatListener);
        }
        // Runs for 0x4 as well as 0x1 and 0x8. CompoundButtonBindingAdapter.setChecked changes
        // nothing when the box already has that state, which keeps the checkbox listener from
        // firing again for the value it just stored.
        if ((dirtyFlags & 0xdL) != 0) {
            this.sellerLayout.setVisibility(sellerLayoutVisibility);
            CompoundButtonBindingAdapter.setChecked(this.sellerCheckBox, formDataSignUpAsSeller);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the ClickListener. Each case reads the handler at click time
        // and does nothing when it is null; an unknown id falls to default and is ignored.
        switch(sourceId) {
            case 1: {
                // handler
                SignUpHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Facebook login with the profile and e-mail permissions
                    com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(handler.fragment, Arrays.asList(new String[]{"public_profile", "email"}));
                    // The result callback is registered on the fragment's callbackManager after
                    // the login starts, wrapped around the current handler.
                    com.facebook.login.LoginManager.getInstance().registerCallback(handler.fragment.callbackManager, new SignUpHandler$3(handler));
                }
                break;
            }
            case 2: {
                // handler
                SignUpHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                Intent signInIntent;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Create sign-in intent
                    signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(handler.fragment.googleApiClient);

                    // The fragment's result handling must match this same request code to
                    // recognise the Google sign-in result.
                    handler.fragment.startActivityForResult(signInIntent, 102);
                    return;
                }
                break;
            }
            case 3: {
                // handler
                SignUpHandler handler = this.handler;
                // dateFormat
                String dateFormat = null;
                // formData
                CreateAccountFormData formData = this.formData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // formData != null
                boolean formDataJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                formDataJavaLangObjectNull = (formData) != (null);
                // The date picker needs both objects, the handler for context and calendar and the
                // form for its date format, so nothing opens if either is missing.
                if ((handlerJavaLangObjectNull) && (formDataJavaLangObjectNull)) {
                    dateFormat = formData.getDateFormat();

                    // The listener receives the handler and the form's date format, which is read
                    // once per click.
                    DatePickerDialog.OnDateSetListener listener = new SignUpHandler$1(handler, dateFormat);

                    // The dialog opens on handler.calendar's date. Calendar.MONTH is zero-based,
                    // which is the form DatePickerDialog expects, so March is passed as 2.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(handler.fragment.getContext(),
                                    R.style.AlertDialogTheme,
                                    listener,
                                    handler.calendar.get(Calendar.YEAR),
                                    handler.calendar.get(Calendar.MONTH),
                                    handler.calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                    return;
                }
                break;
            }
            case 4: {
                // handler
                SignUpHandler handler = this.handler;
                // formData
                CreateAccountFormData formData = this.formData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // Only the handler is checked; formData is passed as is, so submit receives null
                // when no form was set.
                if (handlerJavaLangObjectNull) {
                    handler.submit(formData);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the matching setter and returns true. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.formData == variableId) {
            setFormData((CreateAccountFormData) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((SignUpHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
