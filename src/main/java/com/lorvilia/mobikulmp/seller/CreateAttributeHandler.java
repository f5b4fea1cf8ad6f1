package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.StoreSettings;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handler of the create-attribute form (CreateAttributeBinding). The form's StoreSettings holds
 * the attribute code (shopTitle), its label (country), the input type (defaultValue), the
 * required flag (enabled) and the option rows (entries).
 */
public final class CreateAttributeHandler {

    /**
     * The CreateAttributeActivity that shows the form; the binding casts it back.
     */
    public final Context context;

    public CreateAttributeHandler(Context context) {
        this.context = context;
    }

    /**
     * Checks that code and label are filled, then sends the attribute with its options.
     */
    public final void onClickSubmitBtn() {
        CreateAttributeActivity activity = (CreateAttributeActivity) context;
        StoreSettings model = activity.model;
        if (model.shopTitle == null || model.shopTitle.trim().isEmpty()) {
            activity.binding.searchInput.setError(context.getString(R.string.msg_this_is_a_required_field));
            activity.binding.searchInput.requestFocus();
            return;
        }
        if (model.country == null || model.country.trim().isEmpty()) {
            activity.binding.replyInput.setError(context.getString(R.string.msg_this_is_a_required_field));
            activity.binding.replyInput.requestFocus();
            return;
        }
        AlertHelper.showProgress(context);
        ApiClient.getClient().create(MpApiInterface.class)
                .createAttribute(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                        model.shopTitle.trim(), model.country.trim(), model.defaultValue, model.enabled ? 1 : 0,
                        model.toJsonArray())
                .enqueue(createCallback);
    }

    /**
     * Shows the server message; a created attribute resets the form to one empty option row.
     */
    private Callback<BaseModel> createCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            CreateAttributeActivity activity = (CreateAttributeActivity) context;
            if (!NetworkErrorHandler.isResponseValid(activity, response)) {
                return;
            }
            AlertHelper.dismissAlert(context);
            ToastUtils.showToast(context, response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                activity.setupViews();
            }
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (CreateAttributeActivity) context);
        }
    };
}
