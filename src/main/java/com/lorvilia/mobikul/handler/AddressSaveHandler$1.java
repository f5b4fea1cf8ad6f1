/*
 * Handles the server's reply to an address-save request, using the Context held by the
 * AddressSaveHandler. On success it shows a confirmation whose button closes the
 * NewAddressActivity. Otherwise it shows an error alert with the server's message.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class AddressSaveHandler$1 extends ApiSubscriber {

    final AddressSaveHandler handler;

    public AddressSaveHandler$1(AddressSaveHandler addressSaveHandler, Context context) {
        super(context);
        handler = addressSaveHandler;
    }

    @Override
    public final void onNext(Object obj) {
        BaseModel model = (BaseModel) obj;
        super.onNext(model);
        if (model.isSuccess()) {
            // handler.context must be a NewAddressActivity, because the confirm click casts it to
            // finish the screen. Both button labels are passed as empty strings.
            AlertHelper.showConfirmAlert(handler.context, 2, handler.context.getString(R2.Strings.message_address_saved), model.getMessage(), "", "", new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                @Override
                public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                    ((NewAddressActivity) handler.context).finish();
                }
            }, null);
            return;
        } else {
            // No finish() call is made here, so the form stays open after a failed save.
            AlertHelper.showAlert(handler.context, 1, handler.context.getString(R2.Strings.error), model.getMessage());
            return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
