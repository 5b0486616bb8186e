/*
 * Runs a fresh search on the owner of the given search text watcher.
 */
package com.valvidor.lib.login;

class ReloadRunnable implements Runnable {
    final SearchTextWatcher host;

    ReloadRunnable(SearchTextWatcher host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.owner.refreshSearch();
    }
}
