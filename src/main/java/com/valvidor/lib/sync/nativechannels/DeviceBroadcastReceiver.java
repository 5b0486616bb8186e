/*
 * Records Wi-Fi connect and disconnect transitions from NETWORK_STATE_CHANGED_ACTION broadcasts
 * when AppUtils.hasSecondaryRecipe(true, false) holds. The last recorded NetworkInfo.State and the
 * current SSID are kept in AppPreferences. Because of that, a repeated CONNECTED or DISCONNECTED
 * broadcast is ignored, and a disconnect is reported with the SSID saved at connect time. Each
 * recorded transition goes to WifiEventStore, then a photo upload and a device sync are started.
 */
package com.valvidor.lib.sync.nativechannels;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.sync.SyncManager;
import com.valvidor.lib.sync.nativechannels.wifi.WifiEventStore;
import com.valvidor.lib.sync.nativechannels.wifi.WifiState;

public class DeviceBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (AppUtils.hasSecondaryRecipe(true, false) && WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
      final NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
      final NetworkInfo.State previousState = AppPreferences.getPreviousNetworkState(context);

      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final String ssid = wifiManager.getConnectionInfo().getSSID();

        // A null previous state, as before any event has been recorded, counts as a change; a
        // connect whose extra info is "<unknown ssid>" is not recorded.
        if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState()) && !"<unknown ssid>".equals(networkInfo.getExtraInfo()) &&
            (previousState == null || !NetworkInfo.State.CONNECTED.equals(previousState))) {
          AppPreferences.setCurrentSsid(context, ssid);
          WifiEventStore.recordWifiEvent(context, ssid, WifiState.CONNECTED);
          refreshDeviceChannels(context);
          // Saved only after an event is recorded, so in-between states such as CONNECTING never
          // overwrite the last CONNECTED or DISCONNECTED.
          AppPreferences.setPreviousNetworkState(context, networkInfo.getState());
        }
        else if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState()) && AppPreferences.getCurrentSsid(context) != null &&
            (previousState == null || !NetworkInfo.State.DISCONNECTED.equals(previousState))) {
          // The stored SSID is read before the next line clears it; swapping the two would record
          // null.
          WifiEventStore.recordWifiEvent(context, AppPreferences.getCurrentSsid(context), WifiState.DISCONNECTED);
          AppPreferences.setCurrentSsid(context, null);
          refreshDeviceChannels(context);
          AppPreferences.setPreviousNetworkState(context, networkInfo.getState());
        }
      }
    }
  }

  private void refreshDeviceChannels(final Context context) {
    SyncManager.getInstance(context).startPhotoUpload();
    NativeChannelSyncLauncher.startDeviceSync(context);
  }

}
