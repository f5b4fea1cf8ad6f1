/*
 * Binding contract for a profile header: it exposes the email text view and holds an email, a
 * login flag and a handler, each set through an abstract setter that ProfileHeaderBindingImpl
 * implements.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.PlaceholderHandler;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final TextView emailText;

  protected String email;

  protected Boolean loggedIn;

  protected PlaceholderHandler profileHandler;

  protected ProfileHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      TextView emailText) {
    // No observed-object slots are reserved.
    super(_bindingComponent, _root, 0);
    this.emailText = emailText;
  }

  public abstract void setProfileHandler(PlaceholderHandler profileHandler);

  public abstract void setEmail(String email);

  public abstract void setLoggedIn(Boolean loggedIn);
}
