/*
 * Loads the customer's cart from the server and renders its items, cross-sell products, a message
 * line and a checkout bar that hides while scrolling down. The latest response is kept in
 * cartDetails, which the scroll listener and onActivityResult both read. The cart is reloaded on a
 * new intent and on each resume after a response has arrived, unless skipRefresh suppresses one
 * reload. An empty cart replaces the whole content view with an empty-state fragment and sets up
 * no lists.
 */
package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CartAdapter;
import com.lorvilia.mobikul.adapter.CrossSellProductAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.CartDetailsBinding;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.handler.CartHandler;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartActivity extends BaseActivity {
    public CartDetailsBinding cartBinding;
    public CrossSellProductAdapter crossSellAdapter;
    public CartAdapter itemsAdapter;
    /**
     * Null until the first response arrives, so onResume does not start a second load while the
     * first is still pending.
     */
    public CartDetailsResponse cartDetails;
    /**
     * Makes the next onResume skip its reload and reset the flag; nothing in this class sets it to
     * true.
     */
    public boolean skipRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_cart));
        loadCart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see the new intent; the scroll view stays hidden
        // until the reload finishes.
        setIntent(intent);
        cartBinding.scrollView.setVisibility(View.GONE);
        loadCart();
    }

    private void loadCart() {
        cartBinding.progressBar.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler, and results are delivered on the main thread
        // because onNext changes views.
        ApiRequests.getCartDetails2(SessionHelper.getCustomerId(this), DeviceHelper.getDeviceType(), SessionHelper.getStoreId(this),
                SessionHelper.getCurrencyCode(this), SessionHelper.getStoreCode(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CartDetailsResponse>(this) {
                    @Override
                    public void onNext(CartDetailsResponse cartDetailsResponse) {
                        super.onNext(cartDetailsResponse);
                        cartDetails = cartDetailsResponse;
                        updateCartCount(cartDetails.getCartCount());
                        // Copies the server's checkout-allowed value into the flag that the scroll
                        // listener reads later.
                        cartDetailsResponse.setCanProcceedToCheckout(cartDetailsResponse.getCheckoutAllowed());
                        // The server's description message is preferred. When it is null or empty,
                        // the text becomes the localized minimum-order message, a space, and the
                        // formatted minimum amount.
                        if (cartDetailsResponse.getDescriptionMessage() != null && !cartDetailsResponse.getDescriptionMessage().isEmpty())
                            cartDetailsResponse.setError(cartDetailsResponse.getDescriptionMessage());
                        else
                            cartDetailsResponse.setError(getString(R.string.min_order_amt_error) + " " + cartDetailsResponse.getMinimumFormattedAmount());
                        cartBinding.setCartDetails(cartDetailsResponse);
                        cartBinding.setHandler(new CartHandler(CartActivity.this));
                        // With no items, the activity's whole content is replaced and the method
                        // returns before any adapter or scroll listener is set.
                        // commitAllowingStateLoss avoids the exception commit() throws if the
                        // response arrives after the activity's state was saved.
                        if (cartDetailsResponse.getItems().size() == 0) {
                            cartBinding.progressBar.setVisibility(View.GONE);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(android.R.id.content,
                                    EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, getString(R.string.empty_bag),
                                            getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                            transaction.commitAllowingStateLoss();
                            return;
                        }
                        cartBinding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(CartActivity.this));
                        itemsAdapter = new CartAdapter(CartActivity.this, cartDetailsResponse.getItems(), cartDetailsResponse.getShowThreshold());
                        cartBinding.itemsRecyclerView.setAdapter(itemsAdapter);
                        // Nested scrolling is turned off so the item list moves with the enclosing
                        // NestedScrollView instead of scrolling on its own.
                        cartBinding.itemsRecyclerView.setNestedScrollingEnabled(false);
                        cartBinding.itemsRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator());
                        // Items added to the list slide up over 500 ms.
                        cartBinding.itemsRecyclerView.getItemAnimator().setAddDuration(500);
                        crossSellAdapter = new CrossSellProductAdapter(CartActivity.this, cartDetailsResponse.getCrossSellList());
                        cartBinding.crossSellRecyclerView.setAdapter(crossSellAdapter);
                        // Example: with content 2000px tall and a viewport of 800px, the threshold
                        // is 2000 - 800 - 100 = 1100. Any upward scroll, or a position past 1100,
                        // reveals the bar. A downward move at scrollY 500 slides the bar down by
                        // its own height and fades it out.
                        cartBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView view, int horizontalScroll, int scrollY, int oldHorizontalScroll, int oldScrollY) -> {
                            // hide the checkout bar while scrolling down above the last 100px, show it otherwise
                            if (scrollY - oldScrollY < 0 || scrollY > cartBinding.scrollView.getChildAt(0).getHeight() - cartBinding.scrollView.getHeight() - 100) {
                                // The bar is revealed only when checkout is allowed; hiding does
                                // not depend on this flag.
                                if (cartDetails.isCanProcceedToCheckout()) {
                                    cartBinding.checkoutBar.animate()
                                            .alpha(1.0f)
                                            .translationY(0)
                                            .setInterpolator(new DecelerateInterpolator(1.4f));
                                }
                            } else {
                                cartBinding.checkoutBar.animate()
                                        .alpha(0.0f)
                                        .translationY(cartBinding.checkoutBar.getHeight())
                                        .setInterpolator(new AccelerateInterpolator(1.4f));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result OK for request code 0 or 1 opens checkout with the cart's virtual flag.
        // cartDetails must already be loaded at this point.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 || requestCode == 1) {
                Intent intent = new Intent(this, CheckoutActivity.class);
                intent.putExtra("isVirtual", cartDetails.getIsVirtual());
                startActivity(intent);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume that follows onCreate normally finds cartDetails still null and does not
        // reload. Later resumes hide the content and the checkout bar, then reload the cart.
        if (cartDetails != null && !skipRefresh) {
            cartBinding.scrollView.setVisibility(View.GONE);
            cartBinding.checkoutBar.setVisibility(View.GONE);
            loadCart();
        } else {
            // Clears a pending skip so that only one resume is ever skipped.
            skipRefresh = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling the superclass or adding any items.
        return true;
    }
}
