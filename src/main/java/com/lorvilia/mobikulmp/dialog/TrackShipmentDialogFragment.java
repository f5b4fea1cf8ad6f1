/*
 * Fetches the tracking data for one shipment hash and lists it by carrier. onCreateView stores the
 * hash from the arguments. onActivityCreated then starts an asynchronous Retrofit call, and the
 * shared callback fills the list. The loader is hidden on both success and failure, but the main
 * container is shown only when a response body arrives.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikulmp.adapter.TrackingCarrierAdapter;
import com.lorvilia.mobikulmp.binding.TrackingCarrierBaseBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.TrackingResponse;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackShipmentDialogFragment extends android.support.v4.app.DialogFragment {

    public TrackingCarrierBaseBinding binding;
    private String trackingHash;
    /**
     * Retrofit on Android runs these callbacks on the main thread, so they can change views
     * directly. They use the binding, which must still be set when the call completes.
     */
    private Callback<TrackingResponse> responseCallback = new Callback<TrackingResponse>() {
        @Override
        public void onResponse(Call<TrackingResponse> call, Response<TrackingResponse> response) {
            binding.loader.setVisibility(View.GONE);
            // With no body, such as for an unsuccessful HTTP response, only the loader is hidden.
            // The main container stays hidden and no adapter is set.
            if (response.body() == null) {
                return;
            }
            binding.mainContainer.setVisibility(View.VISIBLE);
            // Builds a new adapter from the response's trackingData each time a response arrives.
            binding.trackingCarrierList.setAdapter(new TrackingCarrierAdapter(getContext(), response.body().trackingData));
        }

        @Override
        public void onFailure(Call<TrackingResponse> call, Throwable t) {
            binding.loader.setVisibility(View.GONE);
            // Failures such as no connection go to the shared network error handler with the host
            // activity.
            NetworkErrorHandler.handleError(t, getActivity());
        }
    };

    public static TrackShipmentDialogFragment newInstance(String hash) {
        TrackShipmentDialogFragment fragment = new TrackShipmentDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("hash", hash);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_track_shipment, container, false);
        // The hash must be read here because onActivityCreated runs after onCreateView and sends
        // it.
        trackingHash = getArguments().getString("hash");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getContext();
        // Creates a fresh service from the shared client for each request. The call is started
        // once per onActivityCreated.
        MpApiInterface apiInterface = ApiClient.getClient().create(MpApiInterface.class);
        apiInterface.trackShipment(this.trackingHash)
                .enqueue(responseCallback);
    }
}
