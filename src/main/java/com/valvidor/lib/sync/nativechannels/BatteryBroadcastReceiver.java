/*
 * Turns battery and power broadcasts into stored trigger events when AppUtils.hasDefaultRecipe is
 * true. It reads the sticky ACTION_BATTERY_CHANGED state for level, scale and plug type. It then
 * maps the incoming action to one AppPreferences trigger list, stores a BatteryEvent carrying the
 * percentage there, and starts a battery sync through NativeChannelSyncLauncher. Only low,
 * power-disconnected, okay and power-connected actions are handled; any other action throws before
 * the sync starts.
 */
package com.valvidor.lib.sync.nativechannels;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.sync.nativechannels.model.BatteryEvent;

public class BatteryBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (AppUtils.hasDefaultRecipe()) {
      // Passing a null receiver reads the sticky battery state without registering anything; the
      // four handled broadcasts carry no level of their own.
      final Intent batteryStatus =
          context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      final int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
      final int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
      // Percentage from level and scale, e.g. 45 of 50 gives 90. Without a sticky state -1/-1
      // gives 100, and a scale of 0 would throw.
      final int batteryPercentage = level * 100 / scale;

      // An intent without an action makes this String switch throw a NullPointerException.
      switch (intent.getAction()) {
        case Intent.ACTION_BATTERY_LOW:
          AppPreferences.addBatteryLowTrigger(context,
              BatteryEvent.create(AccountManager2.getInstance(context), "battery_low", batteryPercentage, null));
          break;
        case Intent.ACTION_POWER_DISCONNECTED:
          AppPreferences.addBatteryDisconnectedTrigger(context,
              BatteryEvent.create(AccountManager2.getInstance(context), "battery_unplugged", batteryPercentage, null));
          break;
        default:
          // Plug type is read only for the okay and connected cases. Without a sticky state it is
          // -1, which maps to "unknown", while 0 maps to "battery".
          final int chargePlug = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
          String mediaUsed;
          switch (chargePlug) {
            case BatteryManager.BATTERY_PLUGGED_AC:
              mediaUsed = "AC";
              break;
            case BatteryManager.BATTERY_PLUGGED_USB:
              mediaUsed = "USB";
              break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
              mediaUsed = "wireless";
              break;
            case 0:
              mediaUsed = "battery";
              break;
            default:
              mediaUsed = "unknown";
          }
          // Second mapping of the action to a code: 0 for okay and 1 for power connected. The -100
          // value remains for anything else and reaches the throwing default below.
          int action = -100;
          switch (intent.getAction()) {
            case Intent.ACTION_BATTERY_OKAY:
              action = 0;
              break;
            case Intent.ACTION_POWER_CONNECTED:
              action = 1;
              break;
          }

          switch (action) {
            case 0:
              AppPreferences.addBatteryOkayTrigger(context,
                  BatteryEvent.create(AccountManager2.getInstance(context), "battery_okay", batteryPercentage, null));
              break;
            case 1:
              // Only the plugged-in event carries the power source; the other three events pass
              // null.
              AppPreferences.addBatteryConnectedTrigger(context,
                  BatteryEvent.create(AccountManager2.getInstance(context), "battery_plugged_in", batteryPercentage,
                      mediaUsed));
              break;
            default:
              throw new IllegalStateException(
                  "Action not registered for " + BatteryBroadcastReceiver.class.getSimpleName() + ": " + intent.getAction());
          }
          break;
      }
      // Reached only when nothing above threw, after the event has been stored.
      NativeChannelSyncLauncher.startBatterySync(context);
    }
  }

}
