package com.lorvilia.mobikulmp.seller;

/**
 * Click handler type of a top-selling product tile on the seller dashboard
 * (item_top_selling_product); the binding opens the product page when one is set.
 */
public final class ProductClickHandler {
}
