/*
 * Click listener for the add-to-wishlist item of a product popup. It closes the popup, then calls
 * addToWishlist with the view captured at construction rather than the clicked one.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;
import android.widget.PopupWindow;

public final class ProductCartHandler$2 implements android.view.View.OnClickListener {


    final com.lorvilia.mobikul.handler.ProductCartHandler this$0;
    final View val$view;
    final PopupWindow val$window;

    public ProductCartHandler$2(com.lorvilia.mobikul.handler.ProductCartHandler productcarthandler, PopupWindow popupwindow, View view)
    {
        super();
        this.this$0 = productcarthandler;
        this.val$window = popupwindow;
        this.val$view = view;
    }

    @Override
    public final void onClick(View view1)
    {
        val$window.dismiss();
        // val$view must be the LottieAnimationView that addToWishlist animates.
        this$0.addToWishlist(val$view);
    }
}
