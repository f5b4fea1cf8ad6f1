/*
 * Handles the server's reply to removing a cart item and updates the CartActivity in place. The
 * reply is a CartDetailsResponse. Its totals replace those in the activity's cartDetails, and the
 * binding is then reset so the summary redraws. The item's position and name come from the
 * CartItemHandler, reached through the RemoveItemConfirmListener. The context must be a
 * BaseActivity for the badge update, and a CartActivity on the success path.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Subscribes observer that asynchronously removes a product from cart
 */
final class RemoveItemSubscriber extends ApiSubscriber {

    /**
     * Used to access members of parent class
     */
    final RemoveItemConfirmListener listener;

    RemoveItemSubscriber(RemoveItemConfirmListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onNext(Object o) {
        CartDetailsResponse cartResponse = (CartDetailsResponse) o;
        super.onNext(cartResponse);
        ((BaseActivity) listener.handler.context).updateCartCount(cartResponse.getCartCount());
        // The badge has already been set from the reply's count whatever the outcome. Only the
        // list and the totals depend on success.
        if (cartResponse.isSuccess()) {
            // cart can still proceed to checkout
            if (((CartActivity) listener.handler.context).cartDetails.isCanProcceedToCheckout()) {
                // The checkout flag is read from the activity's cartDetails, which this reply does
                // not update. When the flag holds, the row at itemPosition is removed. Then tax,
                // subtotal, discount, shipping and grand total are all copied from the reply.
                ToastUtils.showToast(
                        listener.handler.context,
                        listener.handler.productName + " " + listener.handler.context.getString(R2.Strings.has_been_removed_from_cart),
                        Toast.LENGTH_SHORT
                );
                ((CartActivity) listener.handler.context).itemsAdapter.removeItem(listener.handler.itemPosition);
                ((CartActivity) listener.handler.context).cartDetails.setTax(cartResponse.getTax());
                ((CartActivity) listener.handler.context).cartDetails.setSubtotal(cartResponse.getSubtotal());
                ((CartActivity) listener.handler.context).cartDetails.setDiscount(cartResponse.getDiscount());
                ((CartActivity) listener.handler.context).cartDetails.setShipping(cartResponse.getShipping());
                ((CartActivity) listener.handler.context).cartDetails.setGrandTotal(cartResponse.getGrandTotal());
                ((CartActivity) listener.handler.context).cartBinding.setCartDetails(((CartActivity) listener.handler.context).cartDetails);
                // Posts a full list redraw for one second later. Handler() binds to the current
                // thread's looper, which is the main thread because of observeOn.
                new Handler().postDelayed(new RemoveItemRefreshRunnable(this), 1000);
                // cart is now empty
                if (cartResponse.getCartCount() == 0) {
                    ((CartActivity) listener.handler.context).cartBinding.scrollView.setVisibility(View.GONE);
                    // A reply count of zero hides the scroll view and replaces the content area
                    // with the empty-bag fragment. The delayed redraw posted above still runs.
                    FragmentTransaction transaction = ((CartActivity) listener.handler.context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(android.R.id.content,
                            EmptyFragment.newInstance(R2.Drawable2.ic_vector_empty_cart,
                                    listener.handler.context.getString(R2.Strings.empty_bag),
                                    listener.handler.context.getString(R2.Strings.add_item_to_your_bag_now)),
                            EmptyFragment.class.getSimpleName());
                    // commitAllowingStateLoss does not throw if the activity has already saved its
                    // state, but the swap can then be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            } else {
                // When the checkout flag is false, the cart screen is started again instead of
                // this one being patched.
                listener.handler.context.startActivity(new Intent(listener.handler.context, CartActivity.class));
            }
        } else {
            // A failed removal shows an error alert with the product name as title and the server
            // message as body. The list and totals stay unchanged.
            AlertHelper.showAlert(listener.handler.context, SweetAlertDialog.ERROR_TYPE, listener.handler.productName, cartResponse.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Errors go only to ApiSubscriber's own handling.
        super.onError(e);
    }
}
