/*
 * Shows the customer's balance details and transaction list from the API. loadBalanceDetails is
 * the only loading path, used by onCreate, onNewIntent and onResume. It shows the progress bar,
 * sends the request, and on success binds the response, then either replaces the screen content
 * with an empty-state fragment when there are no items or fills the transaction RecyclerView.
 * onResume reloads only after a first response has arrived and skipReload is false; otherwise it
 * clears skipReload. A successful result for request code 0 or 1 opens BalanceChangeActivity.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.widget.NestedScrollView;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.BalanceAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.BalanceDetailsBinding;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.handler.ContextHolder3;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.balance.BalanceDetailsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BalanceActivity extends BaseActivity {

    public BalanceDetailsBinding binding;
    public BalanceDetailsResponse balance;
    public BalanceAdapter adapter;
    /**
     * When true, the next onResume skips the reload and then resets this flag to false.
     */
    public boolean skipReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_balance));
        loadBalanceDetails();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        // Hides the old content while the new intent's data reloads.
        binding.scrollView.setVisibility(View.GONE);
        loadBalanceDetails();
    }

    private void loadBalanceDetails() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiRequests.getBalanceDetails(SessionHelper.getStoreId(this), DeviceHelper.getDeviceId(), SessionHelper.getCustomerId(this), SessionHelper.getCustomerToken(this), SessionHelper.getCurrencyCode(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BalanceDetailsResponse>(this) {
                    @Override
                    public void onNext(BalanceDetailsResponse response) {
                        super.onNext(response);
                        balance = response;
                        // Copies a non-empty description message into the error property so the
                        // bound layout receives it; null or empty messages leave the error
                        // unchanged.
                        if (balance.getDescriptionMessage() != null && !balance.getDescriptionMessage().isEmpty()) {
                            balance.setError(balance.getDescriptionMessage());
                        }
                        binding.setBalanceDetails(balance);
                        binding.setBalanceHandler(new ContextHolder3(BalanceActivity.this));
                        // With no items, the whole android.R.id.content area, including the bound
                        // layout, is replaced by an empty-state fragment tagged with its class
                        // name. The return skips list and scroll setup.
                        if(response.getItems().size() ==0){
                            binding.progressBar.setVisibility(View.GONE);
                            FragmentTransaction fragmentTransaction = BalanceActivity.this.getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart,getString(R.string.empty_plan),getString(R.string.add_plan_now)), EmptyFragment.class.getSimpleName());
                            fragmentTransaction.commit();
                            return;
                        }
                        binding.transactionList.setLayoutManager(new LinearLayoutManager(BalanceActivity.this));
                        adapter = new BalanceAdapter(BalanceActivity.this, response.getItems(), false);
                        binding.transactionList.setAdapter(adapter);
                        // Nested scrolling is off so the list scrolls together with the
                        // surrounding NestedScrollView instead of on its own.
                        binding.transactionList.setNestedScrollingEnabled(false);
                        binding.transactionList.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator());
                        // New rows slide in from below over 500 ms.
                        binding.transactionList.getItemAnimator().setAddDuration(500);
                        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(NestedScrollView nestedScrollView, int horizontalScroll, int scrollY, int oldHorizontalScroll, int oldScrollY) {
                                // Same hide and show rule as the search screen: the action button
                                // hides while scrolling down more than 100 px from the bottom and
                                // comes back near the bottom or on upward scroll.
                                if (scrollY - oldScrollY >= 0 && scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                                    binding.actionButton.animate().alpha(0).translationY(binding.actionButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                                } else {
                                    binding.actionButton.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                                }
                            }
                        });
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
        // Request codes 0 and 1 are handled the same way; other codes and any non-OK result are
        // ignored.
        if (resultCode == RESULT_OK) switch (requestCode) {
            case 0:
                // Fall-through
            case 1:
                Intent intent = new Intent(this, BalanceChangeActivity.class);
                intent.putExtra("isVirtual", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate finds balance still null, so it does not send a second
        // request alongside the one onCreate started.
        if (balance != null && skipReload == false) {
            binding.scrollView.setVisibility(View.GONE);
            loadBalanceDetails();
        } else {
            skipReload = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu is enabled but empty.
        return true;
    }
}
