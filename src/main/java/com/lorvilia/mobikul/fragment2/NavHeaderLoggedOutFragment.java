/*
 * Shows the login options to signed-out users, with a LoginLauncher bound to the layout as its
 * handler. The Facebook SDK is initialized before inflation. After the view exists, a
 * GoogleApiClient asking for the email is built and auto-managed by the host activity, and a
 * Facebook CallbackManager is created. onActivityResult routes results by request code: 100 and
 * 101 restart the home activity on success, 102 parses a Google sign-in result, and the Facebook
 * SDK's request code goes to its callback manager.
 */
package com.lorvilia.mobikul.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.LoginOptionsBinding;
import com.lorvilia.mobikul.handler.LoginLauncher;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SnackbarUtils;

public class NavHeaderLoggedOutFragment extends Fragment {

    private LoginOptionsBinding binding;

    public GoogleApiClient googleApiClient;
    public CallbackManager callbackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.facebook.FacebookSdk.sdkInitialize(getContext().getApplicationContext());
        binding = DataBindingUtil.inflate(inflater, R2.Layout.custom_nav_end_header_loggedout, container, false);
        binding.setHandler(new LoginLauncher(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Auto-management with id 0 ties connect and disconnect to the host activity's lifecycle.
        // A connection failure shows an alert dialog.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), 0, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        new AlertDialog.Builder(getContext()).setMessage(getString(R2.Strings.sigin_error)).create().show();
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        com.facebook.appevents.AppEventsLogger.activateApp(getActivity().getApplication());
        callbackManager = new CallbackManagerImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases id 0 on the activity so a later instance of this fragment can auto-manage its
        // own client, then drops the connection.
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler bound in onCreateView supplies loginScreen, which gives the context and
        // activity used below.
        LoginLauncher loginLauncher = binding.getHandler();
        switch (requestCode) {
            case 100:
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Intent homeIntent = new Intent(loginLauncher.loginScreen.getContext(), ((MobikulApplication) loginLauncher.loginScreen.getContext().getApplicationContext()).getHomeActivityClass());
                    // NEW_TASK with CLEAR_TASK clears the current task, so Back doesn't return to
                    // the signed-out screen after login.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginLauncher.loginScreen.getContext().startActivity(homeIntent);
                }
                break;
            case 102:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                // On success, the Google account is passed to LoginLauncher under the same code
                // 102. Otherwise a snackbar reports the sign-in error.
                if (result.isSuccess()) {
                    // Signed in successfully
                    GoogleSignInAccount acct = result.getSignInAccount();
                    loginLauncher.launchLogin(acct, null, 102);
                } else {
                    SnackbarUtils.showSnackbar(loginLauncher.loginScreen.getActivity(), loginLauncher.loginScreen.getString(R2.Strings.signin_error)).show();
                }
                break;
            default:
                // Other codes reach the Facebook callback manager only when they equal the SDK's
                // callback request code offset. Any remaining codes are ignored.
                if (requestCode == com.facebook.FacebookSdk.getCallbackRequestCodeOffset()) {
                    loginLauncher.loginScreen.callbackManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }
}
