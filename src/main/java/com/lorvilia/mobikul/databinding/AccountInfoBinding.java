/*
 * Declares the view references and bound-variable slots for an account-details form: name, email,
 * password, phone, birthday, nickname, suffix and tax-id inputs, plus two switches, three spinners
 * and a password layout. A concrete subclass passes every view into the protected constructor and
 * must implement the three variable setters for the enabled flag, the account response data and
 * the FingerprintAuth handler. Callers read the enabled flag and the handler back through the
 * final getters; the account data has no public getter.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.lorvilia.mobikul.handler.FingerprintAuth;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

public abstract class AccountInfoBinding extends ViewDataBinding {
    /**
     * Each view is final and assigned once in the constructor from whatever the subclass passes,
     * with no null check.
     */
    public final Switch emailSwitch;
    public final Switch passwordSwitch;
    public final EditText firstnameField;
    public final EditText lastnameField;
    public final EditText emailField;
    public final EditText currentPasswordField;
    public final RelativeLayout passwordLayout;
    public final EditText newPasswordField;
    public final Spinner genderSpinner;
    public final EditText confirmPasswordField;
    public final EditText phoneField;
    public final EditText birthdayField;
    public final EditText oldPasswordField;
    public final EditText nicknameField;
    public final Spinner prefixSpinner;
    public final EditText suffixField;
    public final Spinner countrySpinner;
    public final EditText taxIdField;
    /**
     * The bound variables live in these protected fields. The enabled flag is a boxed Boolean, so
     * it can hold null as well as true or false.
     */
    protected Boolean enabled;
    protected AccountInfoResponseData accountInfo;
    protected FingerprintAuth handler;

    protected AccountInfoBinding(DataBindingComponent bindingComponent, View mRoot, Switch emailSwitch, Switch passwordSwitch, EditText firstnameField, EditText lastnameField, EditText emailField, EditText currentPasswordField, RelativeLayout passwordLayout, EditText newPasswordField, Spinner genderSpinner, EditText confirmPasswordField, EditText phoneField, EditText birthdayField, EditText oldPasswordField, EditText nicknameField, Spinner prefixSpinner, EditText suffixField, Spinner countrySpinner, EditText taxIdField) {
        // The 1 tells ViewDataBinding to reserve a single local slot for observing a bound object.
        super(bindingComponent, mRoot, 1);
        this.emailSwitch = emailSwitch;
        this.passwordSwitch = passwordSwitch;
        this.firstnameField = firstnameField;
        this.lastnameField = lastnameField;
        this.emailField = emailField;
        this.currentPasswordField = currentPasswordField;
        this.passwordLayout = passwordLayout;
        this.newPasswordField = newPasswordField;
        this.genderSpinner = genderSpinner;
        this.confirmPasswordField = confirmPasswordField;
        this.phoneField = phoneField;
        this.birthdayField = birthdayField;
        this.oldPasswordField = oldPasswordField;
        this.nicknameField = nicknameField;
        this.prefixSpinner = prefixSpinner;
        this.suffixField = suffixField;
        this.countrySpinner = countrySpinner;
        this.taxIdField = taxIdField;
    }

    /**
     * Returns the stored Boolean as is, without unboxing, so a null flag reaches the caller as
     * null.
     */
    public final Boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(Boolean enabled);

    public final FingerprintAuth getHandler() {
        return handler;
    }

    public abstract void setHandler(FingerprintAuth handler);

    /**
     * Only subclasses can read accountInfo back, through the protected field, because no getter is
     * declared for it.
     */
    public abstract void setAccountInfo(AccountInfoResponseData accountInfo);
}
