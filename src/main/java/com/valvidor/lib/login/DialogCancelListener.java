/*
 * Dismisses a dialog by cancelling it, which also runs any cancel handling attached to that
 * dialog; the pressed button is ignored.
 */
package com.valvidor.lib.login;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final PersonalRecipeDetailView owner;

    DialogCancelListener(PersonalRecipeDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
