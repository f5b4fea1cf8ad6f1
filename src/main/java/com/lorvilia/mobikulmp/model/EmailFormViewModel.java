/*
 * Data-binding model for an email form. The constructor seeds title and email from the signed-in
 * customer's session and blanks both name fields. Each setter stores its value and then fires a
 * fixed binding id so bound views refresh. getEmailError is recomputed on every read from the
 * current email and the validationEnabled flag, so error text appears only after
 * setValidationEnabled(true).
 */
package com.lorvilia.mobikulmp.model;

import android.content.Context;
import android.databinding.BaseObservable;

import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.youclub.app.R;

@SuppressWarnings("unused")

public final class EmailFormViewModel extends BaseObservable {

    public Context context;

    public boolean validationEnabled;
    public String title;
    public String email;
    public String firstName;
    public String lastName;

    public EmailFormViewModel(Context context) {
        this.context = context;
        title = SessionHelper.getCustomerName(context);
        email = SessionHelper.getCustomerEmail(context);
        firstName = "";
        lastName = "";
    }

    public final void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
        notifyPropertyChanged(77);
    }

    public final void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(148);
    }

    /**
     * Returns "" while validation is off; with it on, an empty email gives the required-field
     * message and a non-matching one the invalid-email message, e.g. enabled with email "" yields
     * the required-field text.
     */
    public final String getEmailError() {
        if (validationEnabled) {
            if (email.isEmpty()) {
                return context.getString(R.string.msg_this_is_a_required_field);
            } else if (!EmailPatterns.EMAIL_PATTERN.matcher(email).matches()) {
                return context.getResources().getString(R.string.enter_valid_email);
            }
        }
        return "";
    }

    public final void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(152);
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(122);
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(134);
    }
}
