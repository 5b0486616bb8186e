/*
 * Forwards a click on a settings row to the SettingsOptionCallback, passing the SettingsOption
 * that SettingsPresenter.bindOption bound to that view.
 */
package com.valvidor.lib.apps;

import android.view.View;

class OptionViewClickListener implements View.OnClickListener {

    final SettingsPresenter presenter;
    final SettingsOptionCallback callback;
    final SettingsOption option;

    OptionViewClickListener(SettingsPresenter presenter, SettingsOptionCallback callback, SettingsOption option) {
        this.presenter = presenter;
        this.callback = callback;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        callback.onOptionClicked(option);
    }
}
