/*
 * On a long click, opens the environment switch dialog for the presenter's activity, passes the
 * settings actions on, and returns true to consume the event.
 */
package com.valvidor.lib.apps;

import android.view.View;

class DebugLongClickListener implements View.OnLongClickListener {

    final SettingsPresenter presenter;
    final SettingsActions actions;

    DebugLongClickListener(SettingsPresenter presenter, SettingsActions actions) {
        this.presenter = presenter;
        this.actions = actions;
    }

    @Override
    public boolean onLongClick(View v) {
        new EnvSwitchDialog(presenter.activity).show2(actions);
        return true;
    }
}
