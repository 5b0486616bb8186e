package com.valvidor.lib.web.bridge;

/**
 * Implement this interface if you wish to listen for events for a given channel.
 */
public interface ChannelEventListener {
    /**
     * Called with the channel the event belongs to.
     *
     * @param channelId The channel id.
     */
    void onChannelEvent(String channelId);
}
