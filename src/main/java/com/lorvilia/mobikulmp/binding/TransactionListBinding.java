/*
 * Base binding for a seller's transaction list: an empty-state LinearLayout, a FrameLayout
 * container and a RecyclerView. It also holds an enabled flag, a transaction response and a
 * handler, which subclasses store. The flag and the response have final getters that return the
 * last stored value, possibly null; the handler has no getter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.model2.TransactionListResponse;
import com.lorvilia.mobikulmp.seller.StubHandler;

public abstract class TransactionListBinding extends ViewDataBinding {
  public final LinearLayout emptyContainer;

  public final FrameLayout container;

  public final RecyclerView transactionList;

  protected Boolean mEnabled;

  protected TransactionListResponse mTransaction;

  protected StubHandler mViewModel;

  protected TransactionListBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout emptyContainer, FrameLayout container, RecyclerView transactionList) {
    // One observable slot, which TransactionListBindingImpl uses to watch the transaction
    // response.
    super(_bindingComponent, _root, 1);
    this.emptyContainer = emptyContainer;
    this.container = container;
    this.transactionList = transactionList;
  }

  public abstract void setEnabled(Boolean enabled);

  public final Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setTransaction(TransactionListResponse transaction);

  public final TransactionListResponse getTransaction() {
    return mTransaction;
  }

  public abstract void setViewModel(StubHandler viewModel);
}
