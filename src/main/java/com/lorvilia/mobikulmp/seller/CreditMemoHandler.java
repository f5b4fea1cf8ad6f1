package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.CreditMemoDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handler bound to the create credit memo form (activity_create_credit_memo); it gives the layout
 * access to the activity that holds the order's increment id and the loaded form data, and sends
 * the filled form.
 */
public final class CreditMemoHandler {

    public final CreateCreditMemoActivity activity;

    public CreditMemoHandler(CreateCreditMemoActivity activity) {
        this.activity = activity;
    }

    /**
     * Refund button: sends the quantities to refund (with return to stock), the refunded shipping,
     * the adjustment refund and fee, the comment and the e-mail copy choice. A created credit memo
     * closes the form with RESULT_OK, which makes the order screen load the order again.
     */
    public final void createCreditMemo() {
        CreditMemoDetail form = activity.creditMemoData;
        AlertHelper.showProgress(activity);
        ApiClient.getClient().create(MpApiInterface.class).createCreditMemo(SessionHelper.getStoreId(activity),
                SessionHelper.getCustomerToken(activity), activity.incrementId, form.itemsToJson().toString(), form.comments,
                form.refundShippingFee, form.refundAdjustment, form.refundFee, form.emailCopy ? 1 : 0)
                .enqueue(creditMemoCallback);
    }

    private final Callback<BaseModel> creditMemoCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            AlertHelper.dismissAlert(activity);
            if (!NetworkErrorHandler.isResponseValid(activity, response)) {
                return;
            }
            ToastUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            AlertHelper.dismissAlert(activity);
            NetworkErrorHandler.handleError(t, activity);
        }
    };
}
