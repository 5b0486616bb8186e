/*
 * Runs after the logout for an environment change. It saves the selected environment and, for
 * LOCAL, also the five text field values, then switches the config environment and tells the
 * settings actions to finish and restart. A failed logout saves nothing.
 */
package com.valvidor.lib.apps;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.LogoutListener;
import com.valvidor.lib.config.ConfigManager;

class EnvSaveCallback implements LogoutListener {

    final EnvSaveClickListener parent;

    EnvSaveCallback(EnvSaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        AppPreferences.setEnvironment(parent.dialog.context, parent.dialog.selectedEnv);
        if (parent.dialog.selectedEnv.equals(Environment2.LOCAL)) {
            AppPreferences.setLocalEnvFeedUrl(parent.dialog.context, parent.feedUrlField.getText().toString());
            AppPreferences.setLocalEnvApiUrl(parent.dialog.context, parent.apiUrlField.getText().toString());
            AppPreferences.setLocalEnvDoUrl(parent.dialog.context, parent.doUrlField.getText().toString());
            AppPreferences.setLocalEnvClientKey(parent.dialog.context, parent.clientKeyField.getText().toString());
            AppPreferences.setLocalEnvClientSecret(parent.dialog.context, parent.clientSecretField.getText().toString());
        }
        ConfigManager.switchEnvironment(parent.dialog.context);

        // onFinish comes before onRestart; with no callback the environment still changes, but
        // nothing is told.
        if (parent.callback != null) {
            parent.callback.onFinish();
            parent.callback.onRestart();
        }

    }

    @Override
    public void onFailure() {
    }
}
