package com.lorvilia.mobikul.handler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener the product page puts on the held "increase quantity" button: releasing or
 * cancelling the touch stops the repeating quantity change.
 */
public final class ProductPageListener$6 implements View.OnTouchListener {

    final ProductPageListener handler;

    public ProductPageListener$6(ProductPageListener handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            handler.stopRepeat();
        }
        // Not consumed, so the view's own press handling still runs.
        return false;
    }
}
