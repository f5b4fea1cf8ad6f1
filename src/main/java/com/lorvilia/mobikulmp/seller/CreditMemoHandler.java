package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;

/**
 * Handler bound to the create credit memo form (activity_create_credit_memo); it gives the layout
 * access to the activity that holds the order's increment id and the loaded form data.
 */
public final class CreditMemoHandler {

    public final CreateCreditMemoActivity activity;

    public CreditMemoHandler(CreateCreditMemoActivity activity) {
        this.activity = activity;
    }
}
