/*
 * Subscriber for a request made from the product email screen. When a reply arrives it shows the
 * server message and then goes back, whatever the success flag says. Errors are passed to
 * ApiSubscriber unchanged.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class CartItemsHandler$1 extends ApiSubscriber {


    final CartItemsHandler this$0;

    @Override
    public final void onNext(Object obj)
    {
        obj = (BaseModel)obj;
        super.onNext(obj);
        ToastUtils.showToast(this$0.fragment.getContext(), ((BaseModel) (obj)).getMessage(), 0);
        // Needs the fragment still attached, since getActivity() is used directly here.
        this$0.fragment.getActivity().onBackPressed();
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
    }

    public CartItemsHandler$1(CartItemsHandler cartitemshandler, Context context)
    {
        super(context);
        this$0 = cartitemshandler;
    }
}
