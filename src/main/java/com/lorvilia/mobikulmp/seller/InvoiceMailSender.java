/*
 * Holds the context, order id and email for an invoice mail, plus the callback that reports the
 * result. The confirm-button handler reads these package-visible fields when the user agrees.
 */
package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.content.Context;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.model.SellerProfileModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvoiceMailSender {

    public Context context;
    public String orderId;
    public String email;

    public InvoiceMailSender(Context context, String orderId, String email) {
        this.context = context;
        this.orderId = orderId;
        this.email = email;
    }

    /**
     * Clears the progress alert on any HTTP reply. It then shows the body's message if the call
     * succeeded with a body, and otherwise shows the HTTP status message.
     */
    Callback<SellerProfileModel> mailCallback = new Callback<SellerProfileModel>() {
        @Override
        public final void onResponse(Call<SellerProfileModel> call, Response<SellerProfileModel> response) {
            AlertHelper.dismissAlert(context);
            if (response.isSuccessful() && response.body() != null) {
                ToastUtils.showToast(context, response.body().getMessage(), 1);
            } else {
                ToastUtils.showToast(context, response.message(), 1);
            }
        }

        @Override
        public final void onFailure(Call<SellerProfileModel> call, Throwable t) {
            // A network failure goes to the shared error handler. The context must be an Activity,
            // or this cast throws.
            NetworkErrorHandler.handleError(t, (Activity) context);
        }
    };


}
