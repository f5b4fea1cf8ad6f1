/*
 * Shows the server's message from a wishlist reply as a short toast in the fragment's context,
 * whether or not the reply reports success. Errors go only to the ApiSubscriber base handling. It
 * never changes handler.loading or any view.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class WishlistMessageSubscriber extends ApiSubscriber {
    final WishlistHandler handler;

    public WishlistMessageSubscriber(WishlistHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public final void onNext(Object o) {
        BaseModel model = (BaseModel) o;
        super.onNext(model);

        ToastUtils.showToast(handler.fragment.getContext(), model.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }
}
