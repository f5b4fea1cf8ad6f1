/*
 * State shared by the upsell product callbacks: the host fragment, the upsell list, the selected
 * index, a flag for an in-flight wishlist request, and the cart error title.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class ProductActionHandler {
    private int defaultQty = 1;
    public ProductFragment host;
    public boolean requestPending;
    public ArrayList<ProductData> upsellProducts;
    public int productIndex, position;
    public String errorTitle;

    public ProductActionHandler(ProductFragment host, ArrayList<ProductData> upsellProducts) {
        this.host = host;
        this.upsellProducts = upsellProducts;

    }
}
