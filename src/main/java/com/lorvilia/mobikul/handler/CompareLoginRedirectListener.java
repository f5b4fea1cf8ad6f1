/*
 * Confirm-click listener that sends the user from the compare screen to the login/sign-up screen
 * on page 0 and then dismisses the dialog with animation. The context must be
 * CompareProductsActivity, and the result returns to it with request code 100.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;

import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

public final class CompareLoginRedirectListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    final CompareProductHandler handler;

    public CompareLoginRedirectListener(CompareProductHandler handler) {
        this.handler = handler;
    }

    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
        Intent intent = new Intent(this.handler.context, LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 0);
        ((CompareProductsActivity) this.handler.context).startActivityForResult(intent, 100);
        dialog.dismissWithAnimation();
    }
}
