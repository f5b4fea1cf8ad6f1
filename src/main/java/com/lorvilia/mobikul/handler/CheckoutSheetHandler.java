package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

/**
 * Handler bound to the proceed-to-checkout bottom sheet
 */
public final class CheckoutSheetHandler {
    /**
     * Bottom sheet this handler is bound to
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Activity context
     */
    public final Context context;

    /**
     * The sheet is stored as given, the same instance that CartHandler shows after binding this
     * handler.
     */
    public CheckoutSheetHandler(Context context, BottomSheetDialog bs) {
        this.context = context;
        bottomSheet = bs;
    }
}
