package com.lorvilia.mobikul.handler;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import org.json.JSONObject;

public final class LoginLauncher$1 implements com.facebook.f {

    final LoginLauncher launcher;

    public LoginLauncher$1(LoginLauncher loginLauncher) {
        launcher = loginLauncher;
    }

    @Override
    public final void a(Object result) {
        com.facebook.i request = com.facebook.i.a(((com.facebook.login.o) result).a, new com.facebook.i.c_2() {
            @Override
            public final void a(JSONObject jsonObject) {
                try {
                    new StringBuilder("Facebook JSON : ").append(jsonObject.toString());
                    com.facebook.login.m.a().b();
                    // Passing 104 makes launchLogin attach this JSON as the Facebook extra.
                    launcher.launchLogin(null, jsonObject, 104);
                } catch (Exception e) {
                    // If handing over the JSON throws, the user sees the sign-in error and the
                    // same m.a().b() call still runs.
                    SnackbarUtils.showSnackbar(launcher.loginScreen.getActivity(), launcher.loginScreen.getString(R2.Strings.sigin_error)).show();
                    com.facebook.login.m.a().b();
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,first_name,last_name,picture.type(large)");
        // The parameters must be assigned before a() is called on the request.
        request.d = parameters;
        request.a();
    }

    @Override
    public final void a(FacebookException facebookException) {
        SnackbarUtils.showSnackbar(launcher.loginScreen.getActivity(), facebookException.getMessage()).show();
    }
}
