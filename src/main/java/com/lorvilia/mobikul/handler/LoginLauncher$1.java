package com.lorvilia.mobikul.handler;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import org.json.JSONObject;

public final class LoginLauncher$1 implements com.facebook.FacebookCallback {

    final LoginLauncher launcher;

    public LoginLauncher$1(LoginLauncher loginLauncher) {
        launcher = loginLauncher;
    }

    @Override
    public final void onSuccess(Object result) {
        com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(((com.facebook.login.LoginResult) result).getAccessToken(), new com.facebook.GraphRequest.GraphJSONObjectCallback() {
            @Override
            public final void onCompleted(JSONObject jsonObject, com.facebook.GraphResponse response) {
                try {
                    new StringBuilder("Facebook JSON : ").append(jsonObject.toString());
                    com.facebook.login.LoginManager.getInstance().logOut();
                    // Passing 104 makes launchLogin attach this JSON as the Facebook extra.
                    launcher.launchLogin(null, jsonObject, 104);
                } catch (Exception e) {
                    // If handing over the JSON throws, the user sees the sign-in error and the
                    // same logOut() call still runs.
                    SnackbarUtils.showSnackbar(launcher.loginScreen.getActivity(), launcher.loginScreen.getString(R2.Strings.sigin_error)).show();
                    com.facebook.login.LoginManager.getInstance().logOut();
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,first_name,last_name,picture.type(large)");
        // The parameters must be assigned before executeAsync() is called on the request.
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public final void onCancel() {
        // nothing to do when the user backs out of the Facebook login
    }

    @Override
    public final void onError(FacebookException facebookException) {
        SnackbarUtils.showSnackbar(launcher.loginScreen.getActivity(), facebookException.getMessage()).show();
    }
}
