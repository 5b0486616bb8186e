package com.valvidor.lib.sync.nativechannels;

import com.valvidor.lib.ChannelCategory;
import com.valvidor.lib.browse.ApiException;

/**
 * Told by each native channel sync task how its channel's sync ended.
 */
public interface SyncListener {

    /**
     * Called on the main thread, from onPostExecute.
     */
    void onChannelSynced(ChannelCategory channelCategory);

    void onChannelSyncFailed(ChannelCategory channelCategory, ApiException e);
}
