/*
 * Shows the seller's transactions in a paged list, filtered by a date range and a transaction
 * type. loadTransactions asks MpProductApi for the current page. The callback binds the first
 * response, builds the adapter and scroll listener, and appends later pages to the same list. The
 * binding's enabled flag marks a request in flight, and the page number advances only after a
 * valid response.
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
import com.lorvilia.mobikulmp.adapter.SellerTransactionAdapter;
import com.lorvilia.mobikulmp.binding.TransactionListBinding;
import com.lorvilia.mobikulmp.connection.MpProductApi;
import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.model2.TransactionListResponse;
import com.lorvilia.mobikulmp.seller.StubHandler;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerTransactionsListActivity extends BaseActivity {
    public OrderStatusItem sellerHelper;
    /**
     * Empty filter strings mean no filter and are sent with every request.
     */
    public String fromDate = "";
    public String toDate = "";
    public String transactionType = "";
    public boolean firstLoad = true;
    TransactionListBinding binding;
    /**
     * Page to request next, raised by one after each valid response.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_transactions);
        sellerHelper = new OrderStatusItem(this);
        // The progress dialog is dismissed only when a valid response arrives.
        AlertHelper.showProgress(this);
        loadTransactions();
    }

    private Callback<TransactionListResponse> transactionsCallback = new Callback<TransactionListResponse>() {
        @Override
        public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> response) {
            if (NetworkErrorHandler.isResponseValid(SellerTransactionsListActivity.this, response)) {
                TransactionListResponse newResponse = response.body();
                AlertHelper.dismissAlert(SellerTransactionsListActivity.this);
                binding.setEnabled(false);
                // Because the page advances only here, a failed request asks for the same page
                // again on the next scroll. The first valid response moves it from 1 to 2.
                page++;
                if (firstLoad) {
                    firstLoad = false;
                    binding.setTransaction(newResponse);
                    binding.setViewModel(new StubHandler());
                    binding.executePendingBindings();

                    binding.transactionList.setAdapter(new SellerTransactionAdapter(SellerTransactionsListActivity.this, newResponse.transactionList));
                    binding.transactionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            // Loads the next page once the last loaded item is visible
                            if (!binding.getEnabled()) {
                                // For example, with 20 of 45 transactions loaded and position 19
                                // visible, the next page is requested; once all 45 are loaded,
                                // nothing more is requested.
                                if (binding.getTransaction().transactionList.size() < binding.getTransaction().totalCount) {
                                    if (lastVisibleItemPosition == binding.getTransaction().transactionList.size() - 1) {
                                        loadTransactions();
                                        // Raising the flag blocks further scroll-triggered
                                        // requests until the callback clears it.
                                        binding.setEnabled(true);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    binding.getTransaction().transactionList.addAll(newResponse.transactionList);
                    binding.transactionList.getAdapter().notifyDataSetChanged();
                }
            } else {
                // Clearing the flag on an invalid response or a failure lets the next scroll try
                // again.
                binding.setEnabled(false);
            }
        }

        @Override
        public void onFailure(Call<TransactionListResponse> call, Throwable t) {
            binding.setEnabled(false);
            NetworkErrorHandler.handleError(t, SellerTransactionsListActivity.this);
        }
    };

    public void loadTransactions() {
        // A first load (the screen's, or a new filter's) starts again from the first page.
        if (firstLoad) {
            page = 1;
        }
        MpProductApi.getTransactions(this, page, fromDate, toDate, transactionType, transactionsCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
