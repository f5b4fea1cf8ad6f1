/*
 * Handles the confirm click of the delete-address dialog: it dismisses that dialog, sends the
 * delete request with the stored session and the parent handler's addressId, then shows a progress
 * dialog. The request runs on the io scheduler and its result arrives on the main thread after
 * this method has returned. Everything it reads comes from the parent DeleteAddressHandler, so
 * addressId must be set before the click.
 */
package com.lorvilia.mobikul.handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirm listener that deletes the address.
 */
public final class DeleteAddressHandler$1 implements SweetAlertDialog.OnSweetClickListener {


    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        // Dismiss the confirmation dialog first.
        sweetAlertDialog.dismiss();

        // Calling delete address API now.
        String session = SessionHelper.getSession(handler.context);
        // Subscribing only schedules the request, so the progress dialog below is shown before any
        // response is handled.
        ApiClient.getClient().create(ApiInterface.class).deleteAddress(0, 0, session, handler.addressId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(handler.context) {

                    @Override
                    public void onNext(Object object) {
                        BaseModel response = (BaseModel) object;
                        super.onNext(response);
                        if(response.isSuccess()) {
                            // AlertHelper casts the context to BaseActivity, so handler.context
                            // must be one; success uses alert type 2, failure below uses type 1.
                            AlertHelper.showAlert(handler.context, 2, handler.context.getString(R.string.message_deleted), response.getMessage());
                            handler.callback.onAddressDeleted();
                            // Returning here keeps the failure alert from also showing after a
                            // successful delete.
                            return;
                        }
                        AlertHelper.showAlert(handler.context, 1, handler.context.getString(R.string.something_went_wrong), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to ApiSubscriber's handling, and the delete callback is
                        // not notified.
                        super.onError(e);
                    }
                });

        // Show progress dialog now.
        AlertHelper.showProgress(handler.context);
    }

    /**
     * Parent object of this would be {@link DeleteAddressHandler}.
     */
    final DeleteAddressHandler handler;

    /**
     * Constructor to initialise {@link #handler}.
     * @param handler
     */
    public DeleteAddressHandler$1(DeleteAddressHandler handler) {
        this.handler = handler;
    }
}
