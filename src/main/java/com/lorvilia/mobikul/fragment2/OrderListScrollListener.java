/*
 * Scroll listener that asks OrderListFragment for the next page of orders, reading the fragment's
 * loading flag and stored response directly.
 */
package com.lorvilia.mobikul.fragment2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class OrderListScrollListener extends RecyclerView.OnScrollListener {
  final OrderListFragment fragment;

  OrderListScrollListener(OrderListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // For example, with 10 of 25 orders loaded, no request pending and position 9 last visible,
    // the condition below holds and another page is requested.
    int firstVisibleItemPosition =
        ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    // Loads the next page once the last loaded order is reached.
    if (!fragment.binding.getVisible()
        && fragment.responseData.getOrderList().size()
            != fragment.responseData.getTotalCount()
        && firstVisibleItemPosition
            == fragment.responseData.getOrderList().size() - 1) {
      fragment.loadOrders();
    }
  }
}
