/*
 * OK button handler of the environment switch dialog. It holds the dialog and the five text
 * fields, calls onStart on the optional actions, then logs the user out. EnvSaveCallback reads
 * these fields when the logout succeeds and saves the new environment.
 */
package com.valvidor.lib.apps;

import android.content.DialogInterface;
import android.widget.EditText;

import com.valvidor.lib.AccountManager2;

class EnvSaveClickListener implements DialogInterface.OnClickListener {

    final EnvSwitchDialog dialog;
    final SettingsActions callback;
    final EditText feedUrlField;
    final EditText apiUrlField;
    final EditText doUrlField;
    final EditText clientKeyField;
    final EditText clientSecretField;

    EnvSaveClickListener(EnvSwitchDialog dialog, SettingsActions callback,
                         EditText feedUrlField,
                         EditText apiUrlField,
                         EditText doUrlField,
                         EditText clientKeyField,
                         EditText clientSecretField) {
        this.dialog = dialog;
        this.callback = callback;
        this.feedUrlField = feedUrlField;
        this.apiUrlField = apiUrlField;
        this.doUrlField = doUrlField;
        this.clientKeyField = clientKeyField;
        this.clientSecretField = clientSecretField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onStart();
        }
        // The dialog parameter shadows the field, so this.dialog is needed to reach the
        // EnvSwitchDialog's context. Logout goes first, and nothing is saved unless it succeeds.
        AccountManager2.getInstance(this.dialog.context).logout(true, new EnvSaveCallback(this));
    }
}
