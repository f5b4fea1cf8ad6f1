package com.lorvilia.mobikul.handler;

import android.view.View;
import android.widget.PopupWindow;

/**
 * "Add another" entry of the product page's wishlist popup: closes the popup and adds the product
 * to the wishlist again. wishlistView must be the wishlist LottieAnimationView.
 */
public final class ProductPageListener$8 implements View.OnClickListener {

    final ProductPageListener handler;
    final PopupWindow window;
    final View wishlistView;

    public ProductPageListener$8(ProductPageListener handler, PopupWindow window, View wishlistView) {
        this.handler = handler;
        this.window = window;
        this.wishlistView = wishlistView;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
        handler.addToWishlist(wishlistView);
    }
}
