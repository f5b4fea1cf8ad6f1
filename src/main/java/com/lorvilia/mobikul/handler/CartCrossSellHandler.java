package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * <h1>handler/CartCrossSell Handler</h1>
 * <p>Click Handler for Cart crossSell item view. It holds the state used by the Cart crossSell UI interactions.</p>
 *
 */

public final class CartCrossSellHandler {
    /**
     * Public state shared with the cart wishlist and cart callbacks. They read position and
     * productName and toggle isRequestInProgress.
     */
    public int productId;                    // productId from click recognition
    public String productName;               // productName form click recognition
    public int position;                     // position value from click recognition
    public boolean isRequestInProgress;      // check for any ongoing API call in cart CrossSell Listing.
    /**
     * Callbacks index the cross-sell list in activity.cartDetails by position, not crossSellItems.
     */
    public CartActivity activity;
    public ArrayList<ProductData> crossSellItems;

    private int defaultQty = 1;

    // Constructor
    public CartCrossSellHandler(CartActivity cartActivity, ArrayList<ProductData> crossSellList) {
        activity = cartActivity;
        crossSellItems = crossSellList;
    }

}
