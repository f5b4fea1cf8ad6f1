package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action of the shipment tab's submit button: sends the shipment's tracking info to the
 * buyer. The reply goes to the form's sendTrackingCallback.
 */
public final class ShipmentActionForm$1 implements SweetAlertDialog.OnSweetClickListener {

    final ShipmentActionForm form;

    public ShipmentActionForm$1(ShipmentActionForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        Context context = form.fragment.getContext();
        // Progress is shown before queuing so that sendTrackingCallback has an alert to dismiss.
        AlertHelper.showProgress(context);
        ApiClient.getClient().create(MpApiInterface.class)
                .sendTrackingInfo(SessionHelper.getCustomerToken(context), form.incrementId, form.shipmentId,
                        SessionHelper.getStoreId(context))
                .enqueue(form.sendTrackingCallback);
    }
}
