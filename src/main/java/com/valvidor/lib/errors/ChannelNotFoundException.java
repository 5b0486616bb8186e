package com.valvidor.lib.errors;

/**
 * Thrown when lookup for a single channel fails
 */
public class ChannelNotFoundException extends Exception {

    /**
     * Constructor
     *
     * @param channel the channel being looked up
     */
    public ChannelNotFoundException(final String channel) {
        // The message always names the channel that was looked up.
        super("Could not find channel " + channel);
    }
}
