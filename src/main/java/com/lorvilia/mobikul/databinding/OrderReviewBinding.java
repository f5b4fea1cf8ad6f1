/*
 * Declares the order-review screen's scroll, card and list handles plus three inputs: a subtitle
 * string, the review request data and an order-save handler. One observable slot is reserved for
 * field-change tracking, and getHandler() lets callers read back the handler the screen was given.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.handler.OrderSaveHandler;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

public abstract class OrderReviewBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final CardView cardView;

  public final RecyclerView recyclerView;

  protected String mSubtitle;

  protected OrderReviewRequestData mOrderReviewRequest;

  protected OrderSaveHandler mHandler;

  protected OrderReviewBinding(DataBindingComponent _bindingComponent,
      View _root, NestedScrollView scrollView, CardView cardView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.scrollView = scrollView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns null until a handler has been set, because nothing in this class assigns the field.
   */
  public final OrderSaveHandler getHandler() {
    return mHandler;
  }

  public abstract void setOrderReviewRequest(OrderReviewRequestData orderReviewRequest);

  public abstract void setSubtitle(String subtitle);

  public abstract void setHandler(OrderSaveHandler handler);
}
