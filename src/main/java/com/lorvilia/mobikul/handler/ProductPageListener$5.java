package com.lorvilia.mobikul.handler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener the product page puts on the held "decrease quantity" button: releasing or
 * cancelling the touch stops the repeating quantity change.
 */
public final class ProductPageListener$5 implements View.OnTouchListener {

    final ProductPageListener handler;

    public ProductPageListener$5(ProductPageListener handler) {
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
