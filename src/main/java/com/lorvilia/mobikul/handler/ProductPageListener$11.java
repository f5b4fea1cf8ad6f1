package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of the product page's price alert subscription: shows the server message as a success or an
 * error alert titled with the product name. Errors are left to ApiSubscriber.
 */
public final class ProductPageListener$11 extends ApiSubscriber {

    final ProductPageListener handler;

    public ProductPageListener$11(ProductPageListener handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public final void onNext(Object result) {
        BaseModel response = (BaseModel) result;
        super.onNext(response);
        if (handler.fragment.getContext() != null) {
            AlertHelper.showAlert(handler.fragment.getContext(), response.isSuccess() ? 2 : 1,
                    handler.fragment.product.getName(), response.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }
}
