/*
 * Subscriber for a request sent by tapping view on the order placed screen. On success it puts the
 * server message in that screen and hides its action area. On a refused reply or an error it
 * enables view again, and a refused reply also shows the message as a toast.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class OrderPlacedHandler$1 extends ApiSubscriber {


    final com.lorvilia.mobikul.handler.OrderPlacedHandler this$0;
    final View val$view;

    @Override
    public final void onNext(Object obj)
    {
        obj = (BaseModel)obj;
        super.onNext(obj);
        // view's context must be the OrderPlacedActivity, since each success step casts it; 8 is
        // View.GONE, so the hidden views also give up their space.
        if (((BaseModel) (obj)).getSuccess())
        {
            ((OrderPlacedActivity)val$view.getContext()).binding.messageText.setText(((BaseModel) (obj)).getMessage());
            ((OrderPlacedActivity)val$view.getContext()).binding.actionLayout.setVisibility(8);
            ((OrderPlacedActivity)val$view.getContext()).binding.actionButton.setVisibility(8);
            return;
        } else
        {
            // Enabled again so the action can be retried after a refusal.
            val$view.setEnabled(true);
            ToastUtils.showToast(val$view.getContext(), ((BaseModel) (obj)).getMessage(), 1);
            return;
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
        val$view.setEnabled(true);
    }

    public OrderPlacedHandler$1(com.lorvilia.mobikul.handler.OrderPlacedHandler orderplacedhandler, Context context, View view)
    {
        super(context);
        this.this$0 = orderplacedhandler;
        this.val$view = view;
    }
}
