/*
 * Shows the signed-in customer's address book. onCreateView inflates the binding. Each onStart and
 * each onAddressDeleted callback runs loadAddresses, which sends the stored customer token and id
 * on an IO thread and handles the reply on the main thread. The reply is bound to the layout, and
 * its additional addresses fill a vertical list. That list's adapter receives this fragment as its
 * delete callback, so deleting an address triggers a fresh load.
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
import com.lorvilia.mobikul.adapter.AddressAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.AddressBookBinding;
import com.lorvilia.mobikul.handler.ContextHolder2;
import com.lorvilia.mobikul.handler.DeleteAddressHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AddressBookFragment extends Fragment implements DeleteAddressHandler.DeleteCallback {
    /**
     * Assigned in onCreateView, and loadAddresses and its callbacks dereference it, so they depend
     * on the view having been created first.
     */
    private AddressBookBinding binding;

    public AddressBookFragment() {
    }

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R2.Layout.fragment_dashboard_address, container, false);
        this.binding.setHandler(new ContextHolder2(this.getContext()));
        return this.binding.getRoot();
    }

    private void loadAddresses() {
        // The empty flag is set to true before the request and reset to false on both success and
        // error, so it stays true only while a request is outstanding.
        this.binding.setEmpty(true);
        String accessToken = SessionHelper.getCustomerToken(this.getContext());
        int customerId = SessionHelper.getCustomerId(this.getContext());
        // Subscribing on the IO scheduler keeps the request off the main thread, and observing on
        // the main thread lets the callbacks update the binding and views.
        ApiClient.getClient().create(ApiInterface.class)
                .getAddressBookData(0, 0, accessToken, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this.getContext()) {
            @Override
            public final void onNext(Object data) {
                AddressBookResponseData addressBookResponseData = (AddressBookResponseData) data;
                super.onNext(addressBookResponseData);
                // executePendingBindings applies the new address book to the views at once rather
                // than on the next frame, before the list below is configured.
                AddressBookFragment.this.binding.setAddressBook(addressBookResponseData);
                AddressBookFragment.this.binding.executePendingBindings();
                RecyclerView addressList = AddressBookFragment.this.binding.addressList;
                AddressBookFragment.this.getContext();
                addressList.setLayoutManager(new LinearLayoutManager(getContext()));
                addressList = AddressBookFragment.this.binding.addressList;
                Context context = AddressBookFragment.this.getContext();
                List<BillingShippingAddress> additionalAddress = addressBookResponseData.getAdditionalAddress();

                // Passing this fragment as the DeleteCallback routes deletions made in the list
                // back to onAddressDeleted, which reloads the whole address book.
                addressList.setAdapter(new AddressAdapter(context, additionalAddress, AddressBookFragment.this));
                AddressBookFragment.this.binding.addressList.setNestedScrollingEnabled(false);
                AddressBookFragment.this.binding.setEmpty(false);
            }

            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                AddressBookFragment.this.binding.setEmpty(false);
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading on every start, not only on first creation, refreshes the addresses each time
        // the fragment becomes visible again.
        this.loadAddresses();
    }

    @Override
    public final void onAddressDeleted() {
        this.loadAddresses();
    }
}
