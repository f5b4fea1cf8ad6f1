package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action of a tracking entry's delete dialog. The reply goes to the presenter's
 * deleteTrackingCallback.
 */
public final class AddressPresenter$1 implements SweetAlertDialog.OnSweetClickListener {

    final AddressPresenter presenter;
    final String trackingId;

    public AddressPresenter$1(AddressPresenter presenter, String trackingId) {
        this.presenter = presenter;
        this.trackingId = trackingId;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        Context context = presenter.fragment.getContext();
        // Progress is shown before queuing so that deleteTrackingCallback has an alert to dismiss.
        AlertHelper.showProgress(context);
        ApiClient.getClient().create(MpApiInterface.class)
                .deleteTrackingInfo(SessionHelper.getCustomerToken(context), presenter.incrementId,
                        ((SellerOrderDetailActivity) context).orderDetails.shipmentId, trackingId, SessionHelper.getStoreId(context))
                .enqueue(presenter.deleteTrackingCallback);
    }
}
