/*
 * Sends the user toward seller registration. A logged-in user who is neither pending nor already a
 * seller gets BecomeSellerActivity. Pending or existing sellers get a long toast instead, and a
 * logged-out user is sent to the login and sign-up screen.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.youclub.app.R;

public final class BecomeSellerLauncher {
    public Context context;
    public BecomeSellerLauncher(Context context) {
        this.context = context;
    }
    public final void openSellerRegistration() {
        if (SessionHelper.isLoggedIn(context)) {
            // Pending status is tested before seller status, so a user flagged as both sees only
            // the pending message.
            if (SellerPreferences.isPendingSeller(context)) {
                ToastUtils.showToast(context, context.getString(R.string.nav_seller_pending_status), Toast.LENGTH_LONG);
                return;
            }
            if (SellerPreferences.isSeller(context)) {
                ToastUtils.showToast(context, context.getString(R.string.you_are_already_selling_with_us), Toast.LENGTH_LONG);
                return;
            }
            context.startActivity(new Intent(context, BecomeSellerActivity.class));
        } else {
            Intent signInIntent = new Intent(context, LoginAndSignUpActivity.class);
            // The "selectPage" extra of 1 is passed unchanged to LoginAndSignUpActivity.
            signInIntent.putExtra("selectPage", 1);
            context.startActivity(signInIntent);
        }
    }
}
