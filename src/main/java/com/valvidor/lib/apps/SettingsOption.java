/*
 * Settings rows that SettingsPresenter.bindOption can bind to a click callback.
 */
package com.valvidor.lib.apps;

public enum SettingsOption {
	OPTIONS, INTRO, SYNC_OPTIONS, FEEDBACK, RATE, SIGN_OUT, PROFILE, CHANNELS
}
