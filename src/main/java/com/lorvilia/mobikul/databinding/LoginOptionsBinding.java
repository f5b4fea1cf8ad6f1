/*
 * Declares the views of an account panel with login, sign-up, Facebook and Google buttons, and the
 * LoginLauncher variable that a subclass wires to those buttons. Unlike the setter, the getter is
 * implemented here and simply returns the stored handler.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.LoginLauncher;

abstract public class LoginOptionsBinding extends ViewDataBinding {

    public final Button facebookButton;
    
    public final Button googleButton;
    
    public final ImageView starIcon;
    
    public final Button loginButton;
    
    /**
     * Null until setHandler runs, and the subclass ignores clicks while it is null.
     */
    protected LoginLauncher handler;
    
    public final NestedScrollView accountScrollView;
    
    public final TextView welcomeText;
    
    public final Button signUpButton;
    
    protected LoginOptionsBinding(android.databinding.DataBindingComponent dataBindingComponent, View root_, Button facebookButton, Button googleButton, ImageView starIcon, Button loginButton, NestedScrollView accountScrollView, TextView welcomeText, Button signUpButton) {
        // Zero observable local fields, because the handler is a plain reference that is not
        // watched for property changes.
        super(dataBindingComponent, root_, 0);
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.starIcon = starIcon;
        this.loginButton = loginButton;
        this.accountScrollView = accountScrollView;
        this.welcomeText = welcomeText;
        this.signUpButton = signUpButton;
    }

    public final LoginLauncher getHandler() {
        return handler;
    }

    public abstract void setHandler(LoginLauncher handler);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
