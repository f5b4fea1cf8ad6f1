/*
 * Drives the add-to-cart, add-to-wishlist and held quantity buttons of a quick-view dialog,
 * reading and changing the product data that the dialog fragment holds. Both add paths build a
 * super_attribute JSON object from the selected options, call the API on an IO thread and handle
 * the reply on the main thread. Wishlist changes show at once and are rolled back if the request
 * fails, with inProgress true while it runs. The touch listeners in the companion classes cancel
 * repeatRunnable on release, and refreshAdapter chooses which list to redraw from the fragment's
 * collectionType.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ProductDataConverter;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductCartHandler {

    /**
     * Used by addToWishlist and the analytics calls; addToCart overwrites both unless it only
     * opens the product page.
     */
    public int productId;
    public String productName;
    /**
     * The dialog whose product data, selected option ids and collection type drive all the methods
     * here; its context is cast to the host activity in many places.
     */
    public QuickViewDialogFragment fragment;
    /**
     * Rebuilt on each add call: {"super_attribute": {attributeId: optionId, ...}} for a
     * configurable product, and an empty object otherwise.
     */
    private JSONObject superAttributes;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * repeatRunnable runs there and the touch listeners remove it from here.
     */
    public Handler handler = new Handler();
    /**
     * The current repeat step in milliseconds. It starts at 200 and drops by 5 per run down to 80,
     * which takes 24 runs since (200 - 80) / 5 = 24. Nothing in this class resets it, so a later
     * hold keeps the speed the last one reached.
     */
    int delay = 200;
    /**
     * increasing sets the direction of repeatRunnable and ProductCartHandler$8 clears it on
     * release; inProgress is set when a wishlist request starts and cleared when it answers or
     * fails.
     */
    public boolean increasing, inProgress;
    /**
     * Starts at 0 and is never read from productData here, so unless it is set first, an increase
     * begins at "1".
     */
    public int qtyCounter;

    // Keeps changing the quantity while the button is held, getting faster down to an 80 ms step
    public Runnable repeatRunnable = new Runnable() {

        @Override
        public void run() {
            // Pre-increment sets the value after the change. With qtyCounter 3, qty becomes
            // "4" and the counter becomes 4. Decreasing stops at 1.
            if (increasing) {
                fragment.productData.setQty(String.valueOf(++qtyCounter));
            }
            else if (qtyCounter > 1) {
                fragment.productData.setQty(String.valueOf(--qtyCounter));
            }
            // Reposting before delay changes means each wait uses the old value: 200 ms first,
            // then 195. It keeps reposting even when decreasing has stopped at 1, until a touch
            // listener removes it.
            handler.postDelayed(this, delay);
            if (delay > 80) {
                delay -= 5;
            }
        }
    };

    public ProductCartHandler(QuickViewDialogFragment quickViewDialogFragment) {
        fragment = quickViewDialogFragment;
    }

    /**
     * Marks the product as in the wishlist before the request, then keeps the mark on success or
     * rolls it back on a refused or failed call; view must be a LottieAnimationView.
     */
    public void addToWishlist(final View view) {
        inProgress = true;
        ((com.airbnb.lottie.LottieAnimationView) view).playAnimation();
        // Logged before the request, so an add that later fails is still logged.
        AnalyticsLogger.logAddToWishlist(fragment.getContext(), productId, productName);
        // Rebuilt on every call. Attribute i is paired with selectedOptionIds entry i, so both lists
        // must share the same order. A thrown exception is only printed, and the request still
        // goes out.
        superAttributes = new JSONObject();
        try {
            // A null type id, or an attribute list shorter than selectedOptionIds, throws before
            // the put below, leaving superAttributes with no super_attribute key.
            if (fragment.productData.getTypeId().equals("configurable")) {
                JSONObject temp = new JSONObject();
                for (int i = 0; i < fragment.selectedOptionIds.size(); i++) {
                    temp.put(((OptionAttributes) fragment.productData.getConfigurableData().getAttributes().get(i)).getId(), fragment.selectedOptionIds.get(i));
                }
                superAttributes.put("super_attribute", temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marked before the request so the list shows the change at once.
        fragment.productData.setInWishlist(true);
        refreshAdapter();
        // An empty qty is sent as 1; any other value must parse as an int, since this parseInt is
        // outside the try.
        ApiRequests.addToWishlist(SessionHelper.getStoreId(fragment.getContext()), productId, SessionHelper.getCustomerToken(fragment.getContext()), superAttributes, Integer.parseInt(fragment.productData.getQty().isEmpty()? "1": fragment.productData.getQty()), null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(fragment.getContext()) {
                    @Override
                    public void onNext(Object response) {
                        CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse = (CatalogProductAddToWishlistResponse) response;
                        super.onNext(catalogProductAddToWishlistResponse);
                        // Cleared on any answer, before the result is checked.
                        inProgress = false;
                        if (catalogProductAddToWishlistResponse.isSuccess()) {
                            // The returned id replaces any earlier one; ProductCartHandler$3 sets
                            // it back to 0 after a removal.
                            fragment.productData.setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
                            // Skipped once the dialog has detached; otherwise the cached recently
                            // viewed entry for this store and user is rewritten with productData
                            // as Gson JSON, so it carries the new wishlist state.
                            if (fragment.getContext() != null) {
                                ((BaseActivity) fragment.getContext()).offlineCartHelper.updateRecentlyViewed(String.valueOf(SessionHelper.getStoreId(fragment.getContext())), SessionHelper.getUserKey(fragment.getContext()), String.valueOf(fragment.productData.getEntityId()), new com.google.gson.Gson().toJson(fragment.productData));
                            }
                        }
                        else {
                            // Rolls back the early mark; progress 0 shows the animation at its
                            // first frame.
                            fragment.productData.setInWishlist(false);
                            ((com.airbnb.lottie.LottieAnimationView) view).cancelAnimation();
                            ((com.airbnb.lottie.LottieAnimationView) view).setProgress(0.0F);
                            if (fragment.getContext() != null) {
                                AlertHelper.showAlert(fragment.getContext(), 1, productName, catalogProductAddToWishlistResponse.getMessage());
                            }
                            refreshAdapter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse failure: the same rollback as a refused request, but
                        // without the alert.
                        inProgress = false;
                        fragment.productData.setInWishlist(false);
                        ((com.airbnb.lottie.LottieAnimationView) view).cancelAnimation();
                        ((com.airbnb.lottie.LottieAnimationView) view).setProgress(0.0F);
                        refreshAdapter();
                    }
                });
    }

    /**
     * Redraws the list the quick view was opened from, chosen by collectionType, so a changed
     * wishlist mark shows there. Each case casts the context to the activity that owns that list,
     * so the host must match: "featuredProducts" redraws HomeActivity's bannerList, "crossSell"
     * CartActivity's crossSellRecyclerView, and any unlisted type CatalogProductActivity's
     * productRecyclerView. A null collectionType throws NullPointerException in the switch.
     */
    final void refreshAdapter(){
        // Nothing is redrawn once the dialog has lost its context.
        if (fragment.getContext() != null) {
            switch (fragment.collectionType) {
                case "featuredProducts":
                    ((HomeActivity) fragment.getContext()).binding.bannerList.getAdapter().notifyDataSetChanged();
                    break;
                case "newProducts":
                    ((HomeActivity) fragment.getContext()).binding.recentlyViewedList.getAdapter().notifyDataSetChanged();
                    break;
                case "hotDeals":
                    ((HomeActivity) fragment.getContext()).binding.featuredList.getAdapter().notifyDataSetChanged();
                    break;
                case "crossSell":
                    ((CartActivity) fragment.getContext()).cartBinding.crossSellRecyclerView.getAdapter().notifyDataSetChanged();
                    break;
                // upSell has nothing to redraw here.
                case "upSell":
                    break;
                case "recent":
                    // recent can be hosted by two activities, so the type is checked; any other
                    // host is left alone.
                    if (fragment.getContext() instanceof HomeActivity) {
                        ((HomeActivity) fragment.getContext()).binding.dealsList.getAdapter().notifyDataSetChanged();
                    }
                    else if (fragment.getContext() instanceof NewProductActivity) {
                        ((NewProductActivity) fragment.getContext()).refreshCurrentFragment();
                    }
                    break;
                default:
                    ((CatalogProductActivity) fragment.getContext()).binding.productRecyclerView.getAdapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * Either opens the product page or adds the product to the cart. The intent is built first
     * because several exits open the page: the source collection's products go in
     * productPageDataList for paging, while upSell and sellerProducts pass only id and name. Every
     * path that opens the page also adds position as selectedProductnumber.
     */
    public void addToCart(final View button, int id, String name, boolean openProductPage, int position) {

        final Intent intent = new Intent(button.getContext(), NewProductActivity.class);
        switch (fragment.collectionType) {
            case "featuredProducts":
                intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(((HomeActivity) fragment.getContext()).homePageData.getFeaturedProductDatas()));
                break;
            case "newProducts":
                intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(((HomeActivity) fragment.getContext()).homePageData.getNewProducts()));
                break;
            case "hotDeals":
                intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(((HomeActivity) fragment.getContext()).homePageData.getHotDeals()));
                break;
            case "crossSell":
                intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(((CartActivity) fragment.getContext()).cartDetails.getCrossSellList()));
                break;
            case "upSell":
                intent.putExtra("productId", id);
                intent.putExtra("productName", name);
                break;
            case "recent":
                intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(((BaseActivity) fragment.getContext()).offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(fragment.getContext())), SessionHelper.getUserKey(fragment.getContext()))));
                break;
            case "sellerProducts":
                intent.putExtra("productId", id);
                intent.putExtra("productName", name);
                break;
            default:
                intent.putParcelableArrayListExtra("productPageDataList", ((CatalogProductActivity) fragment.getContext()).productList);
        }
        // Opening the page skips the add, so productId and productName keep their old values.
        if (openProductPage) {
            intent.putExtra("selectedProductnumber", position);
            button.getContext().startActivity(intent);
            return;
        }
        productName = name;
        productId = id;
        // Reset here so options from an earlier product never carry over.
        superAttributes = new JSONObject();

        try {
            if (fragment.productData.getTypeId().equals("configurable")) {
                JSONObject temp = new JSONObject();
                // Not every option is chosen, so the full product page opens instead of adding;
                // for example, 2 attributes with 1 selected id goes to the page.
                if (fragment.productData.getConfigurableData().getAttributes().size() != fragment.selectedOptionIds.size()) {

                    intent.putExtra("selectedProductnumber", position);
                    button.getContext().startActivity(intent);
                    ToastUtils.showToast(fragment.getContext(), fragment.getString(R.string.you_need_choose_options_for_your_item), 1);
                    return;
                }
                for (int i = 0; i < fragment.selectedOptionIds.size(); i++) {
                    temp.put(((OptionAttributes) fragment.productData.getConfigurableData().getAttributes().get(i)).getId(), fragment.selectedOptionIds.get(i));
                }
                superAttributes.put("super_attribute", temp);
            }
            else if (fragment.productData.getTypeId().equals("grouped") || fragment.productData.getTypeId().equals("bundle")) {
                // Grouped and bundle products always go to the product page with the same toast,
                // whatever is selected.
                intent.putExtra("selectedProductnumber", position);
                button.getContext().startActivity(intent);
                ToastUtils.showToast(fragment.getContext(), fragment.getString(R.string.you_need_choose_options_for_your_item), 1);
                return;
            }
        } catch (Exception e) {
            // Only printed; the add goes on with superAttributes as built so far, which for a
            // configurable product that failed in the loop has no super_attribute key.
            e.printStackTrace();
        }

        // Logged before the network check, so offline adds are logged too.
        AnalyticsLogger.logAddToCart(fragment.getContext(), productId, productName);
        // Online, the cart request is sent; offline, the same fields go to the local offline cart.
        if (NetworkErrorHandler.isNetworkAvailable(fragment.getContext())) {
            AlertHelper.showProgress(fragment.getContext());
            // An empty qty counts as 1, and an empty JSONArray is sent as the second options list;
            // quote id and customer token are read from the button's context.
            ApiRequests.addToCart2(SessionHelper.getStoreId(fragment.getContext()), productId, Integer.parseInt(fragment.productData.getQty().isEmpty() ? "1" : fragment.productData.getQty()), superAttributes, new JSONArray(), SessionHelper.getQuoteId(button.getContext()), SessionHelper.getCustomerToken(button.getContext()), null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(fragment.getContext()) {
                        @Override
                        public void onNext(Object response) {
                            ProductAddToCartResponse productAddToCartResponse = (ProductAddToCartResponse) response;
                            super.onNext(productAddToCartResponse);
                            // A reply that arrives after the dialog detached is dropped without
                            // any message.
                            if (fragment.getContext() != null) {
                                if (productAddToCartResponse.getSuccess()) {
                                    ToastUtils.showToast(fragment.getContext(), productAddToCartResponse.getMessage(), 1);
                                    fragment.dismiss();
                                    // A quote id of 0 leaves the stored quote id as it is; any
                                    // other value replaces it.
                                    if (productAddToCartResponse.getQuoteId() != 0) {
                                        SessionHelper.setQuoteId(fragment.getContext(), productAddToCartResponse.getQuoteId());
                                    }
                                    ((BaseActivity) fragment.getContext()).updateCartCount(productAddToCartResponse.getCartCount());
                                }
                                else {
                                    // Refused: the dialog stays open and the server message is
                                    // shown under the product name.
                                    AlertHelper.showAlert(fragment.getContext(), 1, productName, productAddToCartResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
        else {
            // No connection: keep the item in the offline bag
            try {
                AlertHelper.showAlert(fragment.getContext(), 2, fragment.getString(R.string.added_to_offline_bag), fragment.getString(R.string.offline_mode_add_to_cart_message));
                ((BaseActivity) fragment.getContext()).offlineCartHelper.addCartItem(SessionHelper.getStoreId(fragment.getContext()), productId, Integer.parseInt(fragment.productData.getQty().isEmpty() ? "1" : fragment.productData.getQty()), superAttributes.toString(), new JSONArray().toString(), SessionHelper.getQuoteId(button.getContext()), SessionHelper.getCustomerToken(button.getContext()), productName);
            } catch (Exception e) {
                // Any failure here, such as a non-numeric qty or a host that is not a
                // BaseActivity, ends in an error toast instead of a crash.
                e.printStackTrace();
                ToastUtils.showToast(fragment.getContext(), fragment.getString(R.string.something_went_wrong), 0);
            }
        }
    }
}
