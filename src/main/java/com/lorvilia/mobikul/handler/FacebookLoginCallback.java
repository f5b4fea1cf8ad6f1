/*
 * Turns a successful Facebook login into profile data for SignInHandler. onSuccess sends an
 * asynchronous Graph "me" request that asks for id, name, e-mail, first and last name and a large
 * picture. Its callback ends the Facebook SDK session and passes the JSON to onSocialSignInResult
 * with request code 104. Login errors and failed profile handling both show a snackbar through the
 * handler's binding.
 */
package com.lorvilia.mobikul.handler;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import org.json.JSONObject;

public final class FacebookLoginCallback implements FacebookCallback {

    /**
     * Receives the profile result. Its binding also supplies the activity and strings for the
     * error snackbars.
     */
    final SignInHandler handler;

    public FacebookLoginCallback(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object loginResult) {
        // The access token from the login result authorises the request. The callback below runs
        // only after executeAsync, once the Graph response arrives.
        GraphRequest request = GraphRequest.newMeRequest(((LoginResult) loginResult).getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public final void onCompleted(JSONObject user, GraphResponse response) {
                // A null user object makes user.toString() throw, so an empty Graph response ends
                // in the catch branch: error snackbar plus logout, and no sign-in.
                try {
                    new StringBuilder("Facebook JSON : ").append(user.toString());
                    // The SDK session is closed as soon as the profile JSON is in hand; the catch
                    // branch does the same.
                    LoginManager.getInstance().logOut();
                    handler.onSocialSignInResult(null, user, 104);
                } catch (Exception e) {
                    SnackbarUtils.showSnackbar(handler.binding.getActivity(), handler.binding.getString(R.string.sigin_error)).show();
                    LoginManager.getInstance().logOut();
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        // Parameters must be set before executeAsync, or the request goes out without this field
        // list.
        parameters.putString("fields", "id,name,email,first_name,last_name,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public final void onCancel() {
        // nothing to do when the user backs out of the Facebook login
    }

    @Override
    public final void onError(FacebookException exception) {
        SnackbarUtils.showSnackbar(handler.binding.getActivity(), exception.getMessage()).show();
    }

}
