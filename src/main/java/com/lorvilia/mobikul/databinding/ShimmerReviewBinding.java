/*
 * Abstract base for review detail bindings: it holds the shimmer placeholder layout and the review
 * list view, plus the review data and handler fields that a subclass fills through the two
 * abstract setters and reads when binding and on clicks.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.ReviewDetailsHandler;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

public abstract class ShimmerReviewBinding extends ViewDataBinding {
  protected ReviewDetailsResponseData reviewDetails;

  protected ReviewDetailsHandler handler;

  public final ShimmerFrameLayout shimmerLayout;

  public final RecyclerView reviewList;

  protected ShimmerReviewBinding(DataBindingComponent bindingComponent, View root_,
      ShimmerFrameLayout shimmerLayout, RecyclerView reviewList) {
    // One observable slot, used for the review data.
    super(bindingComponent, root_, 1);
    this.shimmerLayout = shimmerLayout;
    this.reviewList = reviewList;
  }
  public abstract void setHandler(ReviewDetailsHandler handler);

  public abstract void setReviewDetails(ReviewDetailsResponseData reviewDetails);

}
