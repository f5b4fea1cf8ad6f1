/*
 * Declares the review binding. It exposes a RecyclerView for rating rows and holds the
 * ProductReviewData that a subclass's setReview assigns, and it reserves no observable slots.
 */
package com.lorvilia.mobikul.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.model.product.ProductReviewData;

public abstract class ReviewListBinding2 extends android.databinding.ViewDataBinding {
  public final RecyclerView ratingDataRv;
  protected ProductReviewData mReview;

  protected ReviewListBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
      RecyclerView ratingDataRv) {
    super(bindingComponent, root, 0);
    this.ratingDataRv = ratingDataRv;
  }

  public abstract void setReview(ProductReviewData Review);

}
