/*
 * Abstract data-binding base for one wishlist item row. It keeps final references to eight of the
 * row's views, along with the protected item and handler. The two setters are abstract, and zero
 * observable fields are passed to ViewDataBinding.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public abstract class WishlistItemBinding extends android.databinding.ViewDataBinding {
    
    protected WishlistItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView quantityMinus
        , android.widget.ImageView removeButton
        , android.widget.LinearLayout detailLayout
        , android.widget.ImageView quantityPlus
        , android.widget.TableLayout optionsTable
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.RatingBar ratingBar
        , android.widget.Button descriptionButton
    ) {
        // With zero observable fields, view updates depend on the setters requesting rebinds
        // rather than on observed changes.
        super(_bindingComponent, _root, 0);
        this.quantityMinus = quantityMinus;
        this.removeButton = removeButton;
        this.detailLayout = detailLayout;
        this.quantityPlus = quantityPlus;
        this.optionsTable = optionsTable;
        this.shimmerLayout = shimmerLayout;
        this.ratingBar = ratingBar;
        this.descriptionButton = descriptionButton;
    }
    public abstract void setWishlistHandler(com.lorvilia.mobikul.handler.WishlistHandler2 WishlistHandler);
    public abstract void setItem(com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData Item);
    /**
     * WishlistItemBindingImpl reads both fields during binding and click handling; this class only
     * declares them.
     */
    protected com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData mItem;
    protected com.lorvilia.mobikul.handler.WishlistHandler2 mHandler;
    public final android.widget.ImageView quantityMinus;
    public final android.widget.ImageView removeButton;
    public final android.widget.LinearLayout detailLayout;
    public final android.widget.ImageView quantityPlus;
    public final android.widget.TableLayout optionsTable;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.Button descriptionButton;
}
