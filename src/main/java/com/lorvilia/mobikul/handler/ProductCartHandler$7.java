/*
 * Touch listener that ends a held quantity change: on release or cancel it removes the pending
 * repeatRunnable from the shared handler. It returns false, so the touch is not consumed and the
 * view's own press and click handling still runs.
 */
package com.lorvilia.mobikul.handler;

import android.view.MotionEvent;
import android.view.View;

public final class ProductCartHandler$7
    implements android.view.View.OnTouchListener
{

    final com.lorvilia.mobikul.handler.ProductCartHandler this$0;

    public ProductCartHandler$7(com.lorvilia.mobikul.handler.ProductCartHandler productcarthandler)
    {
        super();
        this.this$0 = productcarthandler;
    }

    // Stops the repeating quantity change on ACTION_UP (1) or ACTION_CANCEL (3)
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
        {
            this$0.handler.removeCallbacks(this$0.repeatRunnable);
        }
        return false;
    }
}
