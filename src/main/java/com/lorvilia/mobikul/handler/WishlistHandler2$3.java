/*
 * Subscriber for moving a wishlist item to the cart. On success it toasts the message, updates the
 * cart count and starts the wishlist screen again. On failure it opens the product page when the
 * message contains one of three fixed phrases, then toasts either the message or a generic error.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;
import com.lorvilia.mobikul.R;

public final class WishlistHandler2$3 extends ApiSubscriber {

    final WishlistHandler2 handler;
    final int productId;

    public WishlistHandler2$3(WishlistHandler2 wishlistHandler, Context context, int productId) {
        super(context);
        handler = wishlistHandler;
        this.productId = productId;
    }

    @Override
    public final void onNext(Object result) {
        AddToCartFromWishListResponse addToCartFromWishListResponse = (AddToCartFromWishListResponse) result;
        super.onNext(addToCartFromWishListResponse);
        try {
            // The success path casts the handler's context to BaseActivity for the cart count, so
            // that context must be one.
            if (addToCartFromWishListResponse.isSuccess()) {
                ToastUtils.showToast(handler.context, addToCartFromWishListResponse.getMessage(), Toast.LENGTH_LONG);
                ((BaseActivity) handler.context).updateCartCount(addToCartFromWishListResponse.getCartCount());
                // A new WishlistActivty is started so the list is shown again after the item has
                // moved to the cart.
                Intent intent = new Intent(handler.context, WishlistActivty.class);
                handler.context.startActivity(intent);
            } else {
                new StringBuilder("onNext: ").append(addToCartFromWishListResponse.getMessage());
                // Matching uses substrings of the server message, in English or Arabic; a message
                // starting with You need to choose matches the first test. Any other wording only
                // gets the toast below.
                if (
                        addToCartFromWishListResponse.getMessage().contains("You need to choose") ||
                                addToCartFromWishListResponse.getMessage().contains("Please specify") || addToCartFromWishListResponse.getMessage().contains("تحتاج إلى تحديد خيارات هذا المنتج")
                        ) {
                    Intent intent = new Intent(handler.context, NewProductActivity.class);
                    // productName is sent empty, so only the product id identifies the product to
                    // open.
                    intent.putExtra("productId", productId);
                    intent.putExtra("productName", "");
                    handler.context.startActivity(intent);
                }
                // An empty message falls back to the generic text. Both branches toast after any
                // product page has been started above.
                if (addToCartFromWishListResponse.getMessage().isEmpty()) {
                    ToastUtils.showToast(handler.context, handler.context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToast(handler.context, addToCartFromWishListResponse.getMessage(), Toast.LENGTH_LONG);
                }
            }
        } catch (Exception ex) {
            // Any exception here, including the one thrown when the message is null, is printed
            // and the reply is otherwise dropped.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

}
