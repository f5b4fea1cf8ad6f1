/*
 * Click handler for items in the catalog product list; its context is cast to
 * CatalogProductActivity, so it works only with that activity. The add-to-cart path either opens
 * the product page for editing or posts the item straight to the cart with the listed quantity,
 * then updates the session quote and cart badge from the response. Its public fields are shared
 * with the wishlist and message callbacks in this package, which read them when a response
 * arrives. A one-second debounce keeps the quick-view dialog from opening twice on repeated taps.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * <h1>handler/CatalogProductHandler</h1>
 * <p>Click Handler for catalog product item view. It is a Listener class for production UI interactions. We have implemented the following:
 * <br><b>1.</b> {@link #addProductToCart(View, int, String, boolean, int)}</h2>
 * <br><b>2.</b> {@link #showCategoryDialog(ProductData)}</h2>
 * </p>
 *
 */
public final class CatalogProductHandler {
    public int productId;               // productId from click recognition
    public String productName;          // productName form click recognition
    /**
     * The wishlist callbacks use this to find the item in productData's catalog product collection
     * when their answer arrives, so it must be set before a request and kept until it ends.
     */
    public int position;                // position value from click recognition
    /**
     * Set and cleared by the wishlist add and remove callbacks; this class never reads it.
     */
    public boolean isRequestInProgress; // check for any ongoing API call in product listing.
    public Context context;

    private JSONObject selectedOptions; // JSON Object for selected options from product click recognition.
    private int defaultQty = 1;

    /**
     * True for one second after the quick-view dialog opens; taps in that window are ignored.
     */
    boolean isDebouncing=false;

    // Constructor
    public CatalogProductHandler(Context appContext) {
        context = appContext;
    }

    /**
     * <h1>addProductToCart</h1>
     * <p> Making API call for adding product to cart from catalog product listing after getting product id,product name and isEdit bool value. </p>
     */
    public final void addProductToCart(View itemView, int productId, String productName, boolean isEdit, int position) {
        // Edit mode makes no API call: it opens NewProductActivity with the activity's full
        // product list and the tapped index as the selected product.
        if (isEdit) {
            Intent intent = new Intent(itemView.getContext(), NewProductActivity.class);
            intent.putParcelableArrayListExtra("productPageDataList", ((CatalogProductActivity) context).productList);
            intent.putExtra("selectedProductnumber", position);
            itemView.getContext().startActivity(intent);
        } else {
            // Stored on the handler because the failure callback reads the name from this field
            // for its alert title.
            this.productName = productName;
            this.productId = productId;
            selectedOptions = new JSONObject();
            AnalyticsLogger.logAddToCart(context, productId, productName);
            AlertHelper.showProgress(context);  // local app overlay progress start
            // Quantity comes from the item's qty string, with an empty string sent as 1: "3" adds
            // three and "" adds one. A non-numeric string makes parseInt throw
            // NumberFormatException before any request is sent.
            ApiRequests.addToCart2(SessionHelper.getStoreId(context), productId,
                    Integer.parseInt(((CatalogProductActivity) context).productData.getCatalogProductCollection().get(position).getQty().isEmpty()?"1":((CatalogProductActivity) context).productData.getCatalogProductCollection().get(position).getQty() ), selectedOptions, new JSONArray(), SessionHelper.getQuoteId(itemView.getContext()), SessionHelper.getCustomerToken(itemView.getContext()), null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<ProductAddToCartResponse>(context) {
                        @Override
                        public void onNext(ProductAddToCartResponse productAddToCartResponse) {
                            super.onNext(productAddToCartResponse);
                            if (productAddToCartResponse.getSuccess()) {
                                ToastUtils.showToast(context, productAddToCartResponse.getMessage(), Toast.LENGTH_LONG);
                                // A quote id of 0 leaves the stored session quote untouched.
                                if (productAddToCartResponse.getQuoteId() != 0) {
                                    SessionHelper.setQuoteId(context, productAddToCartResponse.getQuoteId());
                                }
                                ((BaseActivity) context).updateCartCount(productAddToCartResponse.getCartCount());
                            } else {
                                AlertHelper.showAlert(context, 1, CatalogProductHandler.this.productName, productAddToCartResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    public void showCategoryDialog(ProductData data){
        // A second call within one second of the first does nothing, so a double tap opens one
        // dialog.
        if(!isDebouncing)
        {
            isDebouncing=true;
            FragmentManager fm = ((CatalogProductActivity)context).getSupportFragmentManager();
            QuickViewDialogFragment dialogFragment = QuickViewDialogFragment.newInstance("category",data);
            dialogFragment.show(fm, QuickViewDialogFragment.class.getSimpleName());
            // new Handler() binds to the calling thread's Looper, so this needs a thread that has
            // one, such as the main thread where clicks arrive; the flag resets there after 1000
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDebouncing=false;
                }
            },1000);

        }
    }
}
