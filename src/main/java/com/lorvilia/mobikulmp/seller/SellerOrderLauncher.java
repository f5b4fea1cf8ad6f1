/*
 * Shows OrderDownloadDialogFragment for a given increment id as a dialog, using slide-in and
 * slide-out animations, through the activity's support fragment manager. The stored context must
 * be a SellerOrderActivity, because it is cast to one.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.dialog.OrderDownloadDialogFragment;
import com.youclub.app.R;

public final class SellerOrderLauncher {
    public Context context;
    public SellerOrderLauncher(Context context) {
        this.context = context;
    }
    public final void showOrderDetail(int incrementId) {
        FragmentManager fragmentManager = ((SellerOrderActivity) context).getSupportFragmentManager();
        OrderDownloadDialogFragment dialogFragment = OrderDownloadDialogFragment.newInstance(incrementId);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four animations cover enter, exit, pop-enter and pop-exit, so closing the dialog
        // slides back the opposite way.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // DialogFragment.show with a transaction adds the fragment and commits the transaction
        // itself, so no separate commit is needed.
        dialogFragment.show(fragmentTransaction, OrderDownloadDialogFragment.class.getSimpleName());
    }
}
