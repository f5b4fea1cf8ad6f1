/*
 * Subscriber that shows the server's message as a short toast whenever a reply arrives, whatever
 * its success flag; errors are left to ApiSubscriber.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class ProductActionHandler$3 extends ApiSubscriber {

    final ProductActionHandler handler;

    public ProductActionHandler$3(ProductActionHandler productActionHandler, Context context) {
        super(context);
        handler = productActionHandler;
    }

    @Override
    public final void onNext(Object result) {
        BaseModel signUpResponseData = (BaseModel) result;
        super.onNext(signUpResponseData);
        // There is no isSuccess check, so success and failure both reach the user only as this
        // toast.
        ToastUtils.showToast(handler.host.getContext(), signUpResponseData.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

}
