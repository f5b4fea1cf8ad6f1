/*
 * Handles the server's reply to a banner image upload started by CustomerDashboardActivity. When a
 * response arrives, it closes the progress alert, stores the returned image URL in the customer
 * preferences and asks the activity to redraw its banner. On a failure, or if reading the reply
 * throws, it shows a retry message instead. Both paths clear the activity's pending image uri, so
 * a later pick starts fresh.
 */
package com.lorvilia.mobikul.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class BannerImageUploadCallback implements Callback<UploadPicResponseData> {
    final CustomerDashboardActivity activity;


    BannerImageUploadCallback(CustomerDashboardActivity customerDashboardActivity) {
        this.activity = customerDashboardActivity;
    }

    @Override
    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
        try {
            AlertHelper.dismissAlert(activity);
            ToastUtils.showToast(activity, activity.getString(R.string.refreshing_banner_image), Toast.LENGTH_SHORT);
            final SharedPreferences.Editor editor = SessionHelper.getSharedPreferenceEditor(activity, "customerPreference");
            // Retrofit also delivers non-2xx replies to onResponse, with a null body, so this line
            // throws and the catch shows the error toast.
            editor.putString("customerBannerImage", response.body().getUrl());
            editor.apply();
            // Reloads the banner only after the URL is saved, so the activity reads the new value
            // through SessionHelper.
            activity.loadBannerImage();
        } catch (Exception e) {
            ToastUtils.showToast(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT);
        }
        activity.pendingImageUri = null;
    }

    @Override
    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
        AlertHelper.dismissAlert(activity);
        activity.pendingImageUri = null;

        ToastUtils.showToast(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT);
    }
}
