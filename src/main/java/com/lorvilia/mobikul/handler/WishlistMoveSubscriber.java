/*
 * Handles the reply to moving a cart item to the wishlist. It follows the same steps as the
 * item-removal reply, with its own toast text. On success the row at the handler's itemPosition is
 * removed and the totals in the activity's cartDetails are replaced from the reply. A full list
 * redraw is posted for one second later, and an empty cart swaps in the empty-bag fragment. The
 * cart badge is updated last, for every reply that reaches onNext, so it runs after both branches.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handles the response of moving a cart item to the wishlist
 */
public final class WishlistMoveSubscriber extends ApiSubscriber {

    /**
     * Used to access members of parent class
     */
    final CartItemHandler handler;

    public WishlistMoveSubscriber(CartItemHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public final void onNext(Object o) {
        CartDetailsResponse response = (CartDetailsResponse) o;
        super.onNext(response);
        if (response.isSuccess()) {
            // cart can still proceed to checkout
            if (((CartActivity) handler.context).cartDetails.isCanProcceedToCheckout()) {
                // The checkout flag is read from the activity's cartDetails, which this reply does
                // not update. When the flag is false, the cart screen is started again instead.
                ToastUtils.showToast(handler.context,
                        handler.productName + " " + handler.context.getString(R2.Strings.has_been_moved_to_your_wishlist),
                        Toast.LENGTH_SHORT
                );
                ((CartActivity) handler.context).itemsAdapter.removeItem(handler.itemPosition);
                ((CartActivity) handler.context).cartDetails.setTax(response.getTax());
                ((CartActivity) handler.context).cartDetails.setSubtotal(response.getSubtotal());
                ((CartActivity) handler.context).cartDetails.setDiscount(response.getDiscount());
                ((CartActivity) handler.context).cartDetails.setShipping(response.getShipping());
                ((CartActivity) handler.context).cartDetails.setGrandTotal(response.getGrandTotal());
                ((CartActivity) handler.context).cartBinding.setCartDetails(((CartActivity) handler.context).cartDetails);
                // Redraws every row about one second after the single row is removed. The Handler
                // binds to the main looper because of observeOn.
                new Handler().postDelayed(new PostWishlistRefreshRunnable(this), 1000);
                // cart is now empty
                if (response.getCartCount() == 0) {
                    ((CartActivity) handler.context).cartBinding.scrollView.setVisibility(View.GONE);
                    FragmentTransaction transaction = ((CartActivity) handler.context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(android.R.id.content,
                            EmptyFragment.newInstance(R2.Drawable2.ic_vector_empty_cart,
                                    handler.context.getString(R2.Strings.empty_bag),
                                    handler.context.getString(R2.Strings.add_item_to_your_bag_now)),
                            EmptyFragment.class.getSimpleName());
                    // commitAllowingStateLoss does not throw if the activity has already saved its
                    // state, but the swap can then be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            } else {
                handler.context.startActivity(new Intent(handler.context, CartActivity.class));
            }
        } else {
            // The failure alert uses the product name as its title and the server message as its
            // body, and the list is left as it is.
            AlertHelper.showAlert(handler.context, SweetAlertDialog.ERROR_TYPE, handler.productName, response.getMessage());
        }
        ((CartActivity) handler.context).updateCartCount(response.getCartCount());
    }

    @Override
    public final void onError(Throwable e) {
        // Errors go only to ApiSubscriber's own handling, so the badge update in onNext does not
        // run.
        super.onError(e);
    }
}
