/*
 * Subscriber that shows the server message of a finished request as a toast in the quick-view
 * dialog's context, whatever the success flag says. Errors are passed to ApiSubscriber unchanged.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class ProductCartHandler$5 extends ApiSubscriber {


    final com.lorvilia.mobikul.handler.ProductCartHandler this$0;

    @Override
    public final void onNext(Object obj)
    {
        // The reply must be a BaseModel, or this cast throws ClassCastException.
        obj = (BaseModel)obj;
        super.onNext(obj);
        ToastUtils.showToast(this$0.fragment.getContext(), ((BaseModel) (obj)).getMessage(), 0);
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
    }

    public ProductCartHandler$5(com.lorvilia.mobikul.handler.ProductCartHandler productcarthandler, Context context)
    {
        super(context);
        this.this$0 = productcarthandler;
    }
}
