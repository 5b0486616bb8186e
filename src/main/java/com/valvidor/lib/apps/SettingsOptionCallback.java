/*
 * Receives the SettingsOption of a row clicked through OptionViewClickListener.
 */
package com.valvidor.lib.apps;

public interface SettingsOptionCallback {
    public void onOptionClicked(SettingsOption option);
}
