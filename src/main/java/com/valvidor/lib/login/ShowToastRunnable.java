/*
 * A Runnable that shows a long toast with its fixed message in the owner's activity when run.
 */
package com.valvidor.lib.login;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {

    final PersonalRecipeDetailView owner;
    final String message;

    ShowToastRunnable(PersonalRecipeDetailView owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
    }
}
