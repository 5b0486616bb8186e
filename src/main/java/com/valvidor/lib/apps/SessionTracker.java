/*
 * A single shared tracker that holds a set of pending session ids, a set of dismissed keys and an
 * on/off flag. newSessionId makes a random UUID string and records it as pending. Ids leave the
 * set one at a time or all at once, and clearing them all also deletes every stored trigger event.
 */
package com.valvidor.lib.apps;

import com.valvidor.lib.database.TriggerEvents;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Singleton that tracks pending session ids and an enabled flag.
 */
public class SessionTracker {

    private HashSet<String> pendingIds = new HashSet<>();
    private HashSet<String> dismissedKeys = new HashSet<>();
    private boolean active;

    private static SessionTracker instance;

    /**
     * Synchronized so that two threads cannot both see null and create separate instances.
     */
    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    private SessionTracker() {
    }

    public String newSessionId() {
        var uuid = randomUuid();
        addPendingId(uuid);
        return uuid;
    }

    public void addPendingId(String sessionId) {
        pendingIds.add(sessionId);
    }

    public void removePendingId(String sessionId) {
        pendingIds.remove(sessionId);
    }

    public void clearPendingIds() {
        // Replaces the set instead of emptying it, so a set returned earlier by getPendingIds
        // keeps its old contents.
        pendingIds = new HashSet<>();
        TriggerEvents.deleteAllTriggerEvents();
    }

    public void enable() {
        this.active = true;
    }

    public void disable() {
        this.active = false;
    }

    public boolean isEnabled() {
        return active;
    }

    public boolean isDismissed(String key) {
        return dismissedKeys.contains(key);
    }

    /**
     * Adds the key to dismissedKeys, so isDismissed then returns true.
     */
    public void dismiss(String key) {
        dismissedKeys.add(key);
    }

    public int pendingCount() {
        return pendingIds.size();
    }

    /**
     * Returns the set itself, not a copy.
     */
    public Set<String> getPendingIds() {
        return pendingIds;
    }

    private String randomUuid() {
        return UUID.randomUUID().toString();
    }

}
