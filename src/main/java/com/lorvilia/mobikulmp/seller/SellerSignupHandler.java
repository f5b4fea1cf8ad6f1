package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.handler.SignUpHandler;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;
import com.lorvilia.mobikulmp.helper.SellerPreferences;

/**
 * Sign-up handler of the marketplace app: a customer who signs up as a seller (with a shop URL)
 * gets the seller flags the server returns stored with the session.
 */
public class SellerSignupHandler extends SignUpHandler {

    public SellerSignupHandler(Context context, int mode, SignUpFragment fragment, CreateAccountFormData formData) {
        super(context, mode, fragment, formData);
    }

    @Override
    protected void saveCustomerSession(SignUpResponseData data) {
        super.saveCustomerSession(data);
        SellerPreferences.setSeller(context, data.isIsSeller());
        SellerPreferences.setPendingSeller(context, data.isIsPending());
    }
}
