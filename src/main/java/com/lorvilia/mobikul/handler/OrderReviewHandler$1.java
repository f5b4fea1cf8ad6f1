/*
 * Subscriber for the order review request made from the payment method screen. A successful reply
 * opens OrderReviewFragment in the checkout container with the note, the selected payment code and
 * the reply itself, and puts it on the back stack so Back removes it again. A refused reply shows
 * its message, and if the cart count it carries is 0 the checkout activity closes.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.OrderReviewFragment;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

public final class OrderReviewHandler$1 extends ApiSubscriber {


    final com.lorvilia.mobikul.handler.OrderReviewHandler this$0;
    /**
     * Captured when the subscriber is built, so later changes to OrderReviewHandler.note do not
     * reach this request.
     */
    final String val$note;

    @Override
    public final void onNext(Object obj)
    {
        obj = (OrderReviewRequestData)obj;
        super.onNext(obj);
        if (((OrderReviewRequestData) (obj)).isSuccess())
        {
            android.support.v4.app.FragmentTransaction transaction = ((CheckoutActivity)this$0.checkoutFragment.getContext()).getSupportFragmentManager().beginTransaction();
            // add, not replace, keeps the payment screen underneath; the back stack entry is named
            // with the class name plus "backstack".
            transaction.add(R.id.container, OrderReviewFragment.newInstance(val$note, this$0.checkoutFragment.selectedPaymentCode, ((OrderReviewRequestData) (obj))), OrderReviewFragment.class.getSimpleName());
            transaction.addToBackStack(OrderReviewFragment.class.getSimpleName() + "backstack");
            transaction.commit();
            return;
        } else
        {
            ToastUtils.showToast(this$0.checkoutFragment.getContext(), ((OrderReviewRequestData) (obj)).getMessage(), 1);
            if (((OrderReviewRequestData) (obj)).getCartCount() == 0)
            {
                ((CheckoutActivity)this$0.checkoutFragment.getContext()).finish();
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
    }

    public OrderReviewHandler$1(com.lorvilia.mobikul.handler.OrderReviewHandler orderreviewhandler, Context context, String s)
    {
        super(context);
        this.this$0 = orderreviewhandler;
        this.val$note = s;
    }
}
