/*
 * Opens LoginAndSignUpActivity for a social sign-in from the logged-out navigation header and
 * waits for a result. It attaches either the Google account or the Facebook JSON, chosen by
 * socialId.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;

import org.json.JSONObject;

public final class LoginLauncher {

    public NavHeaderLoggedOutFragment loginScreen;

    public LoginLauncher(NavHeaderLoggedOutFragment loginScreen) {
        this.loginScreen = loginScreen;
    }

    /**
     * socialId 102 attaches googleSignInAccount, and 104 attaches facebookJsonObject as a string,
     * which must then be non-null. Any other id sends only selectPage 1 and isSocial 1.
     */
    public final void launchLogin(GoogleSignInAccount googleSignInAccount, JSONObject facebookJsonObject, int socialId) {
        Intent intent = new Intent(loginScreen.getContext(), LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 1);
        intent.putExtra("isSocial", 1);

        if (socialId == 102) {
            intent.putExtra("googleUserData", googleSignInAccount);
        } else if (socialId == 104) {
            intent.putExtra("facebookUserData", facebookJsonObject.toString());
        }

        // Started from the fragment with request code 101, so the fragment's own onActivityResult
        // receives the outcome.
        loginScreen.startActivityForResult(intent, 101);
    }
}
