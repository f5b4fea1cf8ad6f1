/*
 * When the user confirms in a SweetAlert dialog, this listener sends a request to remove one cart
 * item. The reply goes to a RemoveItemSubscriber. The item id comes from the CartItemHandler, and
 * so do the product name and position that the subscriber reads later. All three must be set on
 * the handler before the dialog is confirmed.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class RemoveItemConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final CartItemHandler handler;

    public RemoveItemConfirmListener(CartItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        AlertHelper.showProgress(handler.context);
        int quoteId = SessionHelper.getQuoteId(handler.context);
        int storeId = SessionHelper.getStoreId(handler.context);
        String token = SessionHelper.getToken(handler.context);
        // The id is read at click time, so it is whatever the handler holds when the user
        // confirms.
        int itemId = handler.itemId;
        ApiClient.getClient().create(ApiInterface.class)
                .removeCartItem(0, 0, quoteId, storeId, token, itemId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RemoveItemSubscriber(this, handler.context)); // register onNext and onError listeners
    }
}
