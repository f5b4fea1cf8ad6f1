package com.lorvilia.mobikulmp.seller;

import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.form.FragmentHost;
import com.lorvilia.mobikulmp.model2.SimpleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Actions of the shipment tab (fragment_shipment): add tracking info, send the tracking info
 * (after a confirmation, see ShipmentActionForm$1) and print the shipment. The layout reads the
 * fragment, the order's increment id and the shipment id from here.
 */
public final class ShipmentActionForm {

    public final FragmentHost fragment;
    public final String incrementId;
    public final String shipmentId;

    public ShipmentActionForm(FragmentHost fragment, String incrementId, String shipmentId) {
        this.fragment = fragment;
        this.incrementId = incrementId;
        this.shipmentId = shipmentId;
    }

    /**
     * Result of adding tracking info: shows the server message and, on success, reloads the
     * shipment so the new tracking entry is listed.
     */
    public Callback<SimpleResponse> addTrackingCallback = new Callback<SimpleResponse>() {
        @Override
        public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
            AlertHelper.dismissAlert(fragment.getContext());
            if (!NetworkErrorHandler.isResponseValid(fragment.getActivity(), response)) {
                return;
            }
            ToastUtils.showToast(fragment.getContext(), response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                fragment.loadShipment();
            }
        }

        @Override
        public void onFailure(Call<SimpleResponse> call, Throwable t) {
            NetworkErrorHandler.handleError(t, fragment.getActivity());
        }
    };

    /**
     * Result of sending the tracking info: shows the server message.
     */
    public Callback<BaseModel> sendTrackingCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            AlertHelper.dismissAlert(fragment.getContext());
            if (!NetworkErrorHandler.isResponseValid(fragment.getActivity(), response)) {
                return;
            }
            ToastUtils.showToast(fragment.getContext(), response.body().getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, fragment.getActivity());
        }
    };
}
