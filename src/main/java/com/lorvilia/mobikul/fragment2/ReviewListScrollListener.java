/*
 * Scroll listener that asks ReviewListFragment for the next page of reviews, reading the
 * fragment's selected flag and stored response directly.
 */
package com.lorvilia.mobikul.fragment2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class ReviewListScrollListener extends RecyclerView.OnScrollListener {
  final ReviewListFragment fragment;

  ReviewListScrollListener(ReviewListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    // Loads the next page once the last loaded review is reached.
    if (!fragment.binding.getSelected() && fragment.responseData.getReviewList().size() != fragment.responseData.getTotalCount() && firstVisibleItemPosition == fragment.responseData.getReviewList().size() - 1) {
      // Clearing firstLoad before loading makes the coming reply append to the loaded reviews
      // instead of replacing them, so a second page is added after the first.
      fragment.firstLoad = false;
      fragment.loadReviews();
    }
  }
}
