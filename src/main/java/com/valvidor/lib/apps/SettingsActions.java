/*
 * Callbacks the settings flows call around logout: start, finish, signed out and restart.
 */
package com.valvidor.lib.apps;

public interface SettingsActions {
    public void onStart();
    public void onFinish();
    public void onSignedOut();
    public void onRestart();
}
