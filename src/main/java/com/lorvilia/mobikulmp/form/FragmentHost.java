/*
 * Fetches one shipment of the host order and binds it to the tracking screen. onCreateView must
 * run first, since loadShipment and its callback both go through binding. loadShipment sets the
 * enabled flag and queues the request, and the callback clears the flag. On success the callback
 * stores the body in shipmentDetail, binds it with a fresh ShipmentActionForm, and fills the
 * carrier spinner and the two lists. The spinner listener writes the chosen carrier code back into
 * shipmentDetail, which the form later sends.
 */
package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.adapter.SellerOrderedItemAdapter;
import com.lorvilia.mobikulmp.adapter.TrackingDetailsAdapter;
import com.lorvilia.mobikulmp.binding.SpinnerFormBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.ShipmentDetail;
import com.lorvilia.mobikulmp.seller.ShipmentActionForm;
import com.youclub.app.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Shipments" tab of the host SellerOrderDetailActivity (layout fragment_shipment): loads the
 * order's shipment, lists the shipped items and the tracking entries, and holds the tracking form
 * (carrier, number) that ShipmentActionForm submits.
 */
public final class FragmentHost extends Fragment {

    /**
     * Null until onCreateView runs; every later step dereferences it.
     */
    public SpinnerFormBinding binding;
    /**
     * The loaded shipment; the tracking form writes the carrier title, carrier code (trackingStatus)
     * and tracking number here.
     */
    public ShipmentDetail shipmentDetail;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onCreateView has set binding and the fragment is attached, so getContext() is the
        // host activity.
        loadShipment();
    }

    /**
     * Requests the shipment named by the host activity's order (increment id and shipment id).
     * Also called after tracking info was added or removed.
     */
    public final void loadShipment() {
        // Stays true while the request is in flight; either callback method sets it back to false.
        binding.setEnabled(true);
        // The host must be SellerOrderDetailActivity; any other host makes this cast throw
        // ClassCastException.
        SellerOrderDetailActivity activity = (SellerOrderDetailActivity) getContext();
        ApiClient.getClient().create(MpApiInterface.class)
                .getShipmentDetails(SessionHelper.getStoreId(activity), activity.incrementId, activity.orderDetails.shipmentId,
                        SessionHelper.getCustomerToken(activity))
                .enqueue(shipmentCallback);
    }

    private Callback<ShipmentDetail> shipmentCallback = new Callback<ShipmentDetail>() {
        @Override
        public void onResponse(Call<ShipmentDetail> call, Response<ShipmentDetail> response) {
            // Cleared before the early return, so a detached fragment or a rejected response still
            // ends the flag.
            binding.setEnabled(false);
            // A detached fragment (null context) binds nothing.
            if (getContext() == null || !NetworkErrorHandler.isResponseValid(getActivity(), response)) {
                return;
            }
            // An unsuccessful body changes nothing, so any shipment and views from an earlier load
            // stay as they were.
            if (response.body().isSuccess()) {
                shipmentDetail = response.body();
                SellerOrderDetailActivity activity = (SellerOrderDetailActivity) getContext();
                binding.setUser(shipmentDetail);
                // A new form is built on each load, tied to this fragment and to the current order
                // and shipment ids.
                binding.setFilterForm(new ShipmentActionForm(FragmentHost.this, activity.incrementId, activity.orderDetails.shipmentId));

                // Carrier spinner: the chosen carrier's value is the carrier code sent with the
                // tracking number.
                final ArrayList<String> carriers = new ArrayList<>();
                // A null carrier list yields an empty spinner, and then no selection ever writes
                // trackingStatus.
                if (shipmentDetail.trackingCarrier != null) {
                    for (int i = 0; i < shipmentDetail.trackingCarrier.size(); i++) {
                        carriers.add(shipmentDetail.trackingCarrier.get(i).label);
                    }
                }
                binding.spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, carriers));
                binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Spinner positions match trackingCarrier indexes because carriers was
                        // filled in the same order, e.g. position 2 stores
                        // trackingCarrier.get(2).value. The field is read at call time, so after a
                        // reload the write goes to the newest shipment.
                        shipmentDetail.trackingStatus = shipmentDetail.trackingCarrier.get(position).value;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                if (shipmentDetail.itemList != null) {
                    binding.resultList.setAdapter(new SellerOrderedItemAdapter(getContext(), shipmentDetail.itemList));
                    // Nested scrolling is off, so the list leaves scrolling to its parent.
                    binding.resultList.setNestedScrollingEnabled(false);
                }
                if (shipmentDetail.trackingDetails != null) {
                    binding.optionList.setAdapter(new TrackingDetailsAdapter(FragmentHost.this, shipmentDetail.trackingDetails));
                    binding.optionList.setNestedScrollingEnabled(false);
                }
                // Applies the new values at once instead of on the next frame.
                binding.executePendingBindings();
            }
        }

        @Override
        public void onFailure(Call<ShipmentDetail> call, Throwable t) {
            binding.setEnabled(false);
            NetworkErrorHandler.handleError(t, getActivity());
        }
    };
}
