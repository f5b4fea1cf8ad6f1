/*
 * Hosts the step-by-step checkout in one container, starting with the billing/shipping fragment.
 * The step indicators follow the depth of the fragment back stack. Each back-stack change maps
 * depths 1 to 4 to which step headers are clickable in CheckoutActivityData and which of the four
 * icons gets the enabled background; isVirtual changes the mapping at depths 2 and 3. Back presses
 * pop one step at a time and finish the activity at the first step. Location permission and
 * activity results go to the billing/shipping fragment, and result code 100 restarts the flow at
 * that fragment.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.CheckoutBindingBase;
import com.lorvilia.mobikul.fragment2.BillingShippingFragment;
import com.lorvilia.mobikul.handler.FragmentHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public class CheckoutActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Stays false unless the starting intent carries the "isVirtual" extra.
     */
    public boolean isVirtual = false;
    public CheckoutBindingBase checkoutBinding;
    private CheckoutActivityData checkoutData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        checkoutData = new CheckoutActivityData();
        checkoutBinding.setCheckoutData(checkoutData);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_checkout));

        if (getIntent().hasExtra("isVirtual")) {
            isVirtual = getIntent().getBooleanExtra("isVirtual", false);
        }
        checkoutBinding.setLoggedIn(isVirtual);
        // The handler receives the same fragment manager and flag, so its step navigation matches
        // the depth table in onBackStackChanged.
        checkoutBinding.setHandler(new FragmentHandler(getSupportFragmentManager(), isVirtual));

        FragmentManager manager = getSupportFragmentManager();
        // The listener is registered before the first commit, so adding the first fragment already
        // sets up the depth-1 step state.
        manager.addOnBackStackChangedListener(this);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.container, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName());
        // The first step is also put on the back stack, so depth counts every step, including the
        // first.
        transaction.addToBackStack(BillingShippingFragment.class.getSimpleName() + "backstack");
        transaction.commit();

    }


    @Override
    public void onBackPressed() {
        // At depth 1 the activity finishes instead of popping, which would leave the container
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Exactly one of the four icons gets the enabled background at each depth. Depths outside
        // 1 to 4 leave everything unchanged.
        switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 1:
                checkoutData.setShippingMethodClickable(false);
                checkoutData.setPaymentMethodClickable(false);
                checkoutData.setOrderReviewClickable(false);
                checkoutBinding.paymentIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_enabled));
                checkoutBinding.stepIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                checkoutBinding.reviewIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                checkoutBinding.shippingIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                break;

            case 2:
                // The virtual flow makes payment clickable at depth 2 and highlights reviewIcon,
                // which the non-virtual flow does only at depth 3.
                if (isVirtual) {
                    checkoutData.setShippingMethodClickable(false);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(false);
                    checkoutBinding.paymentIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.stepIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.reviewIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_enabled));
                    checkoutBinding.shippingIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));

                } else {
                    checkoutData.setShippingMethodClickable(true);
                    checkoutData.setPaymentMethodClickable(false);
                    checkoutData.setOrderReviewClickable(false);
                    checkoutBinding.paymentIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.stepIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_enabled));
                    checkoutBinding.reviewIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.shippingIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                }
                break;

            case 3:
                // At depth 3 the virtual flow matches depth 4: payment and review are clickable
                // and shippingIcon is highlighted, but the shipping method stays unclickable.
                if (isVirtual) {
                    checkoutData.setShippingMethodClickable(false);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(true);
                    checkoutBinding.paymentIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.stepIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.reviewIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.shippingIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_enabled));
                } else {
                    checkoutData.setShippingMethodClickable(true);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(false);
                    checkoutBinding.paymentIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.stepIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                    checkoutBinding.reviewIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_enabled));
                    checkoutBinding.shippingIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                }
                break;

            case 4:
                // Depth 4 is handled the same way whether or not the cart is virtual.
                checkoutData.setShippingMethodClickable(true);
                checkoutData.setPaymentMethodClickable(true);
                checkoutData.setOrderReviewClickable(true);
                checkoutBinding.paymentIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                checkoutBinding.stepIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                checkoutBinding.reviewIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_disabled));
                checkoutBinding.shippingIcon.setBackground(getResources().getDrawable(R.drawable.bg_btn_checkout_enabled));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The fragment is found by the tag used when it was added. It must still be attached
        // whenever code 1001 arrives with a grant.
        BillingShippingFragment fragment = (BillingShippingFragment) getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        // Only request code 1001 with its first permission granted leads to a new location
        // request, using the fragment's current shippingMode.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            fragment.requestLocation(fragment.shippingMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BillingShippingFragment fragment = (BillingShippingFragment) getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        // On code 2002 with RESULT_OK, a progress indicator is shown. If fine or coarse location
        // permission is held, the fragment is registered for network-provider updates with zero
        // minimum time and distance, so every update reaches it.
        if (requestCode == 2002) {
            if (resultCode == RESULT_OK) {
                AlertHelper.showProgress(fragment.getContext());
                // The permission check must come first because requestLocationUpdates throws a
                // SecurityException without location permission.
                if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fragment.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, fragment);
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                FragmentManager manager = getSupportFragmentManager();
                // The top step is popped, and then a new billing/shipping fragment is added and
                // put on the back stack as a new step.
                manager.popBackStack();
                manager.addOnBackStackChangedListener(this);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.container, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName());
                transaction.addToBackStack(BillingShippingFragment.class.getSimpleName() + "backstack");
                transaction.commit();
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling the superclass or adding any items.
        return true;
    }
}
