/*
 * Starts AndroidChannelSyncService for one ChannelCategory by putting the constant's name in the
 * sync type extra, which the service turns back into a category with valueOf. The intent has no
 * action, so the service never takes its initialize branch.
 */
package com.valvidor.lib.sync.nativechannels;

import android.content.Context;
import android.content.Intent;

import com.valvidor.lib.ChannelCategory;

public class NativeChannelSyncLauncher {

  public static void startBatterySync(final Context context) {
    startSync(context, ChannelCategory.BATTERY);
  }

  public static void startDeviceSync(final Context context) {
    startSync(context, ChannelCategory.DEVICE);
  }

  public static void startAllChannelsSync(final Context context) {
    startSync(context, ChannelCategory.ALL_ANDROID_CHANNELS);
  }

  private static void startSync(final Context context, final ChannelCategory channel) {
    final Intent service = new Intent(context, AndroidChannelSyncService.class);
    service.putExtra("com.valvidor.ifttt.sync.DEVICE_CHANNEL_SYNC_TYPE", channel.name());
    context.startService(service);
  }

}
