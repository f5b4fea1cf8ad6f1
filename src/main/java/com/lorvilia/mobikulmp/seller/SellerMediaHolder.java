package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikulmp.model2.OrderedProduct;

/**
 * Pairs a context with an OrderedProduct model; both fields are final, so the references are fixed
 * at construction.
 */
public final class SellerMediaHolder {
    public final Context context;
    public final OrderedProduct profileModel;

    public SellerMediaHolder(Context context, OrderedProduct profileModel) {
        this.context = context;
        this.profileModel = profileModel;
    }
}
