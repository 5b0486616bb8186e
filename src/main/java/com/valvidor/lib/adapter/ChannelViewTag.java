package com.valvidor.lib.adapter;

/**
 * Row tag of ChannelAdapter: the channel the row shows.
 */
public class ChannelViewTag {
    public String channelId;
    public String channelName;
}
