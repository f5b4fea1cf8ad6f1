package com.lorvilia.mobikul.handler;

public final class GoogleConnectionFailedListener implements com.google.android.gms.common.api.h {

    final SignInHandler handler;

    public GoogleConnectionFailedListener(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void a(com.google.android.gms.common.api.g connectionResult) {
    }

}
