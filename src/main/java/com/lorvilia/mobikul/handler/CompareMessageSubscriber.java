/*
 * After an API call from the compare screen, toasts the server message, makes the compare progress
 * bar visible and calls loadCompareList. The handler's context must be CompareProductsActivity,
 * since its binding and loadCompareList are reached by cast.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class CompareMessageSubscriber extends ApiSubscriber {
    final CompareProductHandler handler;

    public CompareMessageSubscriber(CompareProductHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    public final void onError(Throwable e) {
        super.onError(e);
    }

    public final void onNext(Object result) {
        // The cast is applied in place, so a result that is not a BaseModel throws before the
        // toast or reload.
        super.onNext((BaseModel)result);
        ToastUtils.showToast(this.handler.context, ((BaseModel) result).getMessage(), Toast.LENGTH_SHORT);
        ((CompareProductsActivity) this.handler.context).compareBinding.compareProgressBar.setVisibility(View.VISIBLE);
        ((CompareProductsActivity) this.handler.context).loadCompareList();
    }
}
