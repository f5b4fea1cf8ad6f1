/*
 * Handles the confirm button for creating an invoice. It shows a progress alert on the fragment's
 * context, enqueues the invoice request with the store id, the customer token and the order id,
 * and closes the dialog while the call runs.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.ShipmentTrackModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public final class OrderActionHandler$7 implements SweetAlertDialog.OnSweetClickListener {

    final OrderActionHandler handler;

    public OrderActionHandler$7(OrderActionHandler orderactionhandler) {
        handler = orderactionhandler;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        AlertHelper.showProgress(handler.order.getContext());
        Context context = handler.order.getContext();
        String orderId = handler.orderId;
        Callback<ShipmentTrackModel> invoiceCallback = handler.invoiceCallback;
        // invoiceCallback reloads the order detail only when the reply reports success, then shows
        // the server message.
        ApiClient.getClient().create(MpApiInterface.class).getCreateInvoiceResponseData(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), orderId)
                .enqueue(invoiceCallback);
        dialog.dismiss();
    }
}
