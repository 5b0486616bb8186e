package com.valvidor.lib.sync.nativechannels;

import android.content.Context;

import com.valvidor.lib.ChannelCategory;

/**
 * Syncs the phone channel, whose mobile messages come through the same outgoing queue as the
 * text messages.
 */
public class PhoneCallSyncTask extends SmsSyncTask {

    public PhoneCallSyncTask(Context context, SyncListener listener) {
        super(context, listener);
    }

    @Override
    protected ChannelCategory getChannelCategory() {
        // Only the reported channel differs; the sending and the stored id are the same as for
        // messages.
        return ChannelCategory.PHONE;
    }
}
