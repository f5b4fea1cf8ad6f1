package com.lorvilia.mobikulmp.handler;

import android.view.View;

import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.seller.CreateAttributeHandler;

/**
 * Posted after an option row is added to the create-attribute form: scrolls the form to its end
 * so the new row is visible.
 */
public final class ScrollToEndRunnable implements Runnable {

    private final CreateAttributeHandler handler;

    public ScrollToEndRunnable(CreateAttributeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        ((CreateAttributeActivity) handler.context).binding.scrollContainer.fullScroll(View.FOCUS_DOWN);
    }
}
