/*
 * Handles the response to a query submission. On a valid response it dismisses the alert, shows a
 * confirmation toast and resets the form model. Failures go to the shared network error handler.
 */
package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.form.AskQuestionFragment;
import com.lorvilia.mobikulmp.model.FormViewModel;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used to handle the callback to submit the query, resetting the form model on success
 */
public final class QuerySubmitHandler {

    public final FormViewModel queryModel;

    public final AskQuestionFragment repository;

    /**
     * This context must be an Activity, because both callback methods cast it to one.
     */
    public final Context context;

    public QuerySubmitHandler(Context context, FormViewModel queryModel
            , AskQuestionFragment repository) {
        this.context = context;
        this.queryModel = queryModel;
        this.repository = repository;
    }

    public Callback<BaseModel> queryCallback = new Callback<BaseModel>() {

        @Override
        public final void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            // When the response is judged invalid, nothing below runs, so the alert stays up and
            // the form keeps its values.
            if (!NetworkErrorHandler.isResponseValid((Activity) context, response)) {
                return;
            }
            AlertHelper.dismissAlert(context);
            ToastUtils.showToast(context, context.getResources().getString(R.string.query_submitted), Toast.LENGTH_LONG);
            // Clearing the label and value and hiding the form readies it for the next query.
            queryModel.setLabel("");
            queryModel.setValue("");
            queryModel.setShowing(false);
        }

        @Override
        public final void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (Activity) context);
        }
    };
}
