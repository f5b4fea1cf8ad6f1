/*
 * Holds the product email fragment that CartItemsHandler$1 reports to, plus two public JSON
 * arrays, items and options, which start as null.
 */
package com.lorvilia.mobikul.handler;

import org.json.JSONArray;

import com.lorvilia.mobikul.fragment2.ProductEmailFragment;

@SuppressWarnings("CanBeFinal")
public final class CartItemsHandler {

    public JSONArray items, options;
    public ProductEmailFragment fragment;

    public CartItemsHandler(ProductEmailFragment productEmailFragment) {
        fragment = productEmailFragment;
    }
}
