/*
 * Dialog button handler that dismisses the dialog interface it is handed, which closes the
 * environment switch dialog on cancel.
 */
package com.valvidor.lib.apps;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final EnvSwitchDialog dialog;

    DismissClickListener(EnvSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
