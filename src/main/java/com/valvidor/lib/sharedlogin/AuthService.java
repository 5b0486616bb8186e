/*
 * Bound Android service that exposes the shared-login authenticator. onCreate builds it, and
 * onBind returns its binder, since Android calls onCreate first.
 */
package com.valvidor.lib.sharedlogin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthService extends Service {

    private SharedLoginAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new SharedLoginAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
