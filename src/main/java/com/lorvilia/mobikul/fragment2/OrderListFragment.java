/*
 * Shows the customer's orders page by page. loadOrders requests the current page with the stored
 * token and id. The first reply is kept in responseData, bound to the layout and shown in a
 * vertical list with an OrderListScrollListener attached. Each later reply's orders are appended
 * to that stored list, and the adapter is notified. The binding's visible flag is true while a
 * request is pending, and the scroll listener reads it together with the total count to decide
 * when to load the next page.
 */
package com.lorvilia.mobikul.fragment2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.adapter.OrderListAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.OrderListBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderList;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OrderListFragment extends Fragment {
  /**
   * Package-private, like responseData, so OrderListScrollListener can read the loading flag and
   * the loaded orders.
   */
  OrderListBinding binding;
  OrderListResponseData responseData;
  /**
   * The page to request next. The post-increment in loadOrders sends the current value and
   * advances it: the first call sends 1 and leaves 2. onError steps it back, so a failed page is
   * requested again.
   */
  private int page = 1;
  private boolean firstLoad = true;

  public static OrderListFragment newInstance() {
    OrderListFragment orderListFragment = new OrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("loadSellerOrders", false);
    orderListFragment.setArguments(bundle);
    return orderListFragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R2.Layout.fragment_order_address, container,
            false);
    return binding.getRoot();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadOrders();
  }

  final void loadOrders() {
    binding.setVisible(true);
    ApiRequests.getOrderListData2(SessionHelper.getCustomerToken(getContext()),
            SessionHelper.getCustomerId(getContext()),
            page++)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
        new ApiSubscriber(this.getContext()) {
          @Override
          public final void onNext(Object data) {
            OrderListResponseData listResponseData = (OrderListResponseData) data;
            super.onNext(listResponseData);

            if (firstLoad) {
              firstLoad = false;
              responseData = listResponseData;
              binding.setOrderList(responseData);
              binding.executePendingBindings();
              RecyclerView recyclerView = binding.recyclerView;
              OrderListFragment.this.getContext();
              recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
              recyclerView = binding.recyclerView;
              Context context = OrderListFragment.this.getContext();
              List<OrderList> orderList = responseData.getOrderList();


              recyclerView.setAdapter(new OrderListAdapter(context, orderList));
              binding.recyclerView.addOnScrollListener(new OrderListScrollListener(OrderListFragment.this));
            } else {
              // Later pages only append, so the adapter and scroll listener installed on the first
              // reply stay in place.
              responseData.getOrderList().addAll(listResponseData.getOrderList());
              binding.recyclerView.getAdapter().notifyDataSetChanged();
            }

            binding.setVisible(false);
          }

          @Override
          public final void onError(Throwable e) {
            super.onError(e);
            page--;
            binding.setVisible(false);
          }
        });
  }
}
