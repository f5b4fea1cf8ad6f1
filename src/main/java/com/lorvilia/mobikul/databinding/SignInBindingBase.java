/*
 * Declares the sign-in binding's shared shape: nine views exposed as public final fields, the
 * handler and sign-in data that subclass setters fill, abstract setters for both, and a getter for
 * the handler. The views are public, so any code holding the binding can show, hide or check them
 * directly.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lorvilia.mobikul.handler.SignInHandler;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

public abstract class SignInBindingBase extends ViewDataBinding {

    public final Button signUpButton;
    public final CheckBox fingerPrintCheckBox;
    public final Button facebookLoginButton;
    public final RelativeLayout fingerPrintLoginContainer;
    public final Button googleLoginButton;
    public final ScrollView scrollView;
    public final LinearLayout manualLoginContainer;
    public final EditText passwordField;
    public final Button useManualLoginButton;

    protected SignInHandler handler;
    protected SignInData signInData;

    protected SignInBindingBase(DataBindingComponent bindingComponent, View root,
        Button signUpButton, CheckBox fingerPrintCheckBox, Button facebookLoginButton,
        RelativeLayout fingerPrintLoginContainer, Button googleLoginButton, ScrollView scrollView,
        LinearLayout manualLoginContainer, EditText passwordField, Button useManualLoginButton) {
        // The 1 is the count of observable local fields; SignInBinding registers its SignInData in
        // slot 0.
        super(bindingComponent, root, 1);
        this.signUpButton = signUpButton;
        this.fingerPrintCheckBox = fingerPrintCheckBox;
        this.facebookLoginButton = facebookLoginButton;
        this.fingerPrintLoginContainer = fingerPrintLoginContainer;
        this.googleLoginButton = googleLoginButton;
        this.scrollView = scrollView;
        this.manualLoginContainer = manualLoginContainer;
        this.passwordField = passwordField;
        this.useManualLoginButton = useManualLoginButton;
    }
    public abstract void setHandler(SignInHandler handler);
    /**
     * Returns whatever setHandler last stored, or null before any handler is set.
     */
    public final SignInHandler getHandler() {
        return this.handler;
    }

    public abstract void setSignInData(SignInData signInData);
}
