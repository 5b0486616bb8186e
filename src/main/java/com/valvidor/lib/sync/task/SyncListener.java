package com.valvidor.lib.sync.task;

import com.valvidor.lib.RefreshReason;

/** Called with the outcome of a SyncTask */
public interface SyncListener {
    /** Sync completed successfully. */
    public void onSyncSucceeded(RefreshReason reason);
    /** Sync failed. */
    public void onSyncFailed();
}
