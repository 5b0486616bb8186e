/*
 * Builds the settings options screen and binds its volume-buttons switch to the stored preference,
 * with VolumeButtonsToggleListener writing each later change back.
 */
package com.valvidor.lib.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;

public class SettingsOptionsView extends ViewController {

    public SettingsOptionsView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutIds.controller_settings_options, null);
        setContentView(v);

        boolean volumeButtons = AppPreferences.isUseVolumeButtons(context);
        Switch toggle = findView(IdResources.settings_options_use_volume_buttons_switch);
        // Set from the stored value before the listener is attached, so this initial state does
        // not cause a write back to preferences.
        toggle.setChecked(volumeButtons);
        toggle.setOnCheckedChangeListener(new VolumeButtonsToggleListener(this, context));
    }

}
