/*
 * Process-wide singleton that fans named web events out to the WebEventListeners registered on it.
 * addListener ignores a listener already present. dispatchEvent records the latest event name and
 * data, then calls each listener in registration order.
 */
package com.valvidor.lib.web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class WebEventBus {

    private final List<WebEventListener> listeners = new Vector<WebEventListener>();
    private static WebEventBus instance;
    private String lastEventName;
    private Map<String, Object> lastEventData = new HashMap<String, Object>();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WebEventBus getInstance() {
        if (instance == null) {
            instance = new WebEventBus();
        }
        return instance;
    }

    public synchronized void addListener(WebEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(WebEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(String eventName, Map<String, Object> params) {
        synchronized (listeners) {
            lastEventName = eventName;
            lastEventData = params;
            // Iterating over a snapshot array lets a listener add or remove listeners inside
            // onEvent without affecting the current delivery or breaking the loop.
            for (WebEventListener listener : listeners.toArray(new WebEventListener[0])) {
                listener.onEvent(eventName, params);
            }
        }
    }

}
