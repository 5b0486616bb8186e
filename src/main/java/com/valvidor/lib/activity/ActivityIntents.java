package com.valvidor.lib.activity;

import android.app.Activity;
import android.content.Intent;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.errors.ServiceException;

/**
 * Intents for the app's own screens, which the library only knows by name.
 */
public class ActivityIntents {

    public static Intent createSettingsIntent(Activity activity) throws ServiceException {
        AppType appType = AccountManager2.getInstance(activity).getAppType();
        String className = AppType.DO_BUTTON.equals(appType)
                ? "com.valvidor.dobutton.ButtonSettingsActivity" : "com.valvidor.lib.dolib.activity.SettingsActivity";
        try {
            return new Intent(activity, Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new ServiceException("No settings screen for app: " + appType);
        }
    }
}
