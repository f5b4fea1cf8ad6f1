/*
 * Paged list of a seller's orders. onCreate shows a progress alert and requests page 1. The first
 * valid response binds the model and the click launcher, creates the adapter, and installs a
 * scroll listener that requests the next page when the user reaches the end of the list. Later
 * responses are appended to the bound model's order list. pageNumber, firstPage and the binding's
 * loading flag are the shared state that keeps a single page request in flight.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikulmp.adapter.SellerOrderAdapter;
import com.lorvilia.mobikulmp.binding.ListBindingBase;
import com.lorvilia.mobikulmp.connection.MpProductApi;
import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.model2.OrderListResponse;
import com.lorvilia.mobikulmp.seller.SellerOrderLauncher;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerOrderActivity extends BaseActivity {
    ListBindingBase binding;
    /**
     * Built once in onCreate and passed with every page request.
     */
    public OrderStatusItem orderList;
    /**
     * Incremented after each valid response, so it always holds the number of the next page to
     * fetch.
     */
    public int pageNumber = 1;
    public boolean firstPage = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order);
        orderList = new OrderStatusItem(this);
        AlertHelper.showProgress(this);
        loadOrders();
    }

    /**
     * retrofit2 callback for getting sales list
     */
    private Callback<OrderListResponse> orderCallback = new Callback<OrderListResponse>() {
        @Override
        public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
            if (!NetworkErrorHandler.isResponseValid(SellerOrderActivity.this, response)) {
                // The loading flag is reset so a later scroll can retry. pageNumber was not
                // advanced, so the retry asks for the same page.
                binding.setLoading(false);
                return;
            }

            // dismissing progressbar
            AlertHelper.dismissAlert(SellerOrderActivity.this);

            // Hiding the loader
            binding.setLoading(false);

            // Incrementing page number
            pageNumber++;
            // Only the first response creates the adapter and the scroll listener; later pages
            // reuse them.
            if (firstPage) {
                firstPage = false;

                // attaching data with layout
                binding.setModel(response.body());

                // enabling click Handler
                binding.setHandler(new SellerOrderLauncher(SellerOrderActivity.this));

                // exceucuting binding immediately to avoid binding error
                binding.executePendingBindings();

                // populating order list
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(SellerOrderActivity.this));
                binding.recyclerView.setAdapter(new SellerOrderAdapter(SellerOrderActivity.this, response.body().orderList));
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView view, int newState) {
                        super.onScrollStateChanged(view, newState);
                        // Despite its name, this holds the position of the last visible row, not a
                        // count.
                        final int visibleItemCount = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();

                        // Example: with 10 orders loaded, totalCount 25 and position 9 last
                        // visible, page 2 is requested. Loading is then set true, so further
                        // scroll events are ignored until the callback clears it. Once all 25
                        // orders are loaded, the size check stops any more requests.
                        if (!binding.getLoading() && binding.getModel().orderList.size() < binding.getModel().totalCount && visibleItemCount == binding.getModel().orderList.size() - 1) {
                            loadOrders();
                            binding.setLoading(true);
                        }
                    }
                });
            } else {
                // adding more orders
                binding.getModel().orderList.addAll(response.body().orderList);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<OrderListResponse> call, Throwable t) {
            // Clearing the flag after a failure lets the next scroll try the same page again.
            binding.setLoading(false);
            NetworkErrorHandler.handleError(t, SellerOrderActivity.this);
        }
    };

    public final void loadOrders() {
        MpProductApi.getSellerOrders(this, orderList, pageNumber, orderCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling the base implementation or adding items, so no inherited
        // menu is built.
        return true;
    }
}
