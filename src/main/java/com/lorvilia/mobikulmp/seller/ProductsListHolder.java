/*
 * Holds a SellerProductsListActivity reference given at construction and does nothing more.
 */
package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;

public final class ProductsListHolder {
    public SellerProductsListActivity activity;
    public ProductsListHolder(SellerProductsListActivity activity) {
        this.activity = activity;
    }
}
