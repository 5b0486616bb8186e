/*
 * Saves the volume-buttons switch state to the app preferences on each change, using the context
 * given at construction.
 */
package com.valvidor.lib.login;

import android.content.Context;
import android.widget.CompoundButton;

import com.valvidor.lib.AppPreferences;

class VolumeButtonsToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsOptionsView owner;
    final Context context;

    VolumeButtonsToggleListener(SettingsOptionsView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setUseVolumeButtons(context, isChecked);
    }
}
