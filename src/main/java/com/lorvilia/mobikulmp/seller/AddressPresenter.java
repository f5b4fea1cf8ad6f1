package com.lorvilia.mobikulmp.seller;

import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.form.FragmentHost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of one tracking entry row (item_tracking_details) in the shipment tab: the row opens
 * the tracking dialog through the fragment, and deleting asks for confirmation
 * (AddressPresenter$1 / $2).
 */
public final class AddressPresenter {

    public final FragmentHost fragment;
    public final String incrementId;
    public final String heading;

    public AddressPresenter(FragmentHost fragment, String incrementId, String heading) {
        this.fragment = fragment;
        this.incrementId = incrementId;
        this.heading = heading;
    }

    /**
     * Result of deleting a tracking entry: shows the server message and reloads the shipment on
     * success.
     */
    public Callback<BaseModel> deleteTrackingCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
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
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, fragment.getActivity());
        }
    };
}
