package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class WishlistHandler {

    public ProductFragment fragment;
    public ArrayList<ProductData> products;
    /**
     * Set to true before a wishlist request starts and back to false on both the response and the
     * error path.
     */
    public boolean loading;
    public String title;
    /**
     * Entity id of the related product whose wishlist or compare request is pending. The binding
     * sets it before each request.
     */
    public int productId;
    /**
     * Index into the fragment's related product list. It is read when a response arrives, so it
     * must still point at the same item then.
     */
    public int position;
    public int itemCount;

    public WishlistHandler(ProductFragment fragment, ArrayList<ProductData> products) {
        this.fragment = fragment;
        this.products = products;
    }
}
