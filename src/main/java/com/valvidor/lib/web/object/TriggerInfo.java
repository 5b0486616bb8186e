package com.valvidor.lib.web.object;

/**
 * Plain holder of a trigger's id, channel id, fields and verbiage.
 */
public class TriggerInfo {
    public String triggerId;
    public String triggerChannelId;
    public String triggerFields;
    public String triggerVerbiage;
}
