/*
 * Connection-failure listener for the Google API client; it keeps a reference to the sign-up
 * handler but takes no action on failure.
 */
package com.lorvilia.mobikul.handler;

public final class SignUpHandler$4 implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    final SignUpHandler handler;

    public SignUpHandler$4(SignUpHandler signUpHandler) {
        handler = signUpHandler;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        // the result is ignored
    }

}
