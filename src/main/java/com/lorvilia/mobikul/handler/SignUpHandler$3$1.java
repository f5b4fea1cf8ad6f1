/*
 * Receives the Facebook profile JSON requested after login and passes it to the sign-up handler as
 * a Facebook sign-in.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import org.json.JSONObject;

final class SignUpHandler$3$1 implements com.facebook.GraphRequest.GraphJSONObjectCallback {

    final SignUpHandler$3 callback;

    SignUpHandler$3$1(SignUpHandler$3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
        try {
            new StringBuilder("Facebook JSON : ").append(object.toString());
            // Logs out of the Facebook SDK session once the profile is in hand, on both the
            // success path and the error path.
            com.facebook.login.LoginManager.getInstance().logOut();
            // Code 104 selects the Facebook branch of handleSocialSignIn, so the Google account
            // argument is null here.
            callback.handler.handleSocialSignIn(null, object, 104);
        } catch (Exception e) {
            // Any exception shows a sign-in error snackbar instead, including the one thrown when
            // the profile object is null.
            SnackbarUtils.showSnackbar(callback.handler.fragment.getActivity(), callback.handler.fragment.getString(R.string.sigin_error)).show();
            com.facebook.login.LoginManager.getInstance().logOut();
            e.printStackTrace();
        }
    }
}
