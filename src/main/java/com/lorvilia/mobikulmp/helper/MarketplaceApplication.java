/*
 * Application subclass that answers the base MobikulApplication's requests for activity classes,
 * fragments and handlers with marketplace classes, and reacts to its lifecycle hooks by opening
 * marketplace screens. Login and logout read the seller and admin flags from SellerPreferences to
 * choose what to open. Most hooks start one fixed activity from the given context, while
 * onAppStart shows a dialog fragment instead. The overrides are final, so a further subclass
 * cannot change these mappings.
 */
package com.lorvilia.mobikulmp.helper;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.lorvilia.mobikul.fragment2.CartCallback;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.handler.SignInHandler;
import com.lorvilia.mobikul.handler.SignUpHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;
import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity;
import com.lorvilia.mobikulmp.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.activity.SellerDashboardActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.form.AskQuestionFragment;
import com.lorvilia.mobikulmp.form.ContactSellerFragment;
import com.lorvilia.mobikulmp.seller.SellerProfileHandler;
import com.lorvilia.mobikulmp.seller.SellerSignupHandler;
import com.youclub.app.R;

public class MarketplaceApplication extends MobikulApplication {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex must be installed here, after super has attached the base context and before
        // any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public final Class getHomeActivityClass() {
        return HomeExtendedActivity.class;
    }

    /**
     * The search slot is answered with SellerOrderDetailActivity, so any screen the base app opens
     * as "search" shows that activity.
     */
    @Override
    public final Class getSearchActivityClass() {
        return SellerOrderDetailActivity.class;
    }

    @Override
    public final Class getLoginActivityClass() {
        return MarketplaceLandingActivity.class;
    }

    @Override
    public final Class getCatalogProductActivityClass() {
        return CatalogProductExtendedActivity.class;
    }

    @Override
    public final void onUserLogin(Context context) {
        if (SellerPreferences.isSeller(context) || SellerPreferences.isPendingSeller(context)) {
            if (SellerPreferences.isSeller(context) && SellerPreferences.isPendingSeller(context)) {
                Toast.makeText(context, R.string.seller_status_pending_message, Toast.LENGTH_LONG).show();
            } else if (SellerPreferences.isSeller(context)) {
                if (SellerPreferences.isPendingSeller(context)) {

                }
            }
        } else {
            context.startActivity(new Intent(context, BecomeSellerActivity.class));
        }
    }

    @Override
    public final Class getSellerReviewFragmentClass() {
        return ContactSellerFragment.class;
    }

    @Override
    public final Class getWishlistActivityClass() {
        return SellerDashboardActivity.class;
    }

    @Override
    public final Fragment getSellerReviewFragment(int itemId, int id) {
        return ContactSellerFragment.newInstance(itemId, id);
    }

    @Override
    public final Class getCheckoutActivityClass() {
        return ChatActivity.class;
    }

    @Override
    public final Class getSellerProfileActivity() {
        return SellerProfileActivity.class;
    }

    @Override
    public final void onUserLogout(Context context) {
        Intent i;
        if (SellerPreferences.isAdmin(context)) {
            i = new Intent(context, ChatWithSellersActivity.class);
        } else {
            i = new Intent(context, ChatActivity.class);
            i.putExtra("user_name", SessionHelper.getCustomerName(context));
            // The id is sent as a String extra, so the receiving screen has to read "user_id" with
            // getStringExtra and not as a number.
            i.putExtra("user_id", String.valueOf(SessionHelper.getCustomerId(context)));
        }
        context.startActivity(i);
    }

    @Override
    public final void onSplashShown(Context context) {
        context.startActivity(new Intent(context, CreateAttributeActivity.class));
    }

    @Override
    public final void onHomeShown(Context context) {
        context.startActivity(new Intent(context, SellerAddProductActivity.class));
    }

    @Override
    public final void onCartUpdated(Context context) {
        context.startActivity(new Intent(context, SellerProductsListActivity.class));
    }

    @Override
    public final void onNetworkReady(Context context) {
        context.startActivity(new Intent(context, SellerProfileEditActivity.class));
    }

    @Override
    public final void onLocaleChanged(Context context) {
        context.startActivity(new Intent(context, SellerDashboardActivity.class));
    }

    @Override
    public final void onAppStop(Context context) {
        context.startActivity(new Intent(context, ManagePrintPdfHeaderActivity.class));
    }

    @Override
    public final void onAppStart(Context context) {
        // The context must be an AppCompatActivity, or the cast throws ClassCastException; the
        // dialog is shown through that activity's support fragment manager.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        AskQuestionFragment dialogFragment = AskQuestionFragment.newInstance();
        // Tagging the dialog with the fragment's simple class name lets it be looked up later with
        // findFragmentByTag.
        dialogFragment.show(fm, AskQuestionFragment.class.getSimpleName());
    }

    @Override
    public final void onSessionExpired(Context context) {
        context.startActivity(new Intent(context, SellerTransactionsListActivity.class));
    }

    @Override
    public final void onAppResume(Context context) {
        context.startActivity(new Intent(context, SellerOrderActivity.class));
    }

    @Override
    public final SignInHandler createCartHandler(Context context, CartCallback callback) {
        // SellerProfileHandler is returned as a SignInHandler, and the cart callback is passed to
        // it unchanged.
        return new SellerProfileHandler(context, callback);
    }

    @Override
    public final SignUpHandler createSignupHandler(Context context, int action, SignUpFragment signUpFragment, CreateAccountFormData formData) {
        return new SellerSignupHandler(context, action, signUpFragment, formData);
    }
}
