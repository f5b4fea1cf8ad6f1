/*
 * Loads the credit memos of the seller order shown by the host SellerOrderDetailActivity and lists
 * them. onActivityCreated turns the loading state on and enqueues one Retrofit request, and
 * creditMemoCallback later clears that state and fills the binding and the RecyclerView. Both the
 * request and the adapter read the host's incrementId, so the cast fails under any other host.
 */
package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.adapter.CreditMemoAdapter2;
import com.lorvilia.mobikulmp.binding.CreditMemoListBaseBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.CreditMemoListData;
import com.lorvilia.mobikulmp.model.OrderSummary;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditMemoFragment extends Fragment {

    // data binder for loading layout of fragment
    public CreditMemoListBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_memo, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays on until the callback clears it.
        binding.setLoading(true);

        // api call to load the credit memo list of the order
        MpApiInterface apiInterface = ApiClient.getClient().create(MpApiInterface.class);
        // The request carries the session's store id, the host order's increment id and the
        // customer token; enqueue returns at once and the answer arrives in creditMemoCallback.
        Call<CreditMemoListData> call = apiInterface.getCreditMemoListResponseData(SessionHelper.getStoreId(getContext()), ((SellerOrderDetailActivity) getContext()).incrementId, SessionHelper.getCustomerToken(getContext()));
        call.enqueue(creditMemoCallback);
    }

    // call back method for displaying response of credit-memo api
    public Callback<CreditMemoListData> creditMemoCallback = new Callback<CreditMemoListData>() {

        // response to be load to the layout in case api executes without any error
        @Override
        public final void onResponse(Call<CreditMemoListData> call, Response<CreditMemoListData> response) {
            try {
                creditMemoResponse = response.body();
                // Loading is cleared before the success check, so the spinner stops even when the
                // body is null and the check then throws into the catch below.
                binding.setLoading(false);
                // getContext() is null once the fragment is detached, and then nothing is bound.
                if (creditMemoResponse.isSuccess() && getContext() != null) {
                    binding.setCreditMemo(creditMemoResponse);
                    // The summary holds no order data: each field gets a heading string from the
                    // response, and billToName reuses the memo id heading.
                    OrderSummary orderSummary = new OrderSummary();
                    orderSummary.incrementId = creditMemoResponse.creditMemoIdHeading;
                    orderSummary.billToName = creditMemoResponse.creditMemoIdHeading;
                    orderSummary.date = creditMemoResponse.createdAtHeading;
                    orderSummary.status = creditMemoResponse.statusHeading;
                    orderSummary.amount = creditMemoResponse.amountHeading;
                    binding.rv.setAdapter(new CreditMemoAdapter2(getContext(), ((SellerOrderDetailActivity) getContext()).incrementId, creditMemoResponse.creditMemoList, orderSummary));
                }
            } catch (Exception e) {
                // Any exception thrown while binding, such as from a null body, is printed and
                // otherwise ignored.
                e.printStackTrace();
            }
        }

        // error to be displayed when api execution goes wrong
        @Override
        public final void onFailure(Call<CreditMemoListData> call, Throwable t) {
            // A failed call also clears the loading state before the error is handled.
            binding.setLoading(false);
            NetworkErrorHandler.handleError(t, getActivity());
        }
    };

    public CreditMemoListData creditMemoResponse;
}
