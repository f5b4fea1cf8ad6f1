/*
 * Handles the confirm button of a product delete dialog. It shows a progress alert, sends a delete
 * request with the store id, the customer token and the int given at construction, passes the
 * reply to the deleter's callback, and closes the dialog.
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

public final class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final ProductDeleter deleter;
    final int position;

    public DeleteConfirmListener(ProductDeleter productdeleter, int i) {
        deleter = productdeleter;
        position = i;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        Context context = deleter.context;
        int productPosition = position;
        Callback<BaseModel> deleteCallback = deleter.deleteCallback;
        AlertHelper.showProgress(context);
        // The request runs asynchronously, so the dialog closes at once and the deleter's callback
        // clears the progress alert when a response arrives.
        ApiClient.getClient().create(MpApiInterface.class).deleteProduct(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                productPosition).enqueue(deleteCallback);
        dialog.dismissWithAnimation();
    }
}
