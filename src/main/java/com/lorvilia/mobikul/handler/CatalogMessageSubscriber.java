/*
 * Shows the server message of a BaseModel response as a short toast using the
 * CatalogProductHandler's context; errors are left to the base subscriber.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class CatalogMessageSubscriber extends ApiSubscriber {
    final CatalogProductHandler handler;

    public CatalogMessageSubscriber(CatalogProductHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    public final void onError(Throwable e) {
        super.onError(e);
    }

    public final void onNext(Object result) {
        // Reassigning the cast result to the same Object variable changes nothing, but a result
        // that is not a BaseModel throws here before the toast.
        result = (BaseModel) result;
        super.onNext(result);
        ToastUtils.showToast(this.handler.context, ((BaseModel) result).getMessage(), Toast.LENGTH_SHORT);
    }
}
