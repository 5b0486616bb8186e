/*
 * Task the pager posts one second after producing a WITHIN label. It shows the rate dialog for the
 * activity, passing the app's name.
 */
package com.valvidor.lib.dolib.controller;

import com.valvidor.lib.apps.RateDialog;

class ShowAppNameRunnable implements Runnable {
    final DoPagerController pager;
    final String appName;

    ShowAppNameRunnable(final  DoPagerController pager_, final String appName_) {
        pager = pager_;
        appName = appName_;
    }

    @Override
    public void run() {
        RateDialog.show(pager.activity, appName);
    }
}
