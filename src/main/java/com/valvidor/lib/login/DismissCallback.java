/*
 * Notified by DialogOverlay.hide when a shown overlay begins to close.
 */
package com.valvidor.lib.login;

public interface DismissCallback {
    public void onDismiss();
}
