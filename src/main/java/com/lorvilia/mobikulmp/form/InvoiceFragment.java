/*
 * Shows the invoice of the seller order open in the host SellerOrderDetailActivity.
 * onActivityCreated sets the loading state and enqueues a request for that invoice.
 * invoiceCallback then clears the state and, on success, binds the seller info, a mail sender for
 * the invoice and the invoiced items. The host's incrementId and orderDetails.invoiceId must be
 * set before this fragment's activity is created.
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
import com.lorvilia.mobikulmp.adapter.SellerOrderedItemAdapter;
import com.lorvilia.mobikulmp.binding.ContactSellerBaseBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.InvoiceDetail;
import com.lorvilia.mobikulmp.seller.InvoiceMailSender;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvoiceFragment extends Fragment {

    // data binder holding view layout
    public ContactSellerBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setLoading(true);

        // api call to load data over invoice details of particular order
        MpApiInterface apiInterface = ApiClient.getClient().create(MpApiInterface.class);
        // The invoice is picked by the order's increment id and the invoice id from the host's
        // loaded order details, with the store id and customer token from the session.
        Call<InvoiceDetail> call = apiInterface.getInvoiceDetails(SessionHelper.getStoreId(getContext()), ((SellerOrderDetailActivity) getContext()).incrementId, ((SellerOrderDetailActivity) getContext()).orderDetails.invoiceId, SessionHelper.getCustomerToken(getContext()));
        call.enqueue(invoiceCallback);
    }

    // call back method for invoice api
    public Callback<InvoiceDetail> invoiceCallback = new Callback<InvoiceDetail>() {

        // response to be loaded on layout in case no error in execution of api
        @Override
        public final void onResponse(Call<InvoiceDetail> call, Response<InvoiceDetail> response) {
            invoiceResponse = response.body();
            // Loading is cleared for every response, including empty or unsuccessful ones, which
            // leave the form unbound.
            binding.setLoading(false);
            if (invoiceResponse != null && invoiceResponse.isSuccess() && getContext() != null) {
                binding.setSellerInfo(invoiceResponse);
                // InvoiceMailSender is built with the same order and invoice ids as the request.
                binding.setContactForm(new InvoiceMailSender(getContext(), ((SellerOrderDetailActivity) getContext()).incrementId, ((SellerOrderDetailActivity) getContext()).orderDetails.invoiceId));
                binding.item.setAdapter(new SellerOrderedItemAdapter(getContext(), invoiceResponse.itemList));
                // With nested scrolling off, the item list scrolls with the enclosing layout
                // instead of on its own.
                binding.item.setNestedScrollingEnabled(false);
            }
        }

        // shows the error in case api execution goes wrong
        @Override
        public final void onFailure(Call<InvoiceDetail> call, Throwable t) {
            // A failed call clears the loading state too and passes the error to
            // NetworkErrorHandler.
            binding.setLoading(false);
            NetworkErrorHandler.handleError(t, getActivity());
        }
    };

    public InvoiceDetail invoiceResponse;
}
