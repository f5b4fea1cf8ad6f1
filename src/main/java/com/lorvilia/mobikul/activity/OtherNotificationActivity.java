/*
 * Shows one non-product notification. It removes that notification's id from local storage and
 * refreshes the notification count. It then fetches the notification's content by id and binds it
 * to the layout, whose web view uses a default font size of 14. When started from a notification,
 * back goes to the home activity in a fresh task instead of the previous screen.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.NotificationBindingBase;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

public class OtherNotificationActivity extends BaseActivity {
    /**
     * True when the intent carries the fromNotification extra; only the extra's presence matters,
     * not its value.
     */
    private boolean openedFromNotification = false;
    NotificationBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_notification);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_notification);

        enableHomeUp();
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.title_activity_other_notification));

        if (getIntent().hasExtra("fromNotification"))
            openedFromNotification = true;

        // Remove the opened notification from the stored notification ids
        String notificationId = getIntent().getStringExtra("notificationId");
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(this);
        dbHelper.removeNotificationId(notificationId);
        dbHelper.close();
        DeviceHelper.updateNotificationCount(this);

        // The font size is set before the request starts, so it is in place before the response is
        // bound.
        binding.webView.getSettings().setDefaultFontSize(14);


        // The id read from the intent is both the one removed locally and the one sent to fetch
        // the content.
        ApiClient.getClient().create(ApiInterface.class)
                .getOtherNotificationData(0, 0, notificationId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void onNext(Object value) {
                        OtherNotificationResponseData otherNotificationResponseData = (OtherNotificationResponseData) value;
                        super.onNext(otherNotificationResponseData);
                        binding.setNotification(otherNotificationResponseData);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK replaces the stack, so back from a
        // notification lands on the home activity.
        if (openedFromNotification) {
            Intent i = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }
}
