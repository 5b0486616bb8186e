/*
 * When AppUtils.hasSecondaryRecipe(true, false) holds, turns Bluetooth ACL connect and disconnect
 * broadcasts into BluetoothEvents named after the remote device. Each event goes into the matching
 * AppPreferences trigger list, and then a device sync starts. Any other action throws
 * IllegalStateException before anything is stored.
 */
package com.valvidor.lib.sync.nativechannels;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.sync.nativechannels.model.BluetoothEvent;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (AppUtils.hasSecondaryRecipe(true, false)) {
      final String action = intent.getAction();
      final BluetoothEvent event;
      final boolean isConnected;
      if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
        isConnected = true;
      }
      else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
        isConnected = false;
      }
      else {
        throw new IllegalStateException(
            "Action not registered for " + BluetoothBroadcastReceiver.class.getSimpleName() + ": " + action);
      }

      // The broadcast has to carry EXTRA_DEVICE, since getName is called on it directly.
      final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      final String deviceName = device.getName();
      if (isConnected) {
        event = BluetoothEvent.create(AccountManager2.getInstance(context), "bluetooth_connected", deviceName);
        AppPreferences.addBluetoothConnectedTrigger(context, event);
      }
      else {
        event = BluetoothEvent.create(AccountManager2.getInstance(context), "bluetooth_disconnected", deviceName);
        AppPreferences.addBluetoothDisconnectedTrigger(context, event);
      }
      NativeChannelSyncLauncher.startDeviceSync(context);
    }
  }
}
