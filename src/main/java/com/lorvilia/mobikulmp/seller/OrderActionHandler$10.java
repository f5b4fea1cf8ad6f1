/*
 * Handles the confirm button that asks the server to email the order. It shows progress on the
 * fragment's context, enqueues the mail request with the store id, the customer token and the
 * order id, and dismisses the dialog immediately.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.ShipmentListModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public final class OrderActionHandler$10 implements SweetAlertDialog.OnSweetClickListener {

    final OrderActionHandler handler;

    public OrderActionHandler$10(OrderActionHandler orderactionhandler) {
        handler = orderactionhandler;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        AlertHelper.showProgress(handler.order.getContext());
        Context context = handler.order.getContext();
        String orderId = handler.orderId;
        Callback<ShipmentListModel> sendMailCallback = handler.sendMailCallback;
        // sendMailCallback only clears the progress alert and shows the message. Unlike the
        // shipment and invoice callbacks, it does not reload the order detail.
        ApiClient.getClient().create(MpApiInterface.class).getSendOrderMailData(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), orderId)
                .enqueue(sendMailCallback);
        dialog.dismiss();
    }
}
