package com.lorvilia.mobikulmp.connection;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.model2.ProductData2;
import com.lorvilia.mobikulmp.model2.ProductRef;

import retrofit2.Callback;

/**
 * Saving a seller's product: the product goes to the server as JSON (only its API fields), with
 * the image that each image role of the form (context, a SellerAddProductActivity) points at.
 */
public final class MpApiConnection {

    private MpApiConnection() {
    }

    /**
     * @param productId null or empty when the product is new
     * @param callback  receives the saved product's id
     */
    public static void saveProduct(Context context, String productId, ProductData2 productData, String productType,
                                   Callback<ProductRef> callback) {
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(productData);
        String imageRoles = new Gson().toJson(((SellerAddProductActivity) context).product.getImageRoleMap());
        ApiClient.getClient().create(MpApiInterface.class)
                .saveProduct(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                        productId != null ? productId : "", productType, json, imageRoles)
                .enqueue(callback);
    }
}
