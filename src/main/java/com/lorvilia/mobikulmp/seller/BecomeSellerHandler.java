package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.binding.ProductFormBinding;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.lorvilia.mobikulmp.model.PendingFlagModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handler of the "become a seller" form (BecomePartnerBinding): the binding validates the shop URL
 * in binding.searchInput and sends the request; callback stores the resulting seller flags.
 */
public final class BecomeSellerHandler {

    public final Activity context;

    public final ProductFormBinding binding;

    public BecomeSellerHandler(Activity context, ProductFormBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * A successful request makes the customer a seller; the server tells whether the account
     * still waits for approval. The screen closes after a successful request.
     */
    public Callback<PendingFlagModel> callback = new Callback<PendingFlagModel>() {
        @Override
        public void onResponse(Call<PendingFlagModel> call, Response<PendingFlagModel> response) {
            if (!NetworkErrorHandler.isResponseValid(context, response)) {
                return;
            }
            AlertHelper.dismissAlert(context);
            ToastUtils.showToast(context, response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                SellerPreferences.setSeller(context, true);
                SellerPreferences.setPendingSeller(context, response.body().pending);
                context.finish();
            }
        }

        @Override
        public void onFailure(Call<PendingFlagModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, context);
        }
    };
}
