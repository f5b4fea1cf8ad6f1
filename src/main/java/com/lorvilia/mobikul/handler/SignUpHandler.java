/*
 * Drives account creation. It validates the form and sends the sign-up request. On success it logs
 * an analytics event, saves the customer session in preferences and closes LoginAndSignUpActivity
 * with RESULT_OK. Social logins enter through handleSocialSignIn, which stores the Google or
 * Facebook data on the activity, moves its pager to the sign-up page and binds a new handler in
 * mode 1 to that fragment. In mode 1 the constructor submits at once and validation is skipped.
 * Each submit that gets past validation resets mode to 0, so only the first social submission
 * bypasses it.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import java.util.Calendar;

import org.json.JSONObject;

public class SignUpHandler {


    /**
     * Shared with the date-picker callback, which writes the chosen birth date into it.
     */
    public final Calendar calendar = Calendar.getInstance();
    public SignUpFragment fragment;
    protected Context context;
    /**
     * 1 means the form was filled from a social account. The value is sent to the server and set
     * to 0 after each request.
     */
    private int mode = 0;
    private boolean inProgress = false;
    private boolean pending = false;
    private CreateAccountFormData formData;

    /**
     * All fields are assigned before the mode check, because submit reads fragment, context and
     * formData.
     */
    public SignUpHandler(Context context, int mode, SignUpFragment fragment, CreateAccountFormData formData) {
        this.context = context;
        this.mode = mode;
        this.fragment = fragment;
        this.formData = formData;
        // mode 1: the form was filled from a social account, submit right away
        if (this.mode == 1) {
            submit(this.formData);
        }
    }

    public final void submit(CreateAccountFormData formData) {
        this.formData = formData;
        // Validation is skipped in mode 1. When it fails, a snackbar asks for the required fields,
        // nothing is sent and mode is left as it was.
        if (mode != 1 && !this.formData.isFormValidated(fragment)) {
            SnackbarUtils.showSnackbar(((LoginAndSignUpActivity) fragment.getContext()), context.getString(R.string.msg_fill_req_field))
                    .show();
            return;
        }
        DeviceHelper.isConnectedToInternet(((LoginAndSignUpActivity) context));
        // The progress dialog stays up until a reply arrives; onNext dismisses it.
        AlertHelper.showProgress(fragment.getContext());
        // Sends the Firebase instance token, the store and quote ids from the session, every form
        // field, the current mode and the platform string android. The call runs on the io
        // scheduler and its results come back on the main thread.
        ApiRequests.getSignUpData2(FirebaseInstanceId.getInstance().getToken(), SessionHelper.getStoreId(context), SessionHelper.getQuoteId(context),
                this.formData.getPrefix(),
                this.formData.getFirstName(), this.formData.getMiddleName(), this.formData.getLastName(),
                this.formData.getSuffix(), this.formData.getDob(), this.formData.getTaxVat(), this.formData.getGender(),
                this.formData.getEmailAddr(), this.formData.getPassword(), this.formData.getPictureURL(), mode, this.formData.getMobile(), this.formData.getShopURL(), this.formData.isSignUpAsSeller(), "android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(context) {
                    @Override
                    public final void onNext(Object result) {
                        SignUpResponseData signUpResponseData = (SignUpResponseData) result;
                        super.onNext(signUpResponseData);
                        // The dialog is dismissed first, on success and on failure alike.
                        AlertHelper.dismissAlert(context);
                        if (signUpResponseData.isSuccess()) {
                            // The shared analytics instance is created here if no earlier code has
                            // set it.
                            if (AnalyticsLogger.mFirebaseAnalytics == null) {
                                AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            }
                            Bundle bundle = new Bundle();
                            // The sign_up event carries the customer id as item_id text and the
                            // customer name as item_name.
                            bundle.putString("item_id", String.valueOf(signUpResponseData.getCustomerId()));
                            bundle.putString("item_name", signUpResponseData.getCustomerName());
                            AnalyticsLogger.mFirebaseAnalytics.logEvent("sign_up", bundle);
                            ((LoginAndSignUpActivity) context).updateCartCount(signUpResponseData.getCartCount());
                            // The session is written before the activity finishes, so the
                            // logged-in state is already stored when the caller receives
                            // RESULT_OK.
                            saveCustomerSession(signUpResponseData);
                            ToastUtils.showToast(fragment.getContext(), signUpResponseData.getMessage(), Toast.LENGTH_SHORT);
                            ((LoginAndSignUpActivity) context).setResult(Activity.RESULT_OK, new Intent());
                            ((LoginAndSignUpActivity) context).finish();
                        } else {
                            // The password field is shown again because the social path hides it;
                            // the form is then checked against the fragment, and that result is
                            // not used.
                            fragment.binding.password.setVisibility(View.VISIBLE);
                            SignUpHandler.this.formData.isFormValidated(fragment);
                            SnackbarUtils.showSnackbar(((LoginAndSignUpActivity) context), signUpResponseData.getMessage())
                                    .show();
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        // back to the plain sign-up mode
        mode = 0;
    }


    /**
     * Writes the new customer's id, name, email, token and images to the customerPreference store
     * and sets quoteId to 0. If an exception is thrown, it is printed and the editor is never
     * applied.
     */
    protected void saveCustomerSession(SignUpResponseData data) {
        try {
            SharedPreferences.Editor editor = SessionHelper.getEditor(context, "customerPreference");
            editor.putBoolean("isLoggedIn", true);
            editor.putInt("customerId", data.getCustomerId());
            editor.putString("customerName", data.getCustomerName());
            editor.putString("customerEmail", data.getCustomerEmail());
            editor.putString("customerToken", data.getCustomerToken());
            editor.putString("customerProfileImage", data.getCustomerProfileImage());
            editor.putString("customerBannerImage", data.getCustomerBannerImage());
            editor.putInt("quoteId", 0);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a Google account for code 102 or Facebook JSON for code 104. Any other code stores
     * neither, but createLoginData is still called with whatever loginFrom already holds.
     */
    public final void handleSocialSignIn(GoogleSignInAccount googleAccount, JSONObject facebookData, int USER_INFO_REQUEST) {
        ((LoginAndSignUpActivity) fragment.getContext()).socialType = 1;
        if (USER_INFO_REQUEST == 102) {
            ((LoginAndSignUpActivity) fragment.getContext()).googleAccount = googleAccount;
            ((LoginAndSignUpActivity) fragment.getContext()).loginFrom = "google";
        }
        if (USER_INFO_REQUEST == 104) {
            ((LoginAndSignUpActivity) fragment.getContext()).facebookUserData = facebookData;
            ((LoginAndSignUpActivity) fragment.getContext()).loginFrom = "facebook";
        }
        ((LoginAndSignUpActivity) fragment.getContext()).createLoginData(((LoginAndSignUpActivity) fragment.getContext()).loginFrom);
        ((LoginAndSignUpActivity) fragment.getContext()).binding.viewPager.setCurrentItem(1);
        // Finds the pager page by the tag FragmentPagerAdapter gives its items, built from the
        // pager id and the current item, which was just set to 1.
        Fragment switcherFragment = this.fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + ((LoginAndSignUpActivity) fragment.getContext()).binding.viewPager.getCurrentItem());
        // If that page does not exist yet or is not a SignUpFragment, nothing more happens;
        // otherwise its form is switched to social mode.
        if (switcherFragment != null && switcherFragment instanceof SignUpFragment) {
            SignUpFragment signUpFragment = (SignUpFragment) switcherFragment;
            signUpFragment.binding.password.setVisibility(View.GONE);
            signUpFragment.mode = 1;
            // Mode 1 and the activity's prepared formData are set before refreshForm, so the
            // redrawn form shows the social account's data with the password field hidden.
            signUpFragment.formData = ((LoginAndSignUpActivity) fragment.getContext()).formData;
            signUpFragment.refreshForm();
            // Bind a new sign-up handler to the sign-up fragment
            signUpFragment.binding.setHandler(((MobikulApplication) switcherFragment.getActivity().getApplication())
                    .createSignupHandler(switcherFragment.getContext(), signUpFragment.mode, signUpFragment, signUpFragment.accountForm));
        }
    }
}
