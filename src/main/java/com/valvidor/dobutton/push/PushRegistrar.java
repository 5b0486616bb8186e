package com.valvidor.dobutton.push;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.valvidor.dobutton.BuildHelper;
import com.valvidor.lib.api.DeviceApi;
import com.valvidor.lib.logging.Logger;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

/**
 * Sets up the Airship push client and registers this device's push id with the API.
 */
public class PushRegistrar {
  public static void initPush(Application application) {
    // Create Airship options in code
    AirshipConfigOptions options = AirshipConfigOptions.loadDefaultOptions(application);

    options.developmentAppKey = "YOUR_AIRSHIP_APP_KEY_1";
    options.developmentAppSecret = "YOUR_AIRSHIP_APP_SECRET_1";
    options.productionAppKey = "YOUR_AIRSHIP_APP_KEY_2";
    options.productionAppSecret = "YOUR_AIRSHIP_APP_SECRET_2";
    options.gcmSender = "YOUR_GCM_SENDER_ID";
    // This comparison is always true.
    options.inProduction = "18".equals("18");

    // Create airship using the options
    UAirship.takeOff(application, options);

    // Must run after UAirship.takeOff(application, options) above, because that call creates the
    // instance accessed here.
    UAirship.shared().getPushManager().setUserNotificationsEnabled(true);

    // Add this custom pending intent factory
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      UAirship.shared().getPushManager().setNotificationFactory(new AppPendingIntentFactory(application.getApplicationContext()));
    }
  }

  public static void registerDevice(Context context) {
    // Query the airship instance for the push id
    String pushId = UAirship.shared().getPushManager().getChannelId();
    Logger.logInfo("Found APID: " + pushId);
    // Without a push id there is nothing to register, so the error is only logged.
    if (pushId == null) {
      Logger.logError("APID was null");
    } else {
      // The full id is logged only in non-release builds.
      if (!BuildHelper.isReleaseBuild()) Logger.logInfo("Registering " + pushId + " for push");
      new DeviceApi(context).createDevice(pushId, "18", new DeviceRegistrationCallback());
    }
  }
}
