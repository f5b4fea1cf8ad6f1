/*
 * Shows the schedule details for one balance, loading them from the server on create, on each new
 * intent and on resumes after the first load. loadSchedule reads balanceId from the current intent
 * and requests the details on an io thread. On the main thread it then either fills the item list
 * or swaps in an empty-state fragment. scheduleDetails also marks that a first load has finished,
 * and needsReload lets one resume pass without reloading.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.View;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.ScheduleAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.ScheduleBaseBinding;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.balance.schedule.ScheduleDetailsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScheduleActivity extends BaseActivity {

    public ScheduleAdapter itemsAdapter;
    public ScheduleDetailsResponse scheduleDetails;
    public ScheduleBaseBinding scheduleBinding;
    /**
     * Reread from the intent on every load; it is 0 when the intent has no balanceId extra.
     */
    private int balanceId = 0;
    /**
     * When true, the next onResume skips its reload and resets this flag to false.
     */
    public boolean needsReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleBinding = DataBindingUtil.setContentView(this, R.layout.activity_schedule);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_schedule));
        loadSchedule();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so that loadSchedule reads the balanceId of the new intent, not
        // the one the activity started with.
        setIntent(intent);
        // Hides the previous schedule while the new one loads.
        scheduleBinding.scrollView.setVisibility(View.GONE);
        loadSchedule();
    }

    private void loadSchedule() {
        scheduleBinding.loadingBar.setVisibility(View.VISIBLE);
        balanceId = getIntent().getIntExtra("balanceId", 0);
        ApiRequests.getScheduleDetails2(SessionHelper.getCustomerId(this), DeviceHelper.getDeviceId(), SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), balanceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onNext(Object object) {
                        ScheduleDetailsResponse response = (ScheduleDetailsResponse) object;
                        super.onNext(response);
                        scheduleDetails = response;
                        // A non-empty description message is copied into the error field before
                        // binding, so the layout shows it through error; a null or empty one
                        // leaves error as it was.
                        if (scheduleDetails.getDescriptionMessage() != null && !scheduleDetails.getDescriptionMessage().isEmpty())
                            scheduleDetails.setError(scheduleDetails.getDescriptionMessage());
                        scheduleBinding.setScheduleDetails(scheduleDetails);
                        // With no items, the whole content area is replaced by an EmptyFragment.
                        // The method returns before any adapter is set, so itemsAdapter keeps its
                        // earlier value.
                        if (response.getItems().size() == 0) {
                            scheduleBinding.loadingBar.setVisibility(View.GONE);
                            FragmentTransaction beginTransaction = ScheduleActivity.this.getSupportFragmentManager().beginTransaction();
                            beginTransaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, getString(R.string.empty_schedule), " "), EmptyFragment.class.getSimpleName());
                            beginTransaction.commit();
                            return;
                        }
                        scheduleBinding.itemsList.setLayoutManager(new LinearLayoutManager(ScheduleActivity.this));
                        itemsAdapter = new ScheduleAdapter(ScheduleActivity.this, scheduleDetails.getItems(), Boolean.FALSE);
                        scheduleBinding.itemsList.setAdapter(itemsAdapter);
                        scheduleBinding.itemsList.setNestedScrollingEnabled(false);

                        // Rows slide up as they are added, each over 500 ms.
                        scheduleBinding.itemsList.setItemAnimator(new SlideInUpAnimator());
                        scheduleBinding.itemsList.getItemAnimator().setAddDuration(500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 0 or 1 starts a new ScheduleActivity. Its
        // intent carries isVirtual but no balanceId, so its load uses 0.
        if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1)) {
            Intent intent = new Intent(ScheduleActivity.this, ScheduleActivity.class);
            intent.putExtra("isVirtual", true);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating the main menu. BaseActivity's cartMenuItem therefore
        // stays null here, and its badge refreshes are skipped.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first onResume after onCreate, the response has not arrived yet, so
        // scheduleDetails is null and no second request is sent. Later resumes reload unless
        // needsReload asks to skip once.
        if (scheduleDetails != null && !needsReload) {
            scheduleBinding.scrollView.setVisibility(View.GONE);
            loadSchedule();
        } else {
            needsReload = false;
        }
    }

}
