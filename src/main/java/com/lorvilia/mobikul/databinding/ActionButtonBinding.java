/*
 * Declares the typed contract for a layout built around one button, with five bindable inputs that
 * an implementing class stores in the protected fields and turns into view updates. The button
 * reference is fixed at construction, and each input stays null until its setter runs.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.lorvilia.mobikul.handler.EmptyHandlerOne;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final Button actionButton;

  protected EmptyHandlerOne mHandler;

  protected String mTitle;

  protected Boolean mFlag;

  protected Integer mCount;

  protected String mSubtitle;

  protected ActionButtonBinding(DataBindingComponent _bindingComponent,
      View _root, Button actionButton) {
    // Zero observable slots are reserved, so no input is watched for changes inside itself; only
    // the setters can start a refresh.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  public abstract void setHandler(EmptyHandlerOne handler);

  public abstract void setTitle(String title);

  public abstract void setFlag(Boolean flag);

  public abstract void setCount(Integer count);

  public abstract void setSubtitle(String subtitle);
}
