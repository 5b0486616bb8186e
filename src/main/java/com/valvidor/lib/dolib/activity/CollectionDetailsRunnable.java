/*
 * Wraps the activity's toolbar refresh as a Runnable so it can be posted to run later.
 */
package com.valvidor.lib.dolib.activity;

class CollectionDetailsRunnable implements Runnable {

    final CollectionDetailsActivity activity;

    CollectionDetailsRunnable(CollectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateToolbar();
    }
}
