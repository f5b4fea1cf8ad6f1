/*
 * Facebook login callback. On success it asks the Graph API for the user's profile and hands the
 * reply to SignUpHandler$3$1. On error it shows the exception's message in a snackbar.
 */
package com.lorvilia.mobikul.handler;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.lorvilia.mobikul.helper.SnackbarUtils;

public final class SignUpHandler$3 implements com.facebook.FacebookCallback {

    final SignUpHandler handler;

    public SignUpHandler$3(SignUpHandler signupHandler) {
        handler = signupHandler;
    }

    @Override
    public final void onError(FacebookException e) {
        SnackbarUtils.showSnackbar(handler.fragment.getActivity(), e.getMessage()).show();
    }

    @Override
    public final void onCancel() {
        // nothing to do when the user backs out of the Facebook login
    }

    @Override
    public final void onSuccess(Object loginResult) {
        com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(((com.facebook.login.LoginResult) loginResult).getAccessToken(), new SignUpHandler$3$1(this));
        Bundle parameters = new Bundle();
        // Only these profile fields are requested, including a large picture, so one call returns
        // the names, email and picture.
        parameters.putString("fields", "id,name,email,first_name,last_name,picture.type(large)");
        request.setParameters(parameters);
        // Runs asynchronously, and the result arrives later in SignUpHandler$3$1.onCompleted.
        request.executeAsync();
    }
}
