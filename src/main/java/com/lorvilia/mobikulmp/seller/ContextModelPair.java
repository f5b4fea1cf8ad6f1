/*
 * Pairs a Context with a SellerDashboardData model. Both fields are final, so neither can be
 * changed after construction.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikulmp.model2.SellerDashboardData;

public final class ContextModelPair {
    public final Context context;
    public final SellerDashboardData model;

    public ContextModelPair(Context context, SellerDashboardData model) {
        this.context = context;
        this.model = model;
    }
}
