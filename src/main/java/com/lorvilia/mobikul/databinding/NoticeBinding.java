/*
 * Declares the handles for a notice screen that has a retry button inside a scrolling content
 * area, plus three bindable inputs: a search handler and loading and empty flags. The flags are
 * boxed Booleans, so they can be null until set. No observable slot is reserved, so only the
 * setters, not changes inside the handler, can refresh views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.handler.AdvanceSearchHandler;

public abstract class NoticeBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  public final Button retryButton;

  protected AdvanceSearchHandler mHandler;

  protected Boolean mIsLoading;

  protected Boolean mIsEmpty;

  protected NoticeBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout, LinearLayout contentLayout,
      NestedScrollView scrollView, Button retryButton) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.retryButton = retryButton;
  }

  public abstract void setHandler(AdvanceSearchHandler handler);

  public abstract void setLoading(Boolean isLoading);

  public abstract void setEmpty(Boolean isEmpty);
}
