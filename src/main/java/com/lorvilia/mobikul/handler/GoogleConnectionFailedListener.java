/*
 * Google API client connection-failure listener built around a SignInHandler, which it keeps in a
 * field; no handling is done on failure.
 */
package com.lorvilia.mobikul.handler;

public final class GoogleConnectionFailedListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    final SignInHandler handler;

    public GoogleConnectionFailedListener(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

}
