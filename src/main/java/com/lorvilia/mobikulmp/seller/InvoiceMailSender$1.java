/*
 * Handles the confirm button of an invoice mail dialog. It shows a progress alert, enqueues the
 * send request with the sender's order id and email plus the session token and store id, and
 * closes the dialog without waiting.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.SellerProfileModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public final class InvoiceMailSender$1 implements SweetAlertDialog.OnSweetClickListener {

    final InvoiceMailSender sender;

    public InvoiceMailSender$1(InvoiceMailSender invoicemailsender) {
        sender = invoicemailsender;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        AlertHelper.showProgress(sender.context);
        Context context = sender.context;
        String orderId = sender.orderId;
        String email = sender.email;
        Callback<SellerProfileModel> mailCallback = sender.mailCallback;
        // This call takes the token first and the store id last, unlike the order calls. The reply
        // goes to mailCallback.
        ApiClient.getClient().create(MpApiInterface.class).sendInvoiceMail(SessionHelper.getCustomerToken(context), orderId, email, SessionHelper.getStoreId(context))
                .enqueue(mailCallback);
        dialog.dismiss();
    }
}
