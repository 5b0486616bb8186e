package com.valvidor.dobutton;

import android.app.Application;

import com.valvidor.dobutton.push.PushRegistrar;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.config.ClientInfo;
import com.valvidor.lib.config.CredentialsBuilder;
import com.valvidor.lib.database.DatabaseManager;

/**
 * Starts the library for the Valvidor Button app, then its database and push.
 */
public class ButtonApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    ClientInfo clientInfo = new CredentialsBuilder()
        .setStagingClientId("YOUR_STAGING_CLIENT_ID")
        .setStagingClientSecret("YOUR_STAGING_CLIENT_SECRET")
        .setClientId("YOUR_CLIENT_ID")
        .setClientSecret("YOUR_CLIENT_SECRET")
        .build();
    // "18" is the mobile app id that PushRegistrar registers the device with.
    AccountManager2.init(this, AppType.DO_BUTTON, clientInfo, "YOUR_GOOGLE_ANALYTICS_ID", "18", 1,
        BuildHelper.BUILD_TYPE);
    // Called to create the instance at start; the returned one is not kept.
    DatabaseManager.getInstance(this);
    PushRegistrar.initPush(this);
  }
}
