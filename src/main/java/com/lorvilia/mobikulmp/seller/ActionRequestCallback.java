/*
 * Wraps a context, a page index and a label together with a Retrofit callback for BaseModel
 * replies. On any reply it dismisses the alert, shows the server message in a snackbar, and pops
 * the fragment back stack when the reply reports success. A network failure goes to
 * NetworkErrorHandler instead. The context must be an AppCompatActivity, because the callback
 * casts it to Activity and AppCompatActivity.
 */
package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActionRequestCallback {
    public int  pageIndex;
    public Context activity;
    public String label;
    public ActionRequestCallback(Context activity, int pageIndex, String label) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.label = label;
    }
    public Callback<BaseModel> resultCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            // The alert is dismissed before the body check, so a reply with no parsed body still
            // clears it but shows no message.
            AlertHelper.dismissAlert(activity);
            if (response.body() == null) {
                return;
            }
            SnackbarUtils.showSnackbar((Activity)activity, response.body().getMessage()).show();
            // Popping the back stack only on success leaves the current screen open after a
            // rejected request.
            if (response.body().isSuccess()) {
                ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
            }
        }
        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (Activity) activity);
        }
    };
}
