package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ProductDataConverter;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * <h1>handler/CompareProductHandler</h1>
 * <p>Click Handler for compare product view. It is a Listener class for production UI interactions. We have implemented the following:
 * <br><b>1.</b> {@link #addProductToCart(View, int, String, boolean, int)}</h2>
 *
 * </p>
 *
 */
public final class CompareProductHandler {
    /**
     * The public fields below are read and written by the compare wishlist listeners and
     * subscribers in this package.
     */
    public int productId;               // productId from click recognition
    public String productName;          // productName form click recognition
    public int position;                // position value from click recognition
    /**
     * True while a compare wishlist add or remove request runs.
     */
    public boolean isRequestInProgress; // check for any ongoing API call in compare list.
    /**
     * Must be a CompareProductsActivity, because add-to-cart and the login and message callbacks
     * cast it to one.
     */
    public Context context;

    private final ArrayList<ProductData> productList;
    private JSONObject selectedOptions; // JSON Object for selected options from product click recognition.

    private int defaultQty = 1;

    // Constructor
    public CompareProductHandler(Context appContext, List<ProductData> products) {
        context = appContext;
        // The list is cast, not copied, so products must already be an ArrayList or the
        // constructor throws ClassCastException.
        productList = (ArrayList<ProductData>) products;
    }

    /**
     * <h1>addProductToCart</h1>
     * <p> Making API call for adding product to cart from compare list after getting product id,product name and isEdit bool value. </p>
     */
    public final void addProductToCart(View itemView, int productId, String productName, boolean isEdit, int position) {
        // Edit mode opens the product page over the compared products in short form, starting at
        // the tapped position.
        if (isEdit) {
            Intent intent = new Intent(itemView.getContext(), NewProductActivity.class);
            intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(productList));
            intent.putExtra("selectedProductnumber", position);
            itemView.getContext().startActivity(intent);
        } else {
            this.productName = productName;
            this.productId = productId;
            selectedOptions = new JSONObject();
            AnalyticsLogger.logAddToCart(context, productId, productName);
            AlertHelper.showProgress(context);  // local app overlay progress start
            // The quantity is the item's minimum add-to-cart quantity, with 0 treated as 1. For
            // example, 0 sends 1 and 5 sends 5.
            ApiRequests.addToCart2(SessionHelper.getStoreId(context), productId,
                    ((CompareProductsActivity) context).compareData.getProductList().get(position).getMinAddToCartQty()==0?1
                    :((CompareProductsActivity) context).compareData.getProductList().get(position).getMinAddToCartQty(), selectedOptions, new JSONArray(), SessionHelper.getQuoteId(itemView.getContext()), SessionHelper.getCustomerToken(itemView.getContext()), null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<ProductAddToCartResponse>(context) {
                        @Override
                        public void onNext(ProductAddToCartResponse productAddToCartResponse) {
                            super.onNext(productAddToCartResponse);
                            // A non-zero quote id replaces the stored one, and zero keeps it. The
                            // cart badge takes the returned count.
                            if (productAddToCartResponse.getSuccess()) {
                                ToastUtils.showToast(context, productAddToCartResponse.getMessage(), Toast.LENGTH_LONG);
                                if (productAddToCartResponse.getQuoteId() != 0) {
                                    SessionHelper.setQuoteId(context, productAddToCartResponse.getQuoteId());
                                }
                                ((BaseActivity) context).updateCartCount(productAddToCartResponse.getCartCount());
                            } else {
                                // A refusal shows an alert titled with the product name stored
                                // above.
                                AlertHelper.showAlert(context, 1, CompareProductHandler.this.productName, productAddToCartResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
