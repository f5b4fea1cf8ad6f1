/*
 * Declares the wishlist screen binding: a public recycler reference plus three variables (wishlist
 * data, a handler and an empty flag) whose setters a concrete binding implements. getEmpty returns
 * the last stored flag, which may be null.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.handler.NoOpHandler;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

public abstract class WishlistBaseBinding extends ViewDataBinding {
    public final RecyclerView wishlistRecycler;
    protected WishListResponseData wishlist;
    protected NoOpHandler handler;
    protected Boolean empty;

    protected WishlistBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
        RecyclerView wishlistRecycler
    ) {
        // One observable local field, slot 0, which the concrete binding uses to watch the
        // wishlist data.
        super(_bindingComponent, _root, 1);
        this.wishlistRecycler = wishlistRecycler;
    }
    public abstract void setWishlist(WishListResponseData wishlist);
    public abstract void setHandler(NoOpHandler handler);
    public abstract void setEmpty(Boolean empty);
    public final Boolean getEmpty() {
        return empty;
    }
}
