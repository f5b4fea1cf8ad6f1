/*
 * Binding contract for a balance screen: it exposes the screen's seven views as final fields, and
 * it holds the balance response and a handler that a subclass receives through the two abstract
 * setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextHolder3;
import com.lorvilia.mobikul.model.balance.BalanceDetailsResponse;

public abstract class BalanceDetailsBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final ProgressBar progressBar;

  public final TextView balanceText;

  public final LinearLayout summaryLayout;

  public final Button actionButton;

  public final RecyclerView transactionList;

  public final NestedScrollView scrollView;

  /**
   * Written only through setBalanceDetails in a subclass; nothing in this class reads it.
   */
  protected BalanceDetailsResponse balanceDetails;

  protected ContextHolder3 balanceHandler;

  protected BalanceDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout containerLayout, ProgressBar progressBar,
      TextView balanceText, LinearLayout summaryLayout, Button actionButton,
      RecyclerView transactionList, NestedScrollView scrollView) {
    // The 1 reserves one observed-object slot in the base binding, so a subclass can register one
    // object there and be told when it reports a change.
    super(_bindingComponent, _root, 1);
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.balanceText = balanceText;
    this.summaryLayout = summaryLayout;
    this.actionButton = actionButton;
    this.transactionList = transactionList;
    this.scrollView = scrollView;
  }

  public abstract void setBalanceHandler(ContextHolder3 balanceHandler);

  public abstract void setBalanceDetails(BalanceDetailsResponse balanceDetails);
}
