/*
 * Handles the confirm button for creating a shipment. It keeps the track number and carrier code
 * given to its constructor. On click it shows progress, enqueues the shipment request with the
 * store id, token, order id, track number and carrier code, and dismisses the dialog.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public final class OrderActionHandler$2 implements SweetAlertDialog.OnSweetClickListener {

    final OrderActionHandler handler;

    public OrderActionHandler$2(OrderActionHandler orderactionhandler, String s, String s1) {
        handler = orderactionhandler;
        trackNumber = s;
        carrierCode = s1;
    }

    final String trackNumber;
    final String carrierCode;

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        AlertHelper.showProgress(handler.order.getContext());
        Context context = handler.order.getContext();
        String orderId = handler.orderId;
        String track = trackNumber;
        String carrier = carrierCode;
        Callback<BaseModel> shipmentCallback = handler.shipmentCallback;
        // When the reply reports success, shipmentCallback reloads the order detail screen so the
        // new shipment shows without a manual refresh.
        ApiClient.getClient().create(MpApiInterface.class).createShipment(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), orderId, track,
                carrier).enqueue(shipmentCallback);
        dialog.dismiss();
    }
}
