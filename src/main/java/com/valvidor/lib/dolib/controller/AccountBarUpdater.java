/*
 * Runnable that recomputes the settings account bar color when run; DoSettingsController posts it
 * to the bar itself.
 */
package com.valvidor.lib.dolib.controller;

class AccountBarUpdater implements Runnable {

	final DoSettingsController owner;
	AccountBarUpdater(DoSettingsController owner) {
		this.owner = owner;
	}
	@Override public void run() {
		owner.updateAccountBarColor();
	}
}
