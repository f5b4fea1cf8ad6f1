/*
 * Fetches the notification list for the current store, sized to the screen width and density, and
 * shows it in a vertical list or, when it is empty, covers the screen with an empty-state
 * fragment. The request runs on an IO thread and its result is handled on the main thread through
 * an ApiSubscriber. After a successful response, the locally stored notification ids are cut down
 * to those the server still returns, and the notification count is refreshed.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.NotificationAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.RecyclerViewBindingBase;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    RecyclerViewBindingBase binding;
    /**
     * Last successful response; it is set only inside onNext, so it stays null until a request
     * succeeds.
     */
    NotificationResponseData notificationResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        // The loading flag stays on until onNext or onError turns it off.
        binding.setLoading(true);

        enableHomeUp();
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.title_activity_notification));


        ApiRequests.getNotificationsList2(SessionHelper.getStoreId(this), DeviceHelper.getScreenWidth(), getResources().getDisplayMetrics().density)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onNext(Object value) {
                        NotificationResponseData notificationOperationResponse = (NotificationResponseData) value;
                        super.onNext(notificationOperationResponse);
                        binding.setLoading(false);
                        if (notificationOperationResponse.getSuccess()) {
                            binding.setLoading(false);
                            notificationResponse = notificationOperationResponse;


                            // A non-empty list gets a layout manager and an adapter; an empty one
                            // replaces android.R.id.content, the whole content view, with an
                            // EmptyFragment tagged by its class name.
                            if (notificationResponse.getNotificationList().size() > 0) {
                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
                                binding.recyclerView.setAdapter(new NotificationAdapter(NotificationActivity.this, notificationResponse.getNotificationList()));
                            } else {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_notification, getString(R.string.empty_notification), getString(R.string.visit_later_to_check_your_notification)), EmptyFragment.class.getSimpleName());
                                fragmentTransaction.commit();
                            }
                            // Remove stored notification ids that the server no longer lists
                            ArrayList<String> newNotificationActiveIds = new ArrayList<>();
                            // Collects the ids the server returned. With an empty list this stays
                            // empty, so every stored id is removed below. Example: stored ids a, b
                            // and c with the server listing only b leaves just b stored.
                            for (int i = 0; i < notificationResponse.getNotificationList().size(); i++) {
                                newNotificationActiveIds.add(notificationResponse.getNotificationList().get(i).getId());
                            }
                            // The helper is assigned to the offlineCartHelper field and closed
                            // after the removal loop.
                            offlineCartHelper = new AppDatabaseHelper(NotificationActivity.this);
                            List<String> notificationIdsList = offlineCartHelper.getNotificationIds();
                            for (int i = 0; i < notificationIdsList.size(); i++) {

                                if (!newNotificationActiveIds.contains(notificationIdsList.get(i)))
                                    offlineCartHelper.removeNotificationId(notificationIdsList.get(i));

                            }
                            offlineCartHelper.close();
                            // Refreshes the notification count once the stale ids have been
                            // removed.
                            DeviceHelper.updateNotificationCount(NotificationActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the loading flag is cleared here, and no list or
                        // empty-state fragment is shown.
                        binding.setLoading(false);
                    }
                })
        ;
    }
}
