/*
 * Declares the binding type for the account-creation form layout. It exposes twenty-five view
 * references as public final fields and two protected bound variables: the form data and the
 * sign-up handler. A subclass passes the inflated views in through the protected constructor and
 * implements both setters. getHandler returns whatever handler the last setter call stored.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.SignUpHandler;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

abstract public class CreateAccountFormBinding extends ViewDataBinding {
  public final ProgressBar categoryProgress;
  public final EditText confirmPassword;
  public final EditText dob;
  public final EditText emailAddr;
  public final Button facebookLoginButton;
  public final EditText firstName;
  public final Spinner genderSpinner;
  public final Button googleSignInButton;
  public final EditText lastName;
  public final EditText middleName;
  public final EditText mobile;
  public final EditText password;
  public final EditText prefix;
  public final Spinner prefixSpinner;
  public final Button submitButton;
  public final NestedScrollView scrollView;
  public final LinearLayout sellerLayout;
  public final EditText shopName;
  public final EditText shopUrl;
  public final CheckBox sellerCheckBox;
  public final EditText suffix;
  public final Spinner suffixSpinner;
  public final EditText taxVat;
  public final TextView accountInfoTitle;
  public final TextView personalDataTitle;
  /**
   * The bound form object and click handler. Subclass setters assign them; both stay null until
   * set, and subclass code must tolerate null for either.
   */
  protected CreateAccountFormData formData;
  protected SignUpHandler handler;
  protected CreateAccountFormBinding(DataBindingComponent bindingComponent, View root,
      ProgressBar categoryProgress, EditText confirmPassword, EditText dob, EditText emailAddr,
      Button facebookLoginButton, EditText firstName, Spinner genderSpinner,
      Button googleSignInButton, EditText lastName, EditText middleName, EditText mobile,
      EditText password, EditText prefix, Spinner prefixSpinner, Button submitButton,
      NestedScrollView scrollView, LinearLayout sellerLayout, EditText shopName, EditText shopUrl,
      CheckBox sellerCheckBox, EditText suffix, Spinner suffixSpinner, EditText taxVat,
      TextView accountInfoTitle, TextView personalDataTitle) {
    // The final argument tells ViewDataBinding to reserve one observed-object slot; the subclass
    // registers the form data in slot 0 so the form's property notifications reach it.
    super(bindingComponent, root, 1);
    this.categoryProgress = categoryProgress;
    this.confirmPassword = confirmPassword;
    this.dob = dob;
    this.emailAddr = emailAddr;
    this.facebookLoginButton = facebookLoginButton;
    this.firstName = firstName;
    this.genderSpinner = genderSpinner;
    this.googleSignInButton = googleSignInButton;
    this.lastName = lastName;
    this.middleName = middleName;
    this.mobile = mobile;
    this.password = password;
    this.prefix = prefix;
    this.prefixSpinner = prefixSpinner;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.sellerLayout = sellerLayout;
    this.shopName = shopName;
    this.shopUrl = shopUrl;
    this.sellerCheckBox = sellerCheckBox;
    this.suffix = suffix;
    this.suffixSpinner = suffixSpinner;
    this.taxVat = taxVat;
    this.accountInfoTitle = accountInfoTitle;
    this.personalDataTitle = personalDataTitle;
  }

  /**
   * The implementation must also schedule a rebind so the views pick up the new form's values.
   */
  public abstract void setFormData(CreateAccountFormData formData);

  public abstract void setHandler(SignUpHandler handler);

  /**
   * Final so subclasses cannot change the lookup; it returns null until setHandler has stored a
   * handler.
   */
  public final SignUpHandler getHandler() {
    return handler;
  }

    /**
     * Accepts no variable id and always returns false here; a subclass that binds formData or
     * handler through this generic entry point must override it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
