/*
 * Subscriber for the add-to-compare reply: onNext passes the reply to ApiSubscriber first, then
 * shows its message as a short toast, but only while the product page is still attached.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of the product page's add-to-compare request: shows the server message. Errors are left
 * to ApiSubscriber.
 */
public final class ProductPageListener$7 extends ApiSubscriber {

    /**
     * Gives access to the product page fragment.
     */
    final ProductPageListener handler;

    public ProductPageListener$7(ProductPageListener handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public final void onNext(Object result) {
        BaseModel response = (BaseModel) result;
        super.onNext(response);
        // getContext is null once the fragment has detached, so a late reply shows nothing.
        if (handler.fragment.getContext() != null) {
            ToastUtils.showToast(handler.fragment.getContext(), response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }
}
