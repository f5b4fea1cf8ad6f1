/*
 * Routes a navigation-drawer menu id to its action: opening account, dashboard, downloads,
 * wishlist or notification screens, or viewing the store account page. Many ids are forwarded to
 * matching MobikulApplication hooks. Id 107 asks for confirmation and then logs the customer out.
 * After the chosen action, or none for an unknown id, the HomeActivity drawer is closed.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NavigationHandler {

    /**
     * Used to start activities and show alerts. handleMenuAction ends by casting it to
     * HomeActivity, so it must be one.
     */
    Context context;

    public NavigationHandler(Context context) {
        this.context = context;
    }

    /**
     * The ids form an if-else chain, so only the first match runs. An id without a branch goes
     * straight to closing the drawer.
     */
    public final void handleMenuAction(int id) {
        if (id == 107) {
            // Nothing is cleared until the confirm button is clicked. Its labels come from the yes
            // and no strings, and cancel has no listener.
            AlertHelper.showConfirmAlert(context, 3, context.getString(R2.Strings.warning_are_you_sure), context.getString(R2.Strings.logout_warning), context.getResources().getString(R2.Strings.yes), context.getResources().getString(R2.Strings.no), new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                @Override
                public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                    // If no one is logged in, confirming only dismisses the dialog.
                    if (SessionHelper.isLoggedIn(context)) {
                        String deviceToken = FirebaseInstanceId.getInstance().getToken();
                        String customerToken = SessionHelper.getCustomerToken(context);

                        // The logout call is not waited on: its subscriber overrides only onError,
                        // and local logout continues right after subscribing.
                        ApiClient.getClient().create(ApiInterface.class).logout(0, 0, deviceToken, customerToken)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseModel>(context) {
                                    @Override
                                    public final void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });

                        // Clearing wipes every value in customerPreference, including the customer
                        // token, which is why the token is read before this step.
                        SharedPreferences.Editor editor = SessionHelper.getEditor(context, "customerPreference");
                        editor.clear();
                        editor.apply();

                        ToastUtils.showToast(context, context.getString(R2.Strings.logout_message), 0);

                        // The home screen class comes from MobikulApplication. NEW_TASK with
                        // CLEAR_TASK discards the back stack, so Back cannot return to screens
                        // opened while logged in.
                        Intent i = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getHomeActivityClass());
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                    }
                    // Runs whether or not a session existed.
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, null);
        } else if (id == 104) {
            // Ids 104, 102, 103, 108 and 101 each start one screen with an explicit Intent from
            // the current context.
            context.startActivity(new Intent(context, AccountInfoActivity.class));
        } else if (id == 102) {
            context.startActivity(new Intent(context, CustomerDashboardActivity.class));

        }else if (id == 113) {
            // The address is built by ApiClient.storeUrl and opened by whatever app handles
            // ACTION_VIEW for it.
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.storeUrl("https://store.example/customer/account/")));
            context.startActivity(it);

        } else if (id == 103) {
            Intent intent = new Intent(context, MyDownloadableProductsActivity.class);
            context.startActivity(intent);
        } else if (id == 108) {
            context.startActivity(new Intent(context, WishlistActivty.class));
        } else if (id == 101) {
            Intent intent = new Intent(context, NotificationActivity.class);
            context.startActivity(intent);
        } else if (id == 204) {
            ((MobikulApplication) context.getApplicationContext()).onLocaleChanged(context);
        } else if (id == 205) {
            ((MobikulApplication) context.getApplicationContext()).onNetworkReady(context);
        } else if (id == 206) {
            ((MobikulApplication) context.getApplicationContext()).onAppResume(context);
        } else if (id == 213) {
            ((MobikulApplication) context.getApplicationContext()).onSplashShown(context);
        } else if (id == 214) {
            ((MobikulApplication) context.getApplicationContext()).onHomeShown(context);
        } else if (id == 211) {
            ((MobikulApplication) context.getApplicationContext()).onCartUpdated(context);
        } else if (id == 212) {
            ((MobikulApplication) context.getApplicationContext()).onSessionExpired(context);
        } else if (id == 208) {
            ((MobikulApplication) context.getApplicationContext()).onAppStop(context);
        } else if (id == 209) {
            ((MobikulApplication) context.getApplicationContext()).onAppStart(context);
        } else if (id == 203) {
            ((MobikulApplication) context.getApplicationContext()).onUserLogout(context);
        } else if (id == 210) {
            ((MobikulApplication) context.getApplicationContext()).onUserLogin(context);
        }
        ((HomeActivity) context).binding.drawerLayout.closeDrawers();
    }
}
