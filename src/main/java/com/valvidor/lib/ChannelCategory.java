package com.valvidor.lib;

/**
 * The phone's own channels a native channel sync can run for; travels by name in intent extras.
 */
public enum ChannelCategory {
    INITIALIZE,
    ALL_ANDROID_CHANNELS,
    BATTERY,
    DEVICE,
    LOCATION,
    MESSAGES,
    PHONE,
    PHOTO
}
