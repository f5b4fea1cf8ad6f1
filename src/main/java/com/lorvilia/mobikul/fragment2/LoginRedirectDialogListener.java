/*
 * Handles the login button of the existing-customer dialog by opening the login screen and then
 * closing the dialog.
 */
package com.lorvilia.mobikul.fragment2;

import android.content.Intent;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class LoginRedirectDialogListener implements SweetAlertDialog.OnSweetClickListener {


    final BillingShippingFragment fragment;

    LoginRedirectDialogListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        Intent loginIntent = new Intent(fragment.getContext(), LoginAndSignUpActivity.class);
        // The intent is started from the CheckoutActivity, not the fragment, so request code 100
        // is reported to the activity. The host must be a CheckoutActivity or the cast throws.
        loginIntent.putExtra("selectPage", 0);
        ((CheckoutActivity) fragment.getContext()).startActivityForResult(loginIntent, 100);
        sweetAlertDialog.dismissWithAnimation();
    }

}
