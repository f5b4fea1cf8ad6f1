package com.lorvilia.mobikulmp.seller;

import android.content.Context;

/**
 * Click handler of one credit memo row (item_credit_memo). The row binding opens
 * CreditMemoDetailsActivity from this context.
 */
public final class CreditMemoHandler2 {

    public final Context context;

    public CreditMemoHandler2(Context context) {
        this.context = context;
    }
}
