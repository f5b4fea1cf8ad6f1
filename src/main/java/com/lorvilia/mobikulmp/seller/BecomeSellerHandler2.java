/*
 * Routes a request to become a seller using the session and seller flags. A logged-out user is
 * sent to the login and sign-up screen, a pending or existing seller sees a toast, and anyone else
 * is sent to the seller application screen.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.youclub.app.R;

public final class BecomeSellerHandler2 {

    public Context context;

    public BecomeSellerHandler2(Context context) {
        this.context = context;
    }

    public final void becomeSeller() {
        if (SessionHelper.isLoggedIn(context)) {
            // The pending check runs before the seller check, so if both flags are set the
            // pending-status toast wins.
            if (SellerPreferences.isPendingSeller(context)) {
                ToastUtils.showToast(context, context.getString(R.string.nav_seller_pending_status), 1);
            } else if (SellerPreferences.isSeller(context)) {
                ToastUtils.showToast(context, context.getString(R.string.you_are_already_selling_with_us), 1);
            } else {
                context.startActivity(new Intent(context, BecomeSellerActivity.class));
            }
        } else {
            Intent intent = new Intent(context, LoginAndSignUpActivity.class);
            // The login and sign-up screen receives "selectPage" with the value 1.
            intent.putExtra("selectPage", 1);
            context.startActivity(intent);
        }
    }

}
