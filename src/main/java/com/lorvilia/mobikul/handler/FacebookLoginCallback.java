package com.lorvilia.mobikul.handler;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.f;
import com.facebook.i;
import com.facebook.login.m;
import com.facebook.login.o;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import org.json.JSONObject;

public final class FacebookLoginCallback implements f {

    final SignInHandler handler;

    public FacebookLoginCallback(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void a(Object loginResult) {
        i request = i.a(((o) loginResult).a, new i.c_2() {
            @Override
            public final void a(JSONObject user) {
                try {
                    new StringBuilder("Facebook JSON : ").append(user.toString());
                    m.a().b();
                    handler.onSocialSignInResult(null, user, 104);
                } catch (Exception e) {
                    SnackbarUtils.showSnackbar(handler.binding.getActivity(), handler.binding.getString(R.string.sigin_error)).c();
                    m.a().b();
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,first_name,last_name,picture.type(large)");
        request.d = parameters;
        request.a();
    }

    @Override
    public final void a(FacebookException exception) {
        SnackbarUtils.showSnackbar(handler.binding.getActivity(), exception.getMessage()).c();
    }

}
