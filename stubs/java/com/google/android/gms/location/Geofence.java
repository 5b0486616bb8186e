/*
 * Stand-in for Google Play Services (a device service that can't be had here): a geofence as the
 * app registers it. The stand-in has no location engine to watch the region with (the host plays
 * the transitions, see GeofencingApi), so only the id and the transition types are kept.
 */
package com.google.android.gms.location;

public final class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1L;

    public static final class Builder {
        private String requestId;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            return this;
        }

        public Geofence build() {
            // No checks: the real build throws IllegalArgumentException when request id, region or
            // transitions are unset.
            return new Geofence(requestId, transitionTypes);
        }
    }

    private final String requestId;
    private final int transitionTypes;

    private Geofence(String requestId, int transitionTypes) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
    }

    public String getRequestId() {
        return requestId;
    }

    int getTransitionTypes() {
        return transitionTypes;
    }
}
