package com.valvidor.lib.web.object;

/**
 * Holds information of an action channel.
 * Recipe verbiage can be found on {@link #actionVerbiage}.
 */
public class ActionInfo {
    /**
     * Plain field holder with no parcel support; every field may be null, including the boxed
     * channelNeedsActivated flag.
     */
    public String actionId;
    public String actionChannelId;
    public String actionFields;
    public String actionVerbiage;
    public String triggerId;
    public String triggerChannelId;
    public String triggerFields;
    public String triggerVerbiage;
    public String channelId;
    public Boolean channelNeedsActivated;
}
