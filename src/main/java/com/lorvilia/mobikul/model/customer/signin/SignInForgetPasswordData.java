package com.lorvilia.mobikul.model.customer.signin;

import android.databinding.BaseObservable;

/**
 * Forgot-password form: the e-mail to send the reset link to.
 */
public class SignInForgetPasswordData extends BaseObservable {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SignInForgetPasswordData(String email) {
        this.email = email;
    }
}
