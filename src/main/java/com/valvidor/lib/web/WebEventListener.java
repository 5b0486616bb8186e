/*
 * Receives each event name and data map passed to WebEventBus.dispatchEvent.
 */
package com.valvidor.lib.web;

import java.util.Map;

public interface WebEventListener {

    public void onEvent(String eventType, Map<String, Object> eventData);

}
