package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.fragment2.CartCallback;
import com.lorvilia.mobikul.handler.SignInHandler;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikulmp.helper.SellerPreferences;

/**
 * Sign-in handler of the marketplace app: besides the customer session it stores the seller
 * flags of the signed-in customer (isSeller, isPendingSeller, isAdmin) that the drawer and the
 * seller screens read through SellerPreferences.
 */
public class SellerProfileHandler extends SignInHandler {

    public SellerProfileHandler(Context context, CartCallback cartCallback) {
        super(context, cartCallback);
    }

    @Override
    protected void saveCustomerPreferences(SignInResponseData response) {
        super.saveCustomerPreferences(response);
        SellerPreferences.setSeller(context, response.isSeller());
        SellerPreferences.setPendingSeller(context, response.isPending());
        SellerPreferences.setAdmin(context, response.isAdmin());
    }
}
