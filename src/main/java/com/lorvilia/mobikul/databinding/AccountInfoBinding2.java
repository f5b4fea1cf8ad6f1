/*
 * Binds the account-information form to an AccountInfoResponseData model and a FingerprintAuth
 * handler, and handles the form's clicks. Setters and observable-property notifications record
 * dirty bits in mDirtyFlags under a lock and request a rebind. executeBindings() later takes and
 * clears those bits, then pushes model text, switch states and VISIBLE/GONE choices into the
 * views; it attaches the two-way listeners only on a full rebind. Those inverse listeners copy
 * edited text and switch states back into the model. Clicks arrive through ClickListener source
 * ids 1 to 5 in onItemClick(), which opens a date picker, flips password-field input types, or
 * validates and submits the form, possibly through a fingerprint prompt backed by an
 * AndroidKeyStore key.
 */
package com.lorvilia.mobikul.databinding;

import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.support.v4.app.ActivityCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.DateSetListener;
import com.lorvilia.mobikul.handler.FingerprintAuth;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.KeyGenerator;

/**
 * Concrete binding for the account-information layout. Implementing ClickListener.ClickCallback
 * lets the five ClickListener instances built in the constructor call back into onItemClick() with
 * their source id, so every click in the form is handled in one switch.
 */
public final class AccountInfoBinding2 extends AccountInfoBinding implements ClickListener.ClickCallback {
    /**
     * Null tells mapBindings() that the layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to their slot in the bindings
     * array; it is filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way half of emailSwitch: when its check state changes, the state is written to the
     * model's changesEmailChecked. A null accountInfo drops the change. The listener is attached
     * only during a full rebind (bit 32) in executeBindings().
     */
    private InverseBindingListener changesEmailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean changesEmailChecked = emailSwitch.isChecked();
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setChangesEmailChecked(changesEmailChecked);
            }
        }
    };
    /**
     * Same pattern as changesEmailListener, but for passwordSwitch and changesPasswordChecked; the
     * forward direction in executeBindings() sets the switch from isChangesPasswordChecked()
     * whenever bit 1, 16 or 32 is dirty.
     */
    private InverseBindingListener changesPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean changesPasswordChecked = passwordSwitch.isChecked();
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setChangesPasswordChecked(changesPasswordChecked);
            }
        }
    };
    /**
     * Watches firstnameField and stores its text through setConfirmNewPassword. executeBindings()
     * fills firstnameField from getConfirmNewPassword(), so both directions use the same
     * view/property pair, and changing either side means changing both.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstnameFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstnameField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setConfirmNewPassword(firstnameFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches lastnameField and stores its text through setCurrentPassword, the same pairing
     * executeBindings() uses when it fills lastnameField from getCurrentPassword(). Click source 2
     * in onItemClick() flips this field's input type.
     */
    private InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String lastnameFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(lastnameField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setCurrentPassword(lastnameFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches emailField and stores its text through setDOBValue. emailField is also the view
     * whose click opens the date picker (source 1), and dobVisibility shows or hides it.
     */
    private InverseBindingListener dobListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String emailFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setDOBValue(emailFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches currentPasswordField and stores its text through setEmail. executeBindings() fills
     * that field from getEmail() and ties its visibility to changesEmailChecked.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String currentPasswordFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(currentPasswordField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setEmail(currentPasswordFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches newPasswordField and stores its text through setFirstName, which matches the forward
     * binding of getFirstName() into newPasswordField.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newPasswordFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(newPasswordField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setFirstName(newPasswordFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches confirmPasswordField and stores its text through setLastName, which matches the
     * forward binding of getLastName() into confirmPasswordField.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String confirmPasswordFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(confirmPasswordField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setLastName(confirmPasswordFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches phoneField and stores its text through setMiddleName. phoneField is filled from
     * getMiddleName() and is shown only when getIsMiddlenameVisible() is true.
     */
    private InverseBindingListener middleNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String phoneFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(phoneField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setMiddleName(phoneFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches birthdayField and stores its text through setMobile; birthdayField follows
     * mobileVisibility together with mobileLabel.
     */
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String birthdayFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(birthdayField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setMobile(birthdayFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches oldPasswordField and stores its text through setNewPassword; click source 3 in
     * onItemClick() flips this field's input type.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String oldPasswordFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(oldPasswordField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setNewPassword(oldPasswordFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches nicknameField and stores its text through setPrefixValue. nicknameField is visible
     * only when isPrefixHasOptions() is false, while prefixSpinner takes the opposite visibility.
     */
    private InverseBindingListener prefixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nicknameFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(nicknameField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setPrefixValue(nicknameFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches suffixField and stores its text through setSuffixValue; suffixField is hidden when
     * isSuffixHasOptions() is true.
     */
    private InverseBindingListener suffixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String suffixFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(suffixField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setSuffixValue(suffixFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Watches taxIdField and stores its text through setTaxValue; the field follows
     * getIsTaxVisible().
     */
    private InverseBindingListener taxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String taxIdFieldandroidTextAttrChanged = TextViewBindingAdapter.getTextString(taxIdField);
            AccountInfoResponseData accountInfoResponseData = accountInfo;
            if (accountInfoResponseData != null) {
                accountInfoResponseData.setTaxValue(taxIdFieldandroidTextAttrChanged);
            }
        }
    };
    /**
     * Bits: 1 means accountInfo was replaced or its address property changed, 2 is enabled, 4 is
     * handler, 8 is a dobValue change, 16 is a prefixValue change and 32 is a full rebind. The
     * masks in executeBindings() combine them; for example 0x21 is 1|32 and 0x39 is 1|8|16|32. Bits from 0x40 up
     * are set only on executeBindings()'s local copy and are never stored back here.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final LinearLayout prefixLayout;
    private final LinearLayout suffixLayout;
    private final TextView prefixLabel;
    private final TextView suffixLabel;
    /**
     * genderLabel, genderLayout and genderSpinner all take genderVisibility, so the three appear
     * and disappear together.
     */
    private final TextView genderLabel;
    private final LinearLayout genderLayout;
    /**
     * mobileLabel shares birthdayField's mobileVisibility, derived from isIsMobileVisible().
     */
    private final TextView mobileLabel;
    /**
     * emailLabel shares currentPasswordField's visibility, which is on only while
     * changesEmailChecked is true.
     */
    private final TextView emailLabel;
    /**
     * passwordSectionLabel and passwordSectionLayout show when either switch is checked
     * (changesVisibility in executeBindings()).
     */
    private final TextView passwordSectionLabel;
    private final LinearLayout passwordSectionLayout;
    /**
     * The three toggle icons get click source ids 2, 3 and 4; onItemClick() swaps their background
     * to reflect which input type their field currently has.
     */
    private final ImageView toggleCurrentPasswordIcon;
    private final LinearLayout taxLayout;
    /**
     * newPasswordLabel, newPasswordLayout, confirmPasswordLabel and confirmPasswordLayout are
     * visible only while changesPasswordChecked is true.
     */
    private final TextView newPasswordLabel;
    private final LinearLayout newPasswordLayout;
    private final ImageView toggleNewPasswordIcon;
    private final TextView confirmPasswordLabel;
    private final LinearLayout confirmPasswordLayout;
    private final ImageView toggleConfirmPasswordIcon;
    /**
     * submitButton carries source id 5, which validates the form and then saves it or starts a
     * fingerprint prompt.
     */
    private final Button submitButton;
    /**
     * loadingProgress is visible while enabled is true and GONE when enabled is false or null.
     */
    private final ProgressBar loadingProgress;
    private final TextView dobLabel;
    private final LinearLayout dobLayout;
    /**
     * Created once in the constructor, each with the source id that onItemClick() switches on:
     * date picker 1, current-password toggle 2, new-password toggle 3, confirm-password toggle 4,
     * submit 5.
     */
    private final View.OnClickListener toggleConfirmPasswordListener;
    private final View.OnClickListener toggleCurrentPasswordListener;
    private final View.OnClickListener toggleNewPasswordListener;
    private final View.OnClickListener dobClickListener;
    private final View.OnClickListener submitListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // finger_print_login_container has no binding expression, so mapBindings() finds it by id
        // and stores it in slot 40, the last of the 41 slots.
        sViewsWithIds.put(R2.Id.finger_print_login_container, 40);
    }

    /**
     * Receives the views that mapBindings() collected. Each index is a fixed slot for one view, so
     * the casts here must agree with the layout; moving a view in the layout needs matching index
     * changes here and in the super call.
     */
    private AccountInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views exposed on AccountInfoBinding to the superclass in the order of its
        // constructor parameters; slot 40 is the RelativeLayout found through sViewsWithIds.
        super(bindingComponent, root, (Switch) bindings[22], (Switch) bindings[25], (EditText) bindings[36], (EditText) bindings[28], (EditText) bindings[14], (EditText) bindings[24], (RelativeLayout) bindings[40], (EditText) bindings[5], (Spinner) bindings[19], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[21], (EditText) bindings[32], (EditText) bindings[2], (Spinner) bindings[4], (EditText) bindings[10], (Spinner) bindings[12], (EditText) bindings[16]);
        // -1 marks every bit pending. invalidateAll() below narrows it to 32, so the first executeBindings() runs every
        // block, including the one that attaches the listeners.
        this.mDirtyFlags = -1;
        // mapBindings() located these views through their tags; now that each view is held in a
        // field, its tag is set to null.
        emailSwitch.setTag((Object) null);
        this.passwordSwitch.setTag((Object) null);
        this.firstnameField.setTag((Object) null);
        this.lastnameField.setTag((Object) null);
        this.emailField.setTag((Object) null);
        this.currentPasswordField.setTag((Object) null);
        this.newPasswordField.setTag((Object) null);
        this.genderSpinner.setTag((Object) null);
        this.confirmPasswordField.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.prefixLayout = (LinearLayout) bindings[1];
        this.prefixLayout.setTag((Object) null);
        this.suffixLayout = (LinearLayout) bindings[11];
        this.suffixLayout.setTag((Object) null);
        this.prefixLabel = (TextView) bindings[13];
        this.prefixLabel.setTag((Object) null);
        this.suffixLabel = (TextView) bindings[15];
        this.suffixLabel.setTag((Object) null);
        this.genderLabel = (TextView) bindings[17];
        this.genderLabel.setTag((Object) null);
        this.genderLayout = (LinearLayout) bindings[18];
        this.genderLayout.setTag((Object) null);
        this.mobileLabel = (TextView) bindings[20];
        this.mobileLabel.setTag((Object) null);
        this.emailLabel = (TextView) bindings[23];
        this.emailLabel.setTag((Object) null);
        this.passwordSectionLabel = (TextView) bindings[26];
        this.passwordSectionLabel.setTag((Object) null);
        this.passwordSectionLayout = (LinearLayout) bindings[27];
        this.passwordSectionLayout.setTag((Object) null);
        this.toggleCurrentPasswordIcon = (ImageView) bindings[29];
        this.toggleCurrentPasswordIcon.setTag((Object) null);
        this.taxLayout = (LinearLayout) bindings[3];
        this.taxLayout.setTag((Object) null);
        this.newPasswordLabel = (TextView) bindings[30];
        this.newPasswordLabel.setTag((Object) null);
        this.newPasswordLayout = (LinearLayout) bindings[31];
        this.newPasswordLayout.setTag((Object) null);
        this.toggleNewPasswordIcon = (ImageView) bindings[33];
        this.toggleNewPasswordIcon.setTag((Object) null);
        this.confirmPasswordLabel = (TextView) bindings[34];
        this.confirmPasswordLabel.setTag((Object) null);
        this.confirmPasswordLayout = (LinearLayout) bindings[35];
        this.confirmPasswordLayout.setTag((Object) null);
        this.toggleConfirmPasswordIcon = (ImageView) bindings[37];
        this.toggleConfirmPasswordIcon.setTag((Object) null);
        this.submitButton = (Button) bindings[38];
        this.submitButton.setTag((Object) null);
        this.loadingProgress = (ProgressBar) bindings[39];
        this.loadingProgress.setTag((Object) null);
        this.dobLabel = (TextView) bindings[6];
        this.dobLabel.setTag((Object) null);
        this.dobLayout = (LinearLayout) bindings[9];
        this.dobLayout.setTag((Object) null);
        this.phoneField.setTag((Object) null);
        this.birthdayField.setTag((Object) null);
        this.oldPasswordField.setTag((Object) null);
        this.nicknameField.setTag((Object) null);
        this.prefixSpinner.setTag((Object) null);
        this.suffixField.setTag((Object) null);
        this.countrySpinner.setTag((Object) null);
        this.taxIdField.setTag((Object) null);
        // Links this binding to the root view, which is how the data binding library later finds
        // the binding for that view.
        setRootTag(root);
        // The ids passed here are the case labels in onItemClick(); changing one requires changing
        // the matching case.
        this.toggleConfirmPasswordListener = new ClickListener(this, 4);
        this.submitListener = new ClickListener(this, 5);
        this.toggleCurrentPasswordListener = new ClickListener(this, 2);
        this.toggleNewPasswordListener = new ClickListener(this, 3);
        this.dobClickListener = new ClickListener(this, 1);
        // Called last, after every field and listener exists, because the executeBindings() it
        // schedules uses all of them.
        invalidateAll();
    }

    public AccountInfoBinding2(DataBindingComponent bindingComponent, View root2) {
        // 41 is the size of the bindings array, slots 0 to 40.
        this(bindingComponent, root2, mapBindings(bindingComponent, root2, 41, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        // This overwrites every pending bit with 32 alone. Nothing is lost because 32 is part of
        // every mask in executeBindings().
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // Asks the base class to schedule executeBindings() instead of running it inline.
        requestRebind();
    }

    /**
     * Any set bit counts, including bit 4 from setHandler(), even though that bit drives no view
     * update.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setEnabled(Boolean enabled2) {
        // The field is assigned before the bit is set, so the next executeBindings() reads the new value.
        this.enabled = enabled2;
        synchronized (this) {
            // Bit 2 reaches executeBindings() only through mask 0x22, which updates
            // loadingProgress alone.
            this.mDirtyFlags |= 2;
        }
        // Observers of this binding hear that the enabled variable changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public final void setHandler(FingerprintAuth handler2) {
        this.handler = handler2;
        synchronized (this) {
            // Bit 4 is in none of executeBindings()'s masks. The handler is read only when a click arrives, so
            // no view depends on it.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setAccountInfo(AccountInfoResponseData accountInfo2) {
        // Local field id 0 is the only one onFieldChange() handles.
        updateRegistration(0, accountInfo2);
        // Passing null unregisters field 0. executeBindings() then writes null text into every
        // bound field and derives each visibility from false.
        this.accountInfo = accountInfo2;
        synchronized (this) {
            // Bit 1 is part of masks 0x21, 0x29, 0x31 and 0x39, so replacing the model refreshes
            // every model-driven view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.accountInfo);
        super.requestRebind();
    }

    /**
     * Only the model registered as local field 0 is observed; any other id returns false and
     * schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // A true return tells the base class to schedule a rebind for the bits just set.
        return handleFieldChange(fieldId);
    }

    /**
     * Maps a property-change id from the model to a dirty bit. Example: a dobValue notification
     * sets bit 8, which appears only in masks 0x29 and 0x39. The next pass therefore refreshes
     * emailSwitch, currentPasswordField, emailLabel and the password-section views, but not
     * emailField's text, which sits under 0x21.
     */
    private boolean handleFieldChange(int fieldId) {
        // An address change counts as a model replacement (bit 1), so every model-driven view is
        // refreshed.
        if (fieldId == BR.address) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.dobValue) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BR.prefixValue) {
            return false;
        } else {
            // prefixValue sets bit 16, which is only in masks 0x31 and 0x39. It refreshes
            // passwordSwitch and the password views, but not nicknameField's text, which needs bit
            // 1 or 32.
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Pushes model and variable state into the views for the bits taken from mDirtyFlags. It first
     * computes values group by group, recording which branch each boolean took by setting bits
     * from 0x40 upward on the local copy. It then writes views in blocks guarded by masks: 0x29
     * email switch, 0x20 listeners, 0x31 password switch, 0x21 texts and flag visibilities, 0x39
     * password section, 0x22 progress.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, and the rest works on the copy. A setter
            // that fires during executeBindings() therefore sets fresh bits that the next pass picks up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both fields are read once, after the flags are taken, so the whole pass works from one
        // snapshot.
        Boolean enabled2 = this.enabled;
        AccountInfoResponseData accountInfo2 = this.accountInfo;
        // 0x22 is 2|32: the progress view is recomputed when enabled changed or on a full rebind.
        long enabledDirty = dirtyFlags & 0x22L;
        int progressVisibility;
        if (enabledDirty != 0L) {
            // safeUnbox returns false for a null Boolean, so a null enabled hides loadingProgress.
            boolean dynamicEnabled = ViewDataBinding.safeUnbox(enabled2);
            if (enabledDirty != 0L) {
                if (dynamicEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Visibility values are 0 for VISIBLE and 8 for GONE: enabled true shows the progress
            // bar and false hides it.
            if (!dynamicEnabled) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        // prefixValue stays null unless the model is present and bit 1 or 32 is set.
        String prefixValue = null;
        String dobValue;
        String middleName;
        String mobile;
        String lastName;
        int prefixFieldVisibility;
        String newPassword;
        int suffixVisibility;
        int suffixOptionsVisibility;
        String suffixValue;
        String taxValue;
        int prefixVisibility;
        String currentPassword;
        int dobVisibility;
        String firstName;
        String confirmNewPassword;
        int suffixFieldVisibility;
        String email;
        boolean changesPasswordChecked;
        boolean changesEmailChecked;
        int changesEmailVisibility;
        int changesPasswordVisibility;
        int genderVisibility;
        int taxVisibility;
        int mobileVisibility;
        int prefixOptionsVisibility;
        int middlenameVisibility;
        // 0x39 is 1|8|16|32. If only bit 8 or 16 brings control here, the 0x21 branch is skipped
        // and its locals get the placeholders in the else branch below. No view block reads those
        // placeholders, because every view that uses them is under mask 0x21.
        if ((dirtyFlags & 0x39L) != 0L) {
            long accountInfoDirty = dirtyFlags & 0x21L;
            if (accountInfoDirty != 0L) {
                boolean isMiddlenameVisible;
                boolean isGenderVisible;
                boolean prefixHasOptions;
                boolean isMobileVisible;
                boolean isSuffixVisible;
                boolean suffixHasOptions;
                boolean isTaxVisible;
                boolean isPrefixVisible;
                boolean isDOBVisible;
                // Reads every displayed property in one pass; each getter's value is used as
                // returned, and nulls go to setText unchanged.
                if (accountInfo2 != null) {
                    prefixValue = accountInfo2.getPrefixValue();
                    isMiddlenameVisible = accountInfo2.getIsMiddlenameVisible();
                    dobValue = accountInfo2.getDOBValue();
                    middleName = accountInfo2.getMiddleName();
                    mobile = accountInfo2.getMobile();
                    lastName = accountInfo2.getLastName();
                    isGenderVisible = accountInfo2.getIsGenderVisible();
                    prefixHasOptions = accountInfo2.isPrefixHasOptions();
                    newPassword = accountInfo2.getNewPassword();
                    isMobileVisible = accountInfo2.isIsMobileVisible();
                    isSuffixVisible = accountInfo2.getIsSuffixVisible();
                    suffixValue = accountInfo2.getSuffixValue();
                    taxValue = accountInfo2.getTaxValue();
                    suffixHasOptions = accountInfo2.isSuffixHasOptions();
                    isTaxVisible = accountInfo2.getIsTaxVisible();
                    currentPassword = accountInfo2.getCurrentPassword();
                    isPrefixVisible = accountInfo2.getIsPrefixVisible();
                    firstName = accountInfo2.getFirstName();
                    confirmNewPassword = accountInfo2.getConfirmNewPassword();
                    isDOBVisible = accountInfo2.getIsDOBVisible();
                    email = accountInfo2.getEmail();
                } else {
                    // With no model, texts become null and every flag false. The inverted pairs
                    // then give prefixFieldVisibility and suffixFieldVisibility 0, so
                    // nicknameField and suffixField stay visible while prefixSpinner,
                    // countrySpinner and the other flag-driven views go GONE.
                    dobValue = null;
                    middleName = null;
                    mobile = null;
                    lastName = null;
                    newPassword = null;
                    suffixValue = null;
                    taxValue = null;
                    currentPassword = null;
                    firstName = null;
                    confirmNewPassword = null;
                    email = null;
                    isMiddlenameVisible = false;
                    isGenderVisible = false;
                    prefixHasOptions = false;
                    isMobileVisible = false;
                    isSuffixVisible = false;
                    suffixHasOptions = false;
                    isTaxVisible = false;
                    isPrefixVisible = false;
                    isDOBVisible = false;
                }
                if (accountInfoDirty != 0L) {
                    if (isMiddlenameVisible) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isGenderVisible) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (prefixHasOptions) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isMobileVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isSuffixVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (suffixHasOptions) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isTaxVisible) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isPrefixVisible) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isDOBVisible) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Each visibility is 0 when its flag is true and 8 when false. The exceptions are
                // prefixFieldVisibility and suffixFieldVisibility, which are inverted so that the
                // free-text field and its option spinner never show together.
                if (isMiddlenameVisible) {
                    middlenameVisibility = 0;
                } else {
                    middlenameVisibility = 8;
                }
                genderVisibility = isGenderVisible ? 0 : 8;
                prefixOptionsVisibility = prefixHasOptions ? 0 : 8;
                prefixFieldVisibility = prefixHasOptions ? 8 : 0;
                suffixVisibility = isSuffixVisible ? 0 : 8;
                suffixFieldVisibility = suffixHasOptions ? 8 : 0;
                if (suffixHasOptions) {
                    suffixOptionsVisibility = 0;
                } else {
                    suffixOptionsVisibility = 8;
                }
                if (isTaxVisible) {
                    taxVisibility = 0;
                } else {
                    taxVisibility = 8;
                }
                if (isPrefixVisible) {
                    prefixVisibility = 0;
                } else {
                    prefixVisibility = 8;
                }
                if (isDOBVisible) {
                    dobVisibility = 0;
                } else {
                    dobVisibility = 8;
                }
                // the mobile views follow isMobileVisible
                mobileVisibility = isMobileVisible ? 0 : 8;
            } else {
                // Placeholders for the bit-8-or-16-only case; the 0x21 view block that would read
                // them does not run then.
                dobValue = null;
                middleName = null;
                mobile = null;
                lastName = null;
                newPassword = null;
                suffixValue = null;
                taxValue = null;
                currentPassword = null;
                firstName = null;
                confirmNewPassword = null;
                email = null;
                middlenameVisibility = 0;
                mobileVisibility = 0;
                genderVisibility = 0;
                prefixOptionsVisibility = 0;
                prefixFieldVisibility = 0;
                suffixVisibility = 0;
                suffixOptionsVisibility = 0;
                taxVisibility = 0;
                prefixVisibility = 0;
                dobVisibility = 0;
                suffixFieldVisibility = 0;
            }
            // 0x29 is 1|8|32: the email switch state is re-read on a model change, a dobValue
            // notification or a full rebind.
            long changesEmailDirty = dirtyFlags & 0x29L;
            if (changesEmailDirty != 0L) {
                if (accountInfo2 != null) {
                    changesEmailChecked = accountInfo2.isChangesEmailChecked();
                } else {
                    changesEmailChecked = false;
                }
                if (changesEmailDirty != 0L) {
                    if (changesEmailChecked) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // currentPasswordField and emailLabel are shown only while the email switch is on.
                if (changesEmailChecked) {
                    changesEmailVisibility = 0;
                } else {
                    changesEmailVisibility = 8;
                }
            } else {
                // When only bit 16 is set, changesEmailChecked is left false here; the 0x40 check
                // below re-reads it before changesVisibility uses it.
                changesEmailVisibility = 0;
                changesEmailChecked = false;
            }
            // changesPasswordChecked is read whenever this block runs, because both the password
            // views and the combined section visibility need it.
            if (accountInfo2 != null) {
                changesPasswordChecked = accountInfo2.isChangesPasswordChecked();
            } else {
                changesPasswordChecked = false;
            }
            // Bit 0x40 marks that the password switch is off, the only case in which the email
            // state decides changesVisibility.
            if ((dirtyFlags & 0x39L) != 0L) {
                if (changesPasswordChecked) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x31 is 1|16|32: the password views update on a model change, a prefixValue
            // notification or a full rebind, but not on a dobValue notification.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (changesPasswordChecked) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                changesPasswordVisibility = changesPasswordChecked ? 0 : 8;
            } else {
                changesPasswordVisibility = 0;
            }
        } else {
            // Without bit 1, 8, 16 or 32 (for example only bit 2 from setEnabled()), no model
            // value is read and none of the model-driven view blocks runs.
            prefixValue = null;
            dobValue = null;
            middleName = null;
            mobile = null;
            lastName = null;
            newPassword = null;
            suffixValue = null;
            taxValue = null;
            currentPassword = null;
            firstName = null;
            confirmNewPassword = null;
            email = null;
            changesPasswordChecked = false;
            suffixOptionsVisibility = 0;
            dobVisibility = 0;
            changesEmailChecked = false;
            prefixVisibility = 0;
            middlenameVisibility = 0;
            taxVisibility = 0;
            mobileVisibility = 0;
            changesPasswordVisibility = 0;
            genderVisibility = 0;
            prefixOptionsVisibility = 0;
            prefixFieldVisibility = 0;
            changesEmailVisibility = 0;
            suffixVisibility = 0;
            suffixFieldVisibility = 0;
        }
        // Re-reads the email state when the password switch is off. Example: only bit 16 is set,
        // so 0x29 was clear and changesEmailChecked stayed false. If the model has email checked
        // and password unchecked, bit 0x40 is set, this reads true, and changesVisibility below
        // becomes 0 rather than 8.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (accountInfo2 != null) {
                changesEmailChecked = accountInfo2.isChangesEmailChecked();
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (changesEmailChecked) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        long changesDirty = dirtyFlags & 0x39L;
        int changesVisibility;
        if (changesDirty != 0L) {
            boolean showChanges;
            // The password section shows when either switch is checked; with the password switch
            // on, the email flag is not consulted.
            if (changesPasswordChecked) {
                showChanges = true;
            } else {
                showChanges = changesEmailChecked;
            }
            if (changesDirty != 0L) {
                if (showChanges) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Example: password off and email on gives showChanges true and changesVisibility 0;
            // both off gives 8.
            changesVisibility = showChanges ? 0 : 8;
        } else {
            changesVisibility = 0;
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            // The library's setChecked only touches the switch when the value differs, so an
            // unchanged state does not loop back through changesEmailListener.
            CompoundButtonBindingAdapter.setChecked(this.emailSwitch, changesEmailChecked);
            this.currentPasswordField.setVisibility(changesEmailVisibility);
            this.emailLabel.setVisibility(changesEmailVisibility);
        }
        // Bit 32 alone guards listener attachment, so the watchers and click listeners are
        // installed on the first pass after invalidateAll() and not on partial updates. The null
        // arguments leave the before- and on-text-changed callbacks unset.
        if ((dirtyFlags & 0x20L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.emailSwitch, null, this.changesEmailListener);
            CompoundButtonBindingAdapter.setListeners(this.passwordSwitch, null, this.changesPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.firstnameField, null, null, null, this.confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.lastnameField, null, null, null, this.currentPasswordListener);
            // emailField gets both a click listener, which opens the date picker, and a text
            // watcher that feeds setDOBValue.
            this.emailField.setOnClickListener(this.dobClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.dobListener);
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordField, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordField, null, null, null, this.firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, null, null, null, this.lastNameListener);
            this.toggleCurrentPasswordIcon.setOnClickListener(this.toggleCurrentPasswordListener);
            this.toggleNewPasswordIcon.setOnClickListener(this.toggleNewPasswordListener);
            this.toggleConfirmPasswordIcon.setOnClickListener(this.toggleConfirmPasswordListener);
            this.submitButton.setOnClickListener(this.submitListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, this.middleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.birthdayField, null, null, null, this.mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordField, null, null, null, this.newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.nicknameField, null, null, null, this.prefixListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixField, null, null, null, this.suffixListener);
            TextViewBindingAdapter.setTextWatcher(this.taxIdField, null, null, null, this.taxListener);
        }
        // passwordSwitch and the four new/confirm-password views follow changesPasswordChecked.
        if ((dirtyFlags & 0x31L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.passwordSwitch, changesPasswordChecked);
            this.newPasswordLabel.setVisibility(changesPasswordVisibility);
            this.newPasswordLayout.setVisibility(changesPasswordVisibility);
            this.confirmPasswordLabel.setVisibility(changesPasswordVisibility);
            this.confirmPasswordLayout.setVisibility(changesPasswordVisibility);
        }
        // 0x21 is 1|32: text fields and flag-driven visibilities are rewritten only when the model
        // is replaced, its address property changes, or on a full rebind.
        if ((dirtyFlags & 0x21L) != 0L) {
            // TextViewBindingAdapter.setText skips a view whose text already matches. Writing back
            // what a watcher just stored therefore does not restart that watcher or move the
            // cursor.
            TextViewBindingAdapter.setText(this.firstnameField, confirmNewPassword);
            TextViewBindingAdapter.setText(this.lastnameField, currentPassword);
            TextViewBindingAdapter.setText(this.emailField, dobValue);
            this.emailField.setVisibility(dobVisibility);
            TextViewBindingAdapter.setText(this.currentPasswordField, email);
            TextViewBindingAdapter.setText(this.newPasswordField, firstName);
            this.genderSpinner.setVisibility(genderVisibility);
            TextViewBindingAdapter.setText(this.confirmPasswordField, lastName);
            // Some views take a visibility computed from another flag: prefixLabel uses
            // dobVisibility, suffixLabel taxVisibility, taxLayout prefixOptionsVisibility,
            // dobLabel middlenameVisibility and dobLayout suffixVisibility.
            this.prefixLayout.setVisibility(prefixVisibility);
            this.suffixLayout.setVisibility(suffixOptionsVisibility);
            this.prefixLabel.setVisibility(dobVisibility);
            this.suffixLabel.setVisibility(taxVisibility);
            this.genderLabel.setVisibility(genderVisibility);
            this.genderLayout.setVisibility(genderVisibility);
            this.mobileLabel.setVisibility(mobileVisibility);
            this.taxLayout.setVisibility(prefixOptionsVisibility);
            this.dobLabel.setVisibility(middlenameVisibility);
            this.dobLayout.setVisibility(suffixVisibility);
            TextViewBindingAdapter.setText(this.phoneField, middleName);
            this.phoneField.setVisibility(middlenameVisibility);
            TextViewBindingAdapter.setText(this.birthdayField, mobile);
            this.birthdayField.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.oldPasswordField, newPassword);
            TextViewBindingAdapter.setText(this.nicknameField, prefixValue);
            this.nicknameField.setVisibility(prefixFieldVisibility);
            this.prefixSpinner.setVisibility(prefixOptionsVisibility);
            TextViewBindingAdapter.setText(this.suffixField, suffixValue);
            this.suffixField.setVisibility(suffixFieldVisibility);
            this.countrySpinner.setVisibility(suffixOptionsVisibility);
            TextViewBindingAdapter.setText(this.taxIdField, taxValue);
            this.taxIdField.setVisibility(taxVisibility);
        }
        // 0x39 includes bits 8 and 16, so the section follows notifications for either switch's
        // trigger as well as model replacement.
        if ((dirtyFlags & 0x39L) != 0L) {
            this.passwordSectionLabel.setVisibility(changesVisibility);
            this.passwordSectionLayout.setVisibility(changesVisibility);
        }
        // Runs on setEnabled() (bit 2) or a full rebind; the model does not affect
        // loadingProgress.
        if ((dirtyFlags & 0x22L) != 0L) {
            this.loadingProgress.setVisibility(progressVisibility);
        }
    }

    /**
     * Dispatches a click by the source id that its ClickListener received in the constructor.
     * Every case reads handler at click time (cases 1 and 5 also read accountInfo), and a null
     * handler makes the click do nothing. Unknown ids fall to default and are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1:
                AccountInfoResponseData accountInfoResponseData2 = this.accountInfo;
                FingerprintAuth dynamicHandler = this.handler;
                // Both objects are needed: the handler supplies the activity for the dialog and
                // the model supplies the date format.
                if ((dynamicHandler != null) && (accountInfoResponseData2 != null)) {
                    Calendar newCalendar = Calendar.getInstance();
                    // The dialog opens on today's date, using Calendar.get(1), get(2) and get(5),
                    // which are YEAR, zero-based MONTH and DAY_OF_MONTH. DateSetListener receives
                    // the same Calendar instance along with the handler.
                    new DatePickerDialog(dynamicHandler.activity, R2.Style.alert_dialog, new DateSetListener(dynamicHandler, newCalendar, accountInfoResponseData2.getDateFormat()), newCalendar.get(1), newCalendar.get(2), newCalendar.get(5)).show();
                    return;
                }
                return;
            // The toggles keep their state on the handler, one boolean per field: listening for
            // lastnameField here, cancelled for oldPasswordField and authenticated for
            // firstnameField. They act on activity.binding's views rather than on this binding's
            // fields.
            case 2:
                FingerprintAuth dynamicHandler2 = this.handler;
                if (dynamicHandler2 == null) {
                    return;
                } else if (dynamicHandler2.listening) {
                    // When the flag is true, the field gets input type 129 and the icon background
                    // is cleared; otherwise it gets 144 and the strikethrough drawable. The flag
                    // is inverted each time, so clicks alternate between the two states.
                    dynamicHandler2.activity.binding.lastnameField.setInputType(129);
                    // Puts the cursor after the last character once the input type has changed, so
                    // typing continues at the end.
                    dynamicHandler2.activity.binding.lastnameField.setSelection(dynamicHandler2.activity.binding.lastnameField.length());
                    dynamicHandler2.listening = false;
                    callbackView.setBackground(null);
                    return;
                } else {
                    dynamicHandler2.activity.binding.lastnameField.setInputType(144);
                    dynamicHandler2.activity.binding.lastnameField.setSelection(dynamicHandler2.activity.binding.lastnameField.length());
                    dynamicHandler2.listening = true;
                    callbackView.setBackground(dynamicHandler2.activity.getResources().getDrawable(R2.Drawable2.bg_strikethrough_diagonal));
                    return;
                }
            // Same toggle for oldPasswordField, with its state kept in handler.cancelled.
            case 3:
                FingerprintAuth dynamicHandler3 = this.handler;
                if (dynamicHandler3 == null) {
                    return;
                } else if (dynamicHandler3.cancelled) {
                    dynamicHandler3.activity.binding.oldPasswordField.setInputType(129);
                    dynamicHandler3.activity.binding.oldPasswordField.setSelection(dynamicHandler3.activity.binding.oldPasswordField.length());
                    dynamicHandler3.cancelled = false;
                    callbackView.setBackground(null);
                    return;
                } else {
                    dynamicHandler3.activity.binding.oldPasswordField.setInputType(144);
                    dynamicHandler3.activity.binding.oldPasswordField.setSelection(dynamicHandler3.activity.binding.oldPasswordField.length());
                    dynamicHandler3.cancelled = true;
                    callbackView.setBackground(dynamicHandler3.activity.getResources().getDrawable(R2.Drawable2.bg_strikethrough_diagonal));
                    return;
                }
            // Same toggle for firstnameField, with its state kept in handler.authenticated.
            case 4:
                FingerprintAuth dynamicHandler4 = this.handler;
                if (dynamicHandler4 == null) {
                    return;
                } else if (dynamicHandler4.authenticated) {
                    dynamicHandler4.activity.binding.firstnameField.setInputType(129);
                    dynamicHandler4.activity.binding.firstnameField.setSelection(dynamicHandler4.activity.binding.firstnameField.length());
                    dynamicHandler4.authenticated = false;
                    callbackView.setBackground(null);
                    return;
                } else {
                    dynamicHandler4.activity.binding.firstnameField.setInputType(144);
                    dynamicHandler4.activity.binding.firstnameField.setSelection(dynamicHandler4.activity.binding.firstnameField.length());
                    dynamicHandler4.authenticated = true;
                    callbackView.setBackground(dynamicHandler4.activity.getResources().getDrawable(R2.Drawable2.bg_strikethrough_diagonal));
                    return;
                }
            // Submit. It proceeds only when a handler exists and activity.binding's enabled is
            // false, the state in which loadingProgress is hidden. If isFormValidated() fails, it
            // returns without hiding the keyboard.
            case 5:
                AccountInfoResponseData accountInfoResponseData3 = this.accountInfo;
                FingerprintAuth dynamicHandler5 = this.handler;
                if ((dynamicHandler5 != null) && (!dynamicHandler5.activity.binding.getEnabled())) {
                    // The current model is stored on the handler before validation, which is then
                    // called through handler.accountInfo.
                    dynamicHandler5.accountInfo = accountInfoResponseData3;
                    if (dynamicHandler5.accountInfo.isFormValidated(dynamicHandler5.activity)) {
                        // Stored fingerprint credentials from SessionHelper decide whether the
                        // fingerprint path applies at all.
                        String userName = SessionHelper.getFingerprintUsername(dynamicHandler5.activity);
                        String password = SessionHelper.getFingerprintPassword(dynamicHandler5.activity);
                        KeyguardManager keyguardManager = (KeyguardManager) dynamicHandler5.activity.getSystemService("keyguard");
                        // Below API 23 there is no FingerprintManager, so the form is saved
                        // directly in the else branch further down.
                        if (Build.VERSION.SDK_INT >= 23) {
                            FingerprintManager fingerprintManager = (FingerprintManager) dynamicHandler5.activity.getSystemService("fingerprint");
                            // The fingerprint path needs a secure keyguard, a granted
                            // USE_FINGERPRINT permission (checkSelfPermission returns 0 when
                            // granted), enrolled fingerprints, and a non-empty stored username or
                            // password. If any condition fails, the form is saved directly.
                            if (keyguardManager.isKeyguardSecure() && ActivityCompat.checkSelfPermission((Context) dynamicHandler5.activity, "android.permission.USE_FINGERPRINT") == 0 && ((Build.VERSION.SDK_INT < 23 || fingerprintManager.hasEnrolledFingerprints()) && ((!userName.equals("")) || (!password.equals(""))))) {
                                // If the stored fingerprint username is not the current customer's
                                // email, no prompt is shown and the form is saved.
                                if (!userName.equals(SessionHelper.getCustomerEmail(dynamicHandler5.activity))) {
                                    dynamicHandler5.saveAccountInfo();
                                } else {
                                    // For a matching user, passwordLayout is made visible (0) and
                                    // the fingerprint layout is inflated into it as a child.
                                    dynamicHandler5.activity.binding.passwordLayout.setVisibility(0);
                                    ((LayoutInflater) dynamicHandler5.activity.getSystemService("layout_inflater")).inflate(R2.Layout.fingerprint_login_layout, dynamicHandler5.activity.binding.passwordLayout);
                                    try {
                                        // An exception from getInstance is printed, and execution
                                        // continues to the key generator.
                                        dynamicHandler5.keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    KeyGenerator keyGenerator;
                                    try {
                                        // A missing AES algorithm or AndroidKeyStore provider is
                                        // rethrown unchecked and escapes onItemClick().
                                        keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                    } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                                        throw new RuntimeException("Failed to get KeyGenerator instance", e);
                                    }
                                    try {
                                        // The keystore is loaded with no parameters. The key is
                                        // then generated under the alias "key" for CBC with PKCS7
                                        // padding and requires user authentication, so it can be
                                        // used only after the user authenticates.
                                        dynamicHandler5.keyStore.load(null);
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            keyGenerator.init(new KeyGenParameterSpec.Builder("key", 3).setBlockModes("CBC").setUserAuthenticationRequired(true).setEncryptionPaddings("PKCS7Padding").build());
                                        }
                                        // Each submit by a matching user generates the key again
                                        // under the same alias.
                                        keyGenerator.generateKey();
                                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e2) {
                                        // Load and generation errors are also rethrown unchecked.
                                        throw new RuntimeException(e2);
                                    }
                                    // initCipher() must return true before authentication starts.
                                    // If it returns false, the click neither saves nor prompts and
                                    // only hides the keyboard below.
                                    if (dynamicHandler5.initCipher() && Build.VERSION.SDK_INT >= 23) {
                                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(dynamicHandler5.cipher);
                                        // A fresh callback and CancellationSignal are stored on
                                        // the handler for this attempt, so the handler holds the
                                        // signal of the authentication in progress.
                                        dynamicHandler5.fingerprintCallback = dynamicHandler5.new FingerprintCallback((byte) 0);
                                        FingerprintAuth.FingerprintCallback fingerprintCallback = dynamicHandler5.fingerprintCallback;
                                        dynamicHandler5.cancellationSignal = new CancellationSignal();
                                        if (ActivityCompat.checkSelfPermission((Context) dynamicHandler5.activity, "android.permission.USE_FINGERPRINT") == 0) {
                                            // The permission is checked again right before
                                            // authenticate(), which receives flags 0 and a null
                                            // Handler; results arrive through fingerprintCallback.
                                            fingerprintManager.authenticate(cryptoObject, dynamicHandler5.cancellationSignal, 0, fingerprintCallback, null);
                                        }
                                    }
                                }
                            } else {
                                // Any failed fingerprint precondition falls back to a direct save.
                                dynamicHandler5.saveAccountInfo();
                            }
                        } else {
                            dynamicHandler5.saveAccountInfo();
                        }
                        // Reached on every path that does not throw once validation has passed,
                        // including when a fingerprint prompt has just been started.
                        DeviceHelper.hideKeyboard(dynamicHandler5.activity);
                        return;
                    }
                    return;
                }
                return;
            default:
                break;
        }
    }

    /**
     * Generic entry used by the data binding library: routes a BR id to its typed setter and
     * returns true, or returns false for any other id. A value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((FingerprintAuth) variable);
        } else if (com.lorvilia.mobikul.BR.accountInfo == variableId) {
            setAccountInfo((AccountInfoResponseData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
