package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.CartAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.LoginDialogBaseBinding;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Handler for interactions with the cart
 */
public final class CartHandler {
    /**
     * Must be a CartActivity: the coupon response and proceedToCheckout both cast it to one.
     */
    public final Context context;
    /**
     * Coupon code entered by the customer
     */
    private String couponCode;
    /**
     * Whether the customer is applying or canceling coupon
     * <ul>
     * <li>0 - applying</li>
     * <li>1 - canceling</li>
     * </ul>
     */
    private int couponAction;

    public CartHandler(Context context) {
        this.context = context;
    }

    /**
     * Adds or removes the entered coupon code from cart
     *
     * @param view       clicked view
     * @param couponCode coupon code entered by the customer
     */
    public final void applyCoupon(View view, String couponCode) {
        // Only cancel_coupon_tv cancels; any other clicked view applies. couponAction is set
        // before the input check, so it changes even when no request is sent.
        if (view.getId() == R2.Id.cancel_coupon_tv) {
            couponAction = 1; // cancel
        } else {
            couponAction = 0; // apply
        }

        // Null, empty or whitespace-only codes are ignored with no request or message; the code
        // itself is sent untrimmed, e.g. " AB1 " keeps its spaces.
        if (couponCode != null && !couponCode.trim().isEmpty()) {
            this.couponCode = couponCode;
            AlertHelper.showProgress(context);
            ApiRequests.applyOrCancelCoupon2(
                    SessionHelper.getQuoteId(view.getContext()),
                    SessionHelper.getStoreId(view.getContext()),
                    SessionHelper.getToken(view.getContext()),
                    this.couponCode,
                    couponAction
            )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            BaseModel baseModel = (BaseModel) o;
                            super.onNext(baseModel);
                            // The server message is shown whether or not the request succeeded.
                            ToastUtils.showToast(context, baseModel.getMessage(), Toast.LENGTH_LONG);
                            if (baseModel.isSuccess()) {
                                ((CartActivity) context).updateCartCount(baseModel.getCartCount());
                                // On success the cart count is updated first, then CartActivity is
                                // started anew from this context.
                                Intent intent = new Intent(context, CartActivity.class);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Starts checkout process for user already logged in, launches bottom sheet with checkout
     * options for customers who are not logged in
     */
    public final void proceedToCheckout() {
        // Guard clause, update cart if item quantities have changed
        if (((CartAdapter) ((CartActivity) context).cartBinding.itemsRecyclerView.getAdapter()).hasQtyChanged()) {
            // Changed quantities must be saved first; the toast is the only effect, so neither
            // checkout nor the sheet opens.
            ToastUtils.showToast(context, context.getString(R2.Strings.error_update_cart_to_proceed), Toast.LENGTH_SHORT);
        }

        // If logged in, then proceed to checkout screen
        else if (SessionHelper.isLoggedIn(context)) {
            // Analytics are logged only on the logged-in path, before the checkout screen starts.
            AnalyticsLogger.logBeginCheckout(context);
            Intent intent = new Intent(context, CheckoutActivity.class);
            // isVirtual comes from the current CartActivity's cartDetails and is handed to
            // CheckoutActivity as an extra.
            intent.putExtra("isVirtual", ((CartActivity) context).cartDetails.getIsVirtual());
            context.startActivity(intent);
        }

        // not logged in, show the bottom sheet with checkout options
        else {
            BottomSheetDialog bottomSheet = new BottomSheetDialog(context);
            // loggedIn on the sheet is true only when guest checkout is allowed and either the
            // cart has no downloadable products or guests may buy them.
            LoginDialogBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R2.Layout.bottom_sheet_cart_proceed_to_checkout, null, false);
            // guest checkout is allowed
            if (((CartActivity) context).cartDetails.getAllowedGuestCheckout()) {
                // if cart items contain downloadable products
                if (((CartActivity) context).cartDetails.isContainsDownloadableProducts()) {
                    // if downloadable products are allowed for guest checkout
                    if (((CartActivity) context).cartDetails.getCanGuestCheckoutDownloadable()) {
                        binding.setLoggedIn(true);
                    }
                    // if downloadable products are not allowed for guest checkout
                    else {
                        binding.setLoggedIn(false);
                    }
                }
                // cart items do not contain downloadable products, so allow them
                else {
                    binding.setLoggedIn(true);
                }
            }
            // guest checkout is not allowed
            else {
                binding.setLoggedIn(false);
            }
            // The handler receives this sheet so actions in the layout can reach it.
            binding.setHandler(new CheckoutSheetHandler(context, bottomSheet));
            bottomSheet.setContentView(binding.getRoot());
            // Cancelable lets the customer dismiss the sheet without picking an option.
            bottomSheet.setCancelable(true);
            bottomSheet.show();
        }
    }

}
