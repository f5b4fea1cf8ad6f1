/*
 * Declares the email field plus two binding variables, a dialog handler and a forgot-password data
 * object; a subclass supplies the setters, the click handling and the two-way text logic.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.handler.DialogHolder;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

abstract public class ForgotPasswordBinding extends ViewDataBinding {

    public final EditText emailField;
    
    protected DialogHolder handler;
    
    protected SignInForgetPasswordData data;
    
    protected ForgotPasswordBinding(android.databinding.DataBindingComponent dataBindingComponent, View root_, EditText emailField) {
        // Zero means neither variable is observed, so changes made inside data are not pushed to
        // the view on their own.
        super(dataBindingComponent, root_, 0);
        this.emailField = emailField;
    }
    public abstract void setHandler(DialogHolder handler);

    public abstract void setData(SignInForgetPasswordData data);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
