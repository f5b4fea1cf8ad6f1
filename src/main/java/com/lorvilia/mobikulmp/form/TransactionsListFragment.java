/*
 * Shows one transaction whose id comes from the fragment arguments, so instances must be made with
 * newInstance. onCreateView inflates the binding, and onActivityCreated shows a progress alert and
 * requests the details with the session's store id and customer token. The callback dismisses the
 * alert, binds the transaction and, when present, its list of paid orders.
 */
package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.adapter.SellerTransactionOrderAdapter;
import com.lorvilia.mobikulmp.binding.RecyclerListBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.PaymentTransaction;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Details of one seller transaction (layout fragment_view_seller_transaction): its amount, method
 * and comment, and the orders it paid. Opened over SellerTransactionsListActivity from a
 * transaction row.
 */
public final class TransactionsListFragment extends Fragment {

    /**
     * Set in onCreateView and read only by the callback, which runs after it.
     */
    public RecyclerListBinding binding;

    /**
     * The transaction id travels in the arguments under "transactionId".
     */
    public static TransactionsListFragment newInstance(String transactionId) {
        TransactionsListFragment fragment = new TransactionsListFragment();
        Bundle args = new Bundle();
        args.putString("transactionId", transactionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_seller_transaction, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The alert stays up until the callback dismisses it.
        AlertHelper.showProgress(getContext());
        // The argument order here is store id, token, then transaction id, which is not the order
        // used by the shipment request.
        ApiClient.getClient().create(MpApiInterface.class)
                .getTransactionDetails(SessionHelper.getStoreId(getContext()), SessionHelper.getCustomerToken(getContext()),
                        getArguments().getString("transactionId"))
                .enqueue(transactionCallback);
    }

    private Callback<PaymentTransaction> transactionCallback = new Callback<PaymentTransaction>() {
        @Override
        public void onResponse(Call<PaymentTransaction> call, Response<PaymentTransaction> response) {
            // A detached fragment binds nothing.
            if (getContext() == null || !NetworkErrorHandler.isResponseValid(getActivity(), response)) {
                return;
            }
            // Reached only when the fragment is attached and the response passed validation.
            AlertHelper.dismissAlert(getContext());
            // An unsuccessful body binds nothing.
            if (response.body().isSuccess()) {
                binding.setOrder(response.body());
                // A null orderList leaves the list without an adapter, while the transaction
                // fields above are still bound.
                if (response.body().orderList != null) {
                    binding.list.setAdapter(new SellerTransactionOrderAdapter(getContext(), response.body().orderList));
                    binding.list.setNestedScrollingEnabled(false);
                }
                binding.executePendingBindings();
            }
        }

        @Override
        public void onFailure(Call<PaymentTransaction> call, Throwable t) {
            // The error is reported through the shared handler; nothing is bound.
            NetworkErrorHandler.handleError(t, getActivity());
        }
    };
}
