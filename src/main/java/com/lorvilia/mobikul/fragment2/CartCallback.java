/*
 * Runs the sign-in form page. onCreateView inflates fragment_sign_in and gives it a fresh
 * SignInData and the application's handler; onViewCreated then sets the password-login layout and
 * builds the Google API client and the Facebook callback manager. Results from the social sign-in
 * screens arrive in onActivityResult, which sends Google results to the handler and Facebook
 * results to the callback manager. onDestroy releases the Google client. onActivityResult relies
 * on signInBinding having been set by onCreateView.
 */
package com.lorvilia.mobikul.fragment2;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.SignInBindingBase;
import com.lorvilia.mobikul.handler.SignInHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

/**
 * Sign-in page of LoginAndSignUpActivity (page 0 of its pager). It binds the sign-in form to a
 * SignInData and to the handler the application creates (createCartHandler), and it owns the
 * Google and Facebook clients whose results come back to onActivityResult here.
 */
public class CartCallback extends Fragment {

    public SignInBindingBase signInBinding;
    public SignInData loginData;
    public GoogleApiClient googleApiClient;
    public CallbackManager callbackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        signInBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        // Replaced on every onCreateView; it is the object the form is bound to.
        loginData = new SignInData(getContext());
        signInBinding.setSignInData(loginData);
        // The application builds the handler from the context and this fragment; onActivityResult
        // later reads it back through getHandler.
        signInBinding.setHandler(((MobikulApplication) getActivity().getApplication()).createCartHandler(getContext(), this));
        return signInBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form starts with the password login; checking the fingerprint box makes the handler
        // swap in the fingerprint container, and "use manual login" swaps it back.
        signInBinding.fingerPrintLoginContainer.setVisibility(View.GONE);
        signInBinding.useManualLoginButton.setVisibility(View.GONE);
        signInBinding.manualLoginContainer.setVisibility(View.VISIBLE);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), 1, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        // Shown when Google Play services cannot connect, for example when they
                        // are missing or need an update.
                        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.sigin_error)).create().show();
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The SDK is initialized before the callback manager is created; the manager receives the
        // Facebook login result forwarded from onActivityResult.
        FacebookSdk.sdkInitialize(getContext().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleApiClient != null) {
            // Stops the activity from managing the client under id 1, so a later instance of this
            // fragment can register that id again, then closes the connection.
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SignInHandler handler = signInBinding.getHandler();
        if (requestCode == 102) {
            // Google sign-in started by the binding with request code 102
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null or failed result, including a cancelled account chooser, shows the sign-in
            // error snackbar. On success, the account goes to the handler with a null second
            // argument and the same request code.
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                handler.onSocialSignInResult(account, null, 102);
            } else {
                SnackbarUtils.showSnackbar(getActivity(), getString(R.string.sigin_error)).show();
            }
        } else if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            // Forwarded only when the request code equals the Facebook SDK's callback offset; any
            // other code is ignored here.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
