package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.model.EmailFormViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handler of the contact-seller form (ContactSellerBinding): the binding validates the form and
 * sends it for this seller and product; callback reports the result.
 */
public final class ContactSellerRequest {

    /**
     * The AppCompatActivity that shows ContactSellerFragment.
     */
    public final Context context;
    public final EmailFormViewModel model;
    public final int sellerId;
    public final int productId;

    public ContactSellerRequest(Context context, EmailFormViewModel model, int sellerId, int productId) {
        this.context = context;
        this.model = model;
        this.sellerId = sellerId;
        this.productId = productId;
    }

    /**
     * Shows the server message; a sent message closes the form (pops ContactSellerFragment).
     */
    public Callback<BaseModel> callback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            if (!NetworkErrorHandler.isResponseValid((Activity) context, response)) {
                return;
            }
            AlertHelper.dismissAlert(context);
            SnackbarUtils.showSnackbar((Activity) context, response.body().getMessage()).show();
            if (response.body().isSuccess()) {
                ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
            }
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (Activity) context);
        }
    };
}
