package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.adapter.CartAdapter;
import com.lorvilia.mobikul.databinding.AbstractCartItemBinding;

/**
 * Handler for cart items
 */
public final class CartItemHandler {
    /**
     * Activity context
     */
    public final Context context;

    /**
     * Adapter for cart items
     */
    public final CartAdapter adapter;

    /**
     * Data binding object of reference
     */
    public final AbstractCartItemBinding binding;

    /**
     * Cart item to be removed
     */
    public int itemId;

    /**
     * Space to read item name from
     */
    public String productName;

    /**
     * Space to read and update position of item being operated from
     */
    public int itemPosition = 0;

    /**
     * Creates a handler for a cart item
     *
     * @param context Activity context
     * @param adapter Adapter for cart items
     * @param binding Data binding object of reference
     */
    public CartItemHandler(Context context, CartAdapter adapter, AbstractCartItemBinding binding) {
        // Only context, adapter and binding are fixed here; itemId, productName and itemPosition
        // must be set before a remove or wishlist move, as the listener and subscribers read them
        // later.
        this.context = context;
        this.adapter = adapter;
        this.binding = binding;
    }
}
